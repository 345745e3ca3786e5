/*
 * One test starts the menu and confirms that the manifest's launch intent resolves to
 * MainActivity. It then clicks each button in turn, checks the screen it starts and prints the
 * button labels.
 */
package com.mellavo.abworkoutchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1: the launcher opens the menu, and each menu button starts its screen. This is also the
 * README's start command, which prints the menu that it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void launcherShowsMenuWhoseButtonsOpenEachScreen() {
		MainActivity main = Screens.menu();
		Intent launch = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		// Parallel arrays: clicking buttons[i] must start screens[i].
		int[] buttons = { R.id.buttonChallenges, R.id.buttonExercises, R.id.buttonDifficulty,
				R.id.buttonRestTime, R.id.buttonReminder, R.id.buttonApps };
		Class<?>[] screens = { ChallengesActivity.class, ViewExercisesActivity.class,
				DifficultyActivity.class, ChangeRestTimeActivity.class, SetReminderActivity.class,
				AppsActivity.class };
		StringBuilder menu = new StringBuilder(main.getString(R.string.app_name) + " menu:");
		for (int i = 0; i < buttons.length; i++) {
			menu.append(" [").append(((Button) main.findViewById(buttons[i])).getText()).append("]");
			// asSubclass gives the Class<? extends Activity> that the type bound of Screens.open
			// needs; open also asserts the started class name.
			Activity screen = Screens.open(main, buttons[i], screens[i].asSubclass(Activity.class));
			// A screen that finished during setup would count as failing to open.
			assertFalse(screen.isFinishing());
		}
		System.out.println(menu);
	}
}
