/*
 * Binds parallel name and image arrays to list rows, reusing recycled rows. A click on a row opens
 * the chosen exercise, with its name and image passed as intent extras.
 */
package com.mellavo.abworkoutchallenge.data;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellavo.abworkoutchallenge.ChosenExerciseActivity;
import com.mellavo.abworkoutchallenge.R;

/**
 * One row per exercise with its name and picture, matched by index. A tap on a row opens
 * ChosenExerciseActivity for that exercise.
 */
public class CustomAdapter extends BaseAdapter {
	private Context context;
	/**
	 * names sets the row count, so images needs at least as many entries; index i of both arrays
	 * describes the same exercise.
	 */
	private String[] names;
	private int[] images;

	public CustomAdapter(Context context, String[] names, int[] images) {
		this.context = context;
		this.names = names;
		this.images = images;
	}

	public int getCount() {
		return names.length;
	}

	public Object getItem(int position) {
		return names[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// attachToRoot is false because the list adds the row itself; parent is still passed
			// so the row's layout params apply.
			row = LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
		}
		((TextView) row.findViewById(R.id.textViewRow)).setText(names[position]);
		((ImageView) row.findViewById(R.id.imageViewRow)).setImageResource(images[position]);
		// The listener is set on every bind, so a recycled row opens the exercise at its new
		// position, not the one it first showed.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ChosenExerciseActivity.class);
				intent.putExtra("keyExerciseName", names[position]);
				intent.putExtra("keyExerciseImage", images[position]);
				context.startActivity(intent);
			}
		});
		return row;
	}
}
