/*
 * Plays the workout as a user would: the grid of thirty days, a day driven to its end by
 * runWorkout, and the finish screen. SavingData sets the unlocked days, difficulty and rest time
 * beforehand. Each test first builds the menu so SavingData has its activity. In these tests a
 * finished workout raises the unlocked count when the day played is the newest unlocked one and
 * leaves it otherwise.
 */
package com.mellavo.abworkoutchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mellavo.abworkoutchallenge.data.SavingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Jobs 2 to 4: the challenge grid, a day's workout and the finish screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

	/**
	 * Cell backgrounds are state lists; the current state's GradientDrawable holds the fill colour
	 * compared below.
	 */
	private static int color(View cell) {
		return ((GradientDrawable) cell.getBackground().getCurrent()).getColor().getDefaultColor();
	}

	@Test
	public void gridShowsUnlockedDaysGreenAndStartsOnlyThose() {
		MainActivity main = Screens.menu();
		// Three unlocked days means grid positions 0 to 2, labelled 1 to 3, are green.
		SavingData.setDays(3);
		main.findViewById(R.id.buttonChallenges).performClick();
		ActivityController<ChallengesActivity> screen = Robolectric.buildActivity(
				ChallengesActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		ChallengesActivity challenges = screen.get();
		GridView grid = (GridView) challenges.findViewById(R.id.gridview);
		ListAdapter cells = grid.getAdapter();
		int green = challenges.getResources().getColor(R.color.day_unlocked);
		int red = challenges.getResources().getColor(R.color.day_locked);
		assertEquals(30, cells.getCount());
		for (int i = 0; i < 30; i++) {
			View cell = cells.getView(i, null, grid);
			assertEquals(String.valueOf(i + 1), ((TextView) cell).getText().toString());
			assertEquals(i < 3 ? green : red, color(cell));
		}
		// A recycled cell takes the number and colour of its new position.
		View recycled = cells.getView(9, cells.getView(0, null, grid), grid);
		assertEquals("10", ((TextView) recycled).getText().toString());
		assertEquals(red, color(recycled));

		// Positions are zero-based: the cell labelled 3 starts the day with daysValue 2.
		grid.performItemClick(cells.getView(2, null, grid), 2, 2);
		Intent day = shadowOf(challenges).getNextStartedActivity();
		assertEquals(ExerciseStartActivity.class.getName(), day.getComponent().getClassName());
		assertEquals(2, day.getIntExtra("daysValue", -1));

		grid.performItemClick(cells.getView(3, null, grid), 3, 3);
		// A locked cell starts nothing and shows a dialog titled Locked instead.
		assertNull(shadowOf(challenges).getNextStartedActivity());
		assertEquals("Locked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		// Finishing day 2 unlocks day 3 on the same grid once it shows again.
		SavingData.setRestTime(0);
		// With rest time 0, runWorkout needs no waiting. The grid is stopped as if covered by the
		// workout; on its return cell 3 is green, because playing day 2 with 3 unlocked days
		// raised the count to 4.
		screen.pause().stop();
		runWorkout(Robolectric.buildActivity(ExerciseStartActivity.class, day).setup().get(), 0);
		screen.restart().start().resume();
		assertEquals(green, color(cells.getView(3, null, grid)));
		grid.performItemClick(cells.getView(3, null, grid), 3, 3);
		assertEquals(3, shadowOf(challenges).getNextStartedActivity().getIntExtra("daysValue", -1));
	}

	private static ExerciseStartActivity startDay(MainActivity main, int daysValue) {
		// Starts a workout directly for the given zero-based day, skipping the grid.
		Intent intent = new Intent(main, ExerciseStartActivity.class).putExtra("daysValue", daysValue);
		return Robolectric.buildActivity(ExerciseStartActivity.class, intent).setup().get();
	}

	/**
	 * Presses Done ten times, skipping or waiting out each rest, and returns the details shown.
	 */
	private static Set<String> runWorkout(ExerciseStartActivity workout, int restTime) {
		TextView details = (TextView) workout.findViewById(R.id.txtExerciseDetails);
		TextView counter = (TextView) workout.findViewById(R.id.textViewCounter);
		View skip = workout.findViewById(R.id.btnSkip);
		ProgressBar progress = (ProgressBar) workout.findViewById(R.id.progressBar);
		Set<String> shown = new HashSet<>();
		for (int i = 1; i <= 10; i++) {
			// Read before each Done, so the set holds the text of all ten exercises.
			shown.add(details.getText().toString());
			ImageView picture = (ImageView) workout.findViewById(R.id.imageView);
			assertTrue(((AnimationDrawable) picture.getDrawable()).isRunning());
			workout.findViewById(R.id.btnDone).performClick();
			// Each Done adds 10, so the bar reads 100 after the tenth.
			assertEquals(i * 10, progress.getProgress());
			// There is no rest after the last exercise or when the rest time is 0.
			if (i < 10 && restTime > 0) {
				assertEquals(View.VISIBLE, skip.getVisibility());
				assertEquals(String.valueOf(restTime), counter.getText().toString());
				// Even steps skip the rest; odd ones let the clock run the whole countdown, so
				// both ways of ending a rest are covered.
				if (i % 2 == 0) {
					skip.performClick();
				} else {
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(restTime));
				}
			}
			// After any rest, the next exercise's details are back and Skip is hidden.
			if (i < 10) {
				assertEquals(View.VISIBLE, details.getVisibility());
				assertEquals(View.GONE, skip.getVisibility());
			}
		}
		return shown;
	}

	@Test
	public void latestDayRestsBetweenExercisesAndUnlocksTheNextDay() {
		MainActivity main = Screens.menu();
		SavingData.setDifficulty(R.id.radio_hard);
		SavingData.setDays(4);
		SavingData.setRestTime(5);
		ExerciseStartActivity workout = startDay(main, 3);
		// Day 3 is odd: a factor of 3 or more adds 3 × (factor − 1), any other adds 3.
		assertEquals(new HashSet<>(Arrays.asList("Perform 27 Alternate Heel Touches",
				"Perform 32 Leg-up Crunches", "Perform 27 Basic Crunches",
				"Perform 33 Bicycle Crunches", "Perform 27 Arm Reaching Crunches",
				"Perform 69 Flutter Kicks", "Perform 33 Leg Raises", "Perform 27 Plank with Leg Lift",
				"Perform 33 V Crunches", "Perform 27 Vertical Leg Crunch")), runWorkout(workout, 5));
		// sp is a private SoundPool field, read by reflection to check the finish sound played.
		SoundPool sounds = ReflectionHelpers.getField(workout, "sp");
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.finish));

		Screens.started(workout, FinishExerciseActivity.class);
		// Day 3 was the newest of four unlocked, so finishing it makes the count 5.
		assertEquals(5, SavingData.getDays());
	}

	@Test
	public void olderDayWithoutRestKeepsTheUnlockedCount() {
		MainActivity main = Screens.menu();
		SavingData.setDays(6);
		SavingData.setRestTime(0);
		ExerciseStartActivity workout = startDay(main, 4);
		// Day 4 is even: each count grows by 4 × factor.
		assertEquals(new HashSet<>(Arrays.asList("Perform 18 Alternate Heel Touches",
				"Perform 22 Leg-up Crunches", "Perform 16 Basic Crunches",
				"Perform 12 Bicycle Crunches", "Perform 16 Arm Reaching Crunches",
				"Perform 36 Flutter Kicks", "Perform 14 Leg Raises", "Perform 16 Plank with Leg Lift",
				"Perform 14 V Crunches", "Perform 16 Vertical Leg Crunch")), runWorkout(workout, 0));
		Screens.started(workout, FinishExerciseActivity.class);
		// Day 4 is below the newest unlocked index 5, so the count stays 6.
		assertEquals(6, SavingData.getDays());
	}

	@Test
	public void backAsksBeforeLeavingTheWorkout() {
		// Day 0 at default settings; only the back dialog matters here.
		ExerciseStartActivity workout = startDay(Screens.menu(), 0);
		workout.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
		// The negative button dismisses the dialog and leaves the workout running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling lets the dialog's queued callbacks run before the finishing check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(workout.isFinishing());
		workout.onBackPressed();
		// The positive button finishes the workout screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(workout.isFinishing());
	}

	@Test
	public void finishScreenStoresTodayAndReturnsToMenu() {
		// The menu is built only for its effect on SavingData.
		Screens.menu();
		FinishExerciseActivity finish = Robolectric.buildActivity(FinishExerciseActivity.class).setup().get();
		// Formatted in the US locale so the digits match the yyyy-MM-dd text the screen stored.
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		// Opens the app's WorkoutDB file directly, read-only, after setup has inserted the row.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(finish.getDatabasePath("WorkoutDB").getPath(),
				null, SQLiteDatabase.OPEN_READONLY);
		Cursor dates = db.rawQuery("select date from dates", null);
		assertTrue(dates.moveToFirst());
		assertEquals(today, dates.getString(0));
		dates.close();
		db.close();

		finish.findViewById(R.id.buttonMenu).performClick();
		Intent menu = shadowOf(finish).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
		// Masking means only CLEAR_TOP must be set; other flags may be set too.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish.onBackPressed();
		// Back is ignored on the finish screen; the menu button is the way out.
		assertFalse(finish.isFinishing());
	}
}
