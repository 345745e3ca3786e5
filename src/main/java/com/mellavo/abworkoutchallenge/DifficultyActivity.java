/*
 * Lets the user pick easy, medium or hard. The checked radio button's own view id is the value
 * that gets stored, and ExerciseStartActivity switches on those same ids.
 */
package com.mellavo.abworkoutchallenge;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.mellavo.abworkoutchallenge.data.SavingData;

public class DifficultyActivity extends Activity {
	private RadioGroup radioGroupDifficulty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.difficulty);

		radioGroupDifficulty = (RadioGroup) findViewById(R.id.radioGroupDifficulty);
		int difficulty = SavingData.getDifficulty();
		radioGroupDifficulty.check(difficulty);
	}

	public void saveDifficulty(View view) {
		int selectedID = radioGroupDifficulty.getCheckedRadioButtonId();

		// With no button checked the id is -1, so no case matches and nothing is stored, but the
		// screen still closes.
		switch (selectedID) {
		case R.id.radio_easy:
			SavingData.setDifficulty(R.id.radio_easy);
			break;
		case R.id.radio_medium:
			SavingData.setDifficulty(R.id.radio_medium);
			break;
		case R.id.radio_hard:
			SavingData.setDifficulty(R.id.radio_hard);
			break;
		}
		finish();
	}
	
	public void cancelDifficulty(View view) {
		finish();
	}
}
