/*
 * Shows the challenge grid, where the stored count of unlocked days sets both the ImageAdapter's
 * cells and which taps open a workout. A tap on an unlocked cell starts ExerciseStartActivity with
 * the cell position as daysValue, and any other tap shows the locked dialog. Finishing a workout
 * can raise the count, so onResume pushes the reloaded value into the existing adapter.
 */
package com.mellavo.abworkoutchallenge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mellavo.abworkoutchallenge.calendar.ImageAdapter;
import com.mellavo.abworkoutchallenge.data.SavingData;

public class ChallengesActivity extends Activity {

	private int days;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_challenges);
		
		// Read on creation and again on each resume; the adapter and the click check both use this
		// same value.
		days = SavingData.getDays();
		
		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(new ImageAdapter(this, days));

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Positions are zero-based, so with days at 3, cells 0, 1 and 2 open and cell 3 is
				// locked.
				if(position < days) {
					Intent intent = new Intent(ChallengesActivity.this, ExerciseStartActivity.class);
					intent.putExtra("daysValue", position);
					startActivity(intent);
				} else dialogCompleteChallenge();
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A workout finished since creation may have unlocked the next day.
		days = SavingData.getDays();
		// Reuses the adapter set in onCreate, which always runs before the first onResume, so the
		// cast finds it.
		ImageAdapter adapter = (ImageAdapter) ((GridView) findViewById(R.id.gridview)).getAdapter();
		adapter.setDays(days);
		adapter.notifyDataSetChanged();
	}
	
	private void dialogCompleteChallenge() {
		new AlertDialog.Builder(this)		
		.setTitle("Locked")
		.setMessage(
					"Please complete all the previous workouts to unlock this level.")
		.setCancelable(false).setNegativeButton("OK", null).show();
	}

}
