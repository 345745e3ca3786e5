package com.mellavo.abworkoutchallenge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/**
 * Starts screens as the app does: the menu first, since it sets SavingData.mainActivity, then each
 * screen from the intent that a click started.
 */
final class Screens {

	static MainActivity menu() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static <T extends Activity> T open(Activity from, int buttonId, Class<T> screen) {
		from.findViewById(buttonId).performClick();
		return started(from, screen);
	}

	static <T extends Activity> T started(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
