/*
 * Shows one exercise by name with its frame animation running; both the name and the drawable
 * resource id come from the launching intent's extras.
 */
package com.mellavo.abworkoutchallenge;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

public class ChosenExerciseActivity extends Activity {

	private AnimationDrawable exerciseAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chosen_exercise);

		changeUI();
	}

	private void changeUI() {
		String exerciseName = getIntent().getExtras().getString(
				"keyExerciseName");
		// Both extras are required, and the drawable must be an AnimationDrawable or the cast
		// after getDrawable fails.
		int exerciseImage = getIntent().getExtras().getInt("keyExerciseImage");
				
		TextView text = (TextView) findViewById(R.id.textViewExerciseName);
		text.setText(exerciseName);
		
		ImageView image = (ImageView) findViewById(R.id.imageViewExercise);
		image.setImageResource(exerciseImage);
		exerciseAnimation = (AnimationDrawable) image.getDrawable();
		exerciseAnimation.start();
				
	}
}
