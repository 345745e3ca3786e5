/*
 * Lets the user pick a daily reminder time and switch it on or off. onCreate restores the time
 * picker and toggle from SavingData. saveSettings reads the toggle and calls setReminder or
 * cancelReminder. setReminder saves the time as text with state true and schedules a broadcast to
 * MyReceiver that repeats daily. cancelReminder saves the time with state false and cancels that
 * broadcast. Both paths then finish the activity.
 */
package com.mellavo.abworkoutchallenge;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.mellavo.abworkoutchallenge.data.MyReceiver;
import com.mellavo.abworkoutchallenge.data.SavingData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SetReminderActivity extends Activity {

	/**
	 * The same pattern formats the time when saving and parses it in onCreate: 12-hour clock with
	 * an AM/PM marker, in the US locale so the marker text stays stable. For example, 18:05 is
	 * stored as "06:05 PM".
	 */
	public static final String TIME_FORMAT = "hh:mm a";
	
	TimePicker timePicker;
	ToggleButton toggleButton;
	private AlarmManager alarmManager;
	private PendingIntent pendingIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_reminder);
		timePicker = (TimePicker) findViewById(R.id.timePicker);
		toggleButton = (ToggleButton) findViewById(R.id.toggleButton);

		// In 24-hour mode the picker starts at the current hour; a saved time below overrides it.
		if (DateFormat.is24HourFormat(this)) {
			timePicker.setIs24HourView(true);
			timePicker
					.setCurrentHour(Calendar.getInstance().get(
							Calendar.HOUR_OF_DAY));
		}

		// Both reads go through SavingData's static mainActivity, so it has to be assigned before
		// this activity opens.
		String time = SavingData.getReminderTime();
		boolean toggleButtonState = SavingData.getReminderState();
		if (time != null) {
			SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.US);
			Date date = null;
			try {
				date = sdf.parse(time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// The parsed date has only a time part, so only hour and minute are read. HOUR_OF_DAY
			// turns "06:05 PM" back into 18, the 0–23 value setCurrentHour expects.
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			toggleButton.setChecked(toggleButtonState);
			timePicker.setCurrentHour(hour);
			timePicker.setCurrentMinute(minute);
		}
		else {
			// With no saved time the picker keeps its default, and the toggle shows the stored
			// state, which is false when none was stored.
			toggleButton.setChecked(toggleButtonState);
		}
	}

	/**
	 * Builds today's date at the picked hour and minute; seconds and milliseconds stay as they are
	 * now.
	 */
	private void setReminder() {
		Calendar calendar = Calendar.getInstance();
		Calendar currentCalendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
		calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());

		SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.US);

		String time = sdf.format(calendar.getTime());

		// The state is saved as true before scheduling, so the toggle shows on the next visit.
		SavingData.setReminder(time, true);
		
		long intendedTime = calendar.getTimeInMillis();
		long currentTime = currentCalendar.getTimeInMillis(); 

		Intent myIntent = new Intent(getBaseContext(),
				MyReceiver.class);
		// This uses request code 0 and the same receiver intent as cancelReminder, so its cancel
		// call matches this alarm.
		pendingIntent = PendingIntent.getBroadcast(this, 0,
				myIntent, 0);
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		
		// A time already passed today starts the reminder tomorrow
		if (intendedTime < currentTime) {
			// For example, at 20:00 a pick of 07:30 lies before now, so the first alarm moves to
			// 07:30 tomorrow.
			calendar.add(Calendar.DATE, 1);
			intendedTime = calendar.getTimeInMillis();
		}
		// RTC_WAKEUP wakes the device; each later alarm comes INTERVAL_DAY after the one before.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, intendedTime,
				AlarmManager.INTERVAL_DAY, pendingIntent);
		
	}

	/**
	 * The picked time is still saved, with state false, so the picker shows it the next time the
	 * screen opens.
	 */
	private void cancelReminder() {
		Calendar calendar = Calendar.getInstance();
		
		calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
		calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());

		SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.US);

		String time = sdf.format(calendar.getTime());

		SavingData.setReminder(time, false);
		Intent myIntent = new Intent(getBaseContext(),
				MyReceiver.class);
		pendingIntent = PendingIntent.getBroadcast(getBaseContext(), 0,
				myIntent, 0);
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		if (alarmManager != null) {
			alarmManager.cancel(pendingIntent);
		}
	}

	/**
	 * Click handler taking a View; it schedules or cancels depending on the toggle, then closes
	 * the screen.
	 */
	public void saveSettings(View view) {
		boolean on = toggleButton.isChecked();
		if (on) {
				setReminder();
				finish();
		}
		else {
			cancelReminder();
			finish();
		}
		
	}

	/**
	 * Closes the screen and leaves the saved reminder and any alarm unchanged.
	 */
	public void cancelSettings(View view) {
		finish();
	}

}
