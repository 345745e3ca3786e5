/*
 * Each test opens a settings screen from the menu, changes a value and saves or cancels it, then
 * reads it back through SavingData and by reopening the screen. It then checks the effect
 * elsewhere: the workout text, the rest countdown, or the scheduled alarm and the notification it
 * posts.
 */
package com.mellavo.abworkoutchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.mellavo.abworkoutchallenge.data.MyReceiver;
import com.mellavo.abworkoutchallenge.data.SavingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Jobs 6 to 9: difficulty, rest time, the daily reminder and its notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Every text the first exercise can show on day one at hard difficulty; the test accepts any
	 * of them rather than one particular exercise.
	 */
	private static List<String> hardDayOne = Arrays.asList("Perform 24 Alternate Heel Touches",
			"Perform 26 Leg-up Crunches", "Perform 24 Basic Crunches", "Perform 30 Bicycle Crunches",
			"Perform 24 Arm Reaching Crunches", "Perform 60 Flutter Kicks", "Perform 30 Leg Raises",
			"Perform 24 Plank with Leg Lift", "Perform 30 V Crunches", "Perform 24 Vertical Leg Crunch");

	@Test
	public void savedDifficultyIsCheckedAndSetsTheWorkout() {
		MainActivity main = Screens.menu();
		DifficultyActivity difficulty = Screens.open(main, R.id.buttonDifficulty, DifficultyActivity.class);
		RadioGroup group = (RadioGroup) difficulty.findViewById(R.id.radioGroupDifficulty);
		// With nothing saved, easy is checked.
		assertEquals(R.id.radio_easy, group.getCheckedRadioButtonId());
		difficulty.findViewById(R.id.radio_hard).performClick();
		// Cancel finishes the screen without saving the hard choice just clicked.
		difficulty.findViewById(R.id.buttonCancelDifficulty).performClick();
		assertTrue(difficulty.isFinishing());
		// SavingData keeps the checked radio button's id as the difficulty.
		assertEquals(R.id.radio_easy, SavingData.getDifficulty());

		difficulty = Screens.open(main, R.id.buttonDifficulty, DifficultyActivity.class);
		difficulty.findViewById(R.id.radio_hard).performClick();
		difficulty.findViewById(R.id.buttonSaveDifficulty).performClick();
		assertTrue(difficulty.isFinishing());
		// Reopening shows the saved choice checked.
		difficulty = Screens.open(main, R.id.buttonDifficulty, DifficultyActivity.class);
		group = (RadioGroup) difficulty.findViewById(R.id.radioGroupDifficulty);
		assertEquals(R.id.radio_hard, group.getCheckedRadioButtonId());

		// Built without a daysValue extra; the first exercise text must come from the hard list.
		ExerciseStartActivity workout = Robolectric.buildActivity(ExerciseStartActivity.class).setup().get();
		String details = ((TextView) workout.findViewById(R.id.txtExerciseDetails)).getText().toString();
		// The shown text is the failure message, so a mismatch reports what appeared.
		assertTrue(details, hardDayOne.contains(details));
	}

	@Test
	public void restTimeStaysWithinBoundsAndSetsTheCountdown() {
		MainActivity main = Screens.menu();
		ChangeRestTimeActivity rest = Screens.open(main, R.id.buttonRestTime, ChangeRestTimeActivity.class);
		EditText field = (EditText) rest.findViewById(R.id.editTextNumber);
		// 30 is the rest time before anything is saved.
		assertEquals("30", field.getText().toString());
		field.setText("98");
		rest.findViewById(R.id.buttonPlus).performClick();
		// Plus stops at 99: 98 becomes 99, and the second press leaves it at 99.
		rest.findViewById(R.id.buttonPlus).performClick();
		assertEquals("99", field.getText().toString());
		field.setText("1");
		rest.findViewById(R.id.buttonMinus).performClick();
		// Minus stops at 0: 1 becomes 0, then stays 0.
		rest.findViewById(R.id.buttonMinus).performClick();
		assertEquals("0", field.getText().toString());
		field.setText("10");
		// Appending 0 to "10" would make 100, above 99, so the field refuses the edit and keeps
		// "10".
		field.getText().append("0");
		assertEquals("10", field.getText().toString());

		field.setText("45");
		rest.findViewById(R.id.buttonSaveRestTime).performClick();
		// Save finishes the screen and stores the number as an int.
		assertTrue(rest.isFinishing());
		assertEquals(45, SavingData.getRestTime());

		rest = Screens.open(main, R.id.buttonRestTime, ChangeRestTimeActivity.class);
		field = (EditText) rest.findViewById(R.id.editTextNumber);
		field.setText("");
		// An empty field is not saved: the field shows 0, the screen stays open and the stored 45
		// is kept.
		rest.findViewById(R.id.buttonSaveRestTime).performClick();
		assertEquals("0", field.getText().toString());
		assertFalse(rest.isFinishing());
		assertEquals(45, SavingData.getRestTime());

		ExerciseStartActivity workout = Robolectric.buildActivity(ExerciseStartActivity.class).setup().get();
		// Done on the first exercise starts the rest countdown at the saved 45.
		workout.findViewById(R.id.btnDone).performClick();
		assertEquals("45", ((TextView) workout.findViewById(R.id.textViewCounter)).getText().toString());
	}

	@Test
	public void reminderSchedulesDailyAlarmThatPostsTheNotification() throws Exception {
		MainActivity main = Screens.menu();
		SetReminderActivity reminder = Screens.open(main, R.id.buttonReminder, SetReminderActivity.class);
		TimePicker picker = (TimePicker) reminder.findViewById(R.id.timePicker);
		// 18:05 in 24-hour form.
		picker.setCurrentHour(18);
		picker.setCurrentMinute(5);
		((ToggleButton) reminder.findViewById(R.id.toggleButton)).setChecked(true);
		// Taken before saving, to bound the alarm's trigger time below.
		long before = System.currentTimeMillis();
		reminder.findViewById(R.id.buttonSaveReminder).performClick();
		assertTrue(reminder.isFinishing());
		// Stored as 12-hour text with an AM/PM marker: 18:05 becomes "06:05 PM".
		assertEquals("06:05 PM", SavingData.getReminderTime());
		assertTrue(SavingData.getReminderState());

		ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// A repeating wake-up alarm on wall-clock time, one day apart.
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		// The window allows a trigger up to a minute before the save, as when the chosen minute is
		// the current one (saved at 18:05:40, a trigger at 18:05:00), and under a day after it.
		assertTrue(alarm.getTriggerAtMs() >= before - 60000);
		assertTrue(alarm.getTriggerAtMs() < before + AlarmManager.INTERVAL_DAY);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(5, at.get(Calendar.MINUTE));
		// The alarm's PendingIntent targets MyReceiver.
		assertEquals(MyReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		reminder = Screens.open(main, R.id.buttonReminder, SetReminderActivity.class);
		picker = (TimePicker) reminder.findViewById(R.id.timePicker);
		assertEquals(18, (int) picker.getCurrentHour());
		assertEquals(5, (int) picker.getCurrentMinute());
		// Reopening restores the saved hour, minute and on state.
		assertTrue(((ToggleButton) reminder.findViewById(R.id.toggleButton)).isChecked());

		// The alarm goes off: the receiver registered in the manifest posts the reminder.
		alarm.operation.send(0);
		// Delivery is queued on the main looper; idle runs it, so the receiver has posted before
		// the check.
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		// The single firing posts exactly one notification.
		assertEquals(1, shadowOf(notifications).getAllNotifications().size());
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals(main.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(main.getString(R.string.content_text_notification),
				notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(main.getString(R.string.ticker_text_notification), notification.tickerText.toString());
		// Tapping the notification opens the menu screen through an activity PendingIntent.
		assertEquals(MainActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		assertTrue(shadowOf(notification.contentIntent).isActivityIntent());

		((ToggleButton) reminder.findViewById(R.id.toggleButton)).setChecked(false);
		// Saving with the toggle off records the off state and cancels the alarm, leaving none
		// scheduled.
		reminder.findViewById(R.id.buttonSaveReminder).performClick();
		assertFalse(SavingData.getReminderState());
		assertEquals(0, alarms.getScheduledAlarms().size());
	}
}
