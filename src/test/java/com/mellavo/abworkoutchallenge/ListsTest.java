/*
 * Robolectric tests reach each list from the menu and read rows straight from the ListView's
 * adapter. Each clicks one row and checks the intent it starts; for exercises they also check the
 * screen that intent opens.
 */
package com.mellavo.abworkoutchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 5 and 10: the exercise list with the chosen exercise, and the list of other apps.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	private static String title(View row) {
		return ((TextView) row.findViewById(R.id.textViewRow)).getText().toString();
	}

	@Test
	public void exerciseRowOpensThatExerciseRunning() {
		ViewExercisesActivity list = Screens.open(Screens.menu(), R.id.buttonExercises, ViewExercisesActivity.class);
		ListView listView = (ListView) list.findViewById(R.id.listView);
		ListAdapter rows = listView.getAdapter();
		assertEquals(10, rows.getCount());
		// A null convertView makes the adapter inflate a fresh row; position 4 is the fifth
		// exercise.
		View flutterKicks = rows.getView(4, null, listView);
		assertEquals("Flutter Kicks", title(flutterKicks));
		flutterKicks.performClick();

		// peek leaves the intent queued, so Screens.started below can still take it and build the
		// chosen screen from it.
		Intent intent = shadowOf(list).peekNextStartedActivity();
		assertEquals("Flutter Kicks", intent.getStringExtra("keyExerciseName"));
		assertEquals(R.drawable.flutterkicks, intent.getIntExtra("keyExerciseImage", 0));
		ChosenExerciseActivity chosen = Screens.started(list, ChosenExerciseActivity.class);
		assertEquals("Flutter Kicks", ((TextView) chosen.findViewById(R.id.textViewExerciseName)).getText().toString());
		ImageView picture = (ImageView) chosen.findViewById(R.id.imageViewExercise);
		// The exercise picture is an AnimationDrawable, already running once setup has finished.
		assertTrue(((AnimationDrawable) picture.getDrawable()).isRunning());
	}

	@Test
	public void appRowOpensItsStorePage() {
		AppsActivity apps = Screens.open(Screens.menu(), R.id.buttonApps, AppsActivity.class);
		ListView listView = (ListView) apps.findViewById(R.id.listView);
		ListAdapter rows = listView.getAdapter();
		// Expected titles in adapter order; the count check catches extra or missing apps before
		// the titles are compared.
		String[] titles = { "10 Daily Exercises", "7 Minute Workout", "10 Daily Abs Exercises",
				"10 Daily Yoga Poses", "Fitness Calculator", "Fast Flashlight", "Sneakman - Hard Game" };
		assertEquals(titles.length, rows.getCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], title(rows.getView(i, null, listView)));
		}
		rows.getView(1, null, listView).performClick();
		// get, unlike peek, removes the intent from the queue.
		Intent store = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Row 1 turns its package into the market URI.
		assertEquals("market://details?id=com.mellavo.sevenminuteworkout", store.getDataString());
	}
}
