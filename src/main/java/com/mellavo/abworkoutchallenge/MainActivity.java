/*
 * Serves as the menu: onCreate records this activity in SavingData before inflating the layout,
 * and each handler starts one screen with an explicit intent, leaving the menu on the back stack.
 */
package com.mellavo.abworkoutchallenge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mellavo.abworkoutchallenge.data.SavingData;

/**
 * The launcher and menu screen. It sets SavingData.mainActivity, which every SavingData call goes
 * through, before any other screen is opened.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before setContentView, so the field is set before any menu button can be
		// pressed.
		SavingData.mainActivity = this;
		setContentView(R.layout.activity_main);
	}

	/**
	 * Each handler takes the clicked View, the signature a layout onClick binding needs. The view
	 * itself is unused.
	 */
	public void startChallenges(View view) {
		startActivity(new Intent(this, ChallengesActivity.class));
	}

	public void viewExercises(View view) {
		startActivity(new Intent(this, ViewExercisesActivity.class));
	}

	public void changeDifficulty(View view) {
		startActivity(new Intent(this, DifficultyActivity.class));
	}

	public void changeRestTime(View view) {
		startActivity(new Intent(this, ChangeRestTimeActivity.class));
	}

	public void setReminder(View view) {
		startActivity(new Intent(this, SetReminderActivity.class));
	}

	public void viewApps(View view) {
		startActivity(new Intent(this, AppsActivity.class));
	}
}
