/*
 * Static getters and setters over one SharedPreferences file, PREFS_NAME, opened in private mode.
 * Every call reaches it through the static mainActivity, which must be assigned before any call.
 * Each setter commits synchronously. The keys are resttime, remindertime with reminderstate,
 * difficultyState, and daysState.
 */
package com.mellavo.abworkoutchallenge.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.mellavo.abworkoutchallenge.MainActivity;
import com.mellavo.abworkoutchallenge.R;

public class SavingData {

	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * These defaults are returned when a key was never written.
	 */
	private static final int defaultRestTime = 30;
	/**
	 * Difficulty is stored as a radio button's view id, not as a level number; the default is the
	 * easy button's id.
	 */
	private static final int defValueDifficulty = R.id.radio_easy;
	private static final int defValueDays = 1;
	
	public static MainActivity mainActivity;
	
	public static void setRestTime(int restTime) {
    	SharedPreferences settings = mainActivity.getSharedPreferences(SavingData.PREFS_NAME, Context.MODE_PRIVATE);
    	// It writes only when the value differs from the stored one, or from the default when
    	// nothing is stored. For example, setRestTime(30) on a fresh install writes nothing, yet
    	// getRestTime still returns 30.
    	int myRestTime = settings.getInt("resttime", defaultRestTime);
    	if (myRestTime != restTime) {
        	SharedPreferences.Editor editor = settings.edit();
        	editor.putInt("resttime", restTime);
        	editor.commit();
    	}
    }
	
	public static int getRestTime() {
    	SharedPreferences settings = mainActivity.getSharedPreferences(SavingData.PREFS_NAME, Context.MODE_PRIVATE);
    	int restTime = settings.getInt("resttime", defaultRestTime);
    	return restTime;
    }
	
	/**
	 * Time and state are written in one commit, so turning the reminder off keeps the last picked
	 * time.
	 */
	public static void setReminder(String time, boolean state) {
		SharedPreferences settings = mainActivity.getSharedPreferences(SavingData.PREFS_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putString("remindertime", time);
    	editor.putBoolean("reminderstate",state);
    	editor.commit();
    }
	
	public static String getReminderTime() {
    	SharedPreferences settings = mainActivity.getSharedPreferences(SavingData.PREFS_NAME, Context.MODE_PRIVATE);
    	// Returns null until a reminder is first saved; SetReminderActivity skips parsing in that
    	// case.
    	String remindertime = settings.getString("remindertime", null);
    	return remindertime;
    }
	
	public static boolean getReminderState() {
    	SharedPreferences settings = mainActivity.getSharedPreferences(SavingData.PREFS_NAME, Context.MODE_PRIVATE);
    	// Returns false until a reminder is first saved.
    	boolean state = settings.getBoolean("reminderstate",false);
    	return state;
    }
	
	 public static void setDifficulty(int difficulty) {
	    	SharedPreferences settings = mainActivity.getSharedPreferences(SavingData.PREFS_NAME, Context.MODE_PRIVATE);
	    	SharedPreferences.Editor editor = settings.edit();
	    	editor.putInt("difficultyState", difficulty);

	    	editor.commit();
	    }
	    
	    public static int getDifficulty() {
	    	SharedPreferences settings = mainActivity.getSharedPreferences(SavingData.PREFS_NAME, Context.MODE_PRIVATE);
	    	int difficulty = settings.getInt("difficultyState", defValueDifficulty);
	    	return difficulty;
	    }
	    
	    public static void setDays(int days) {
	    	SharedPreferences settings = mainActivity.getSharedPreferences(SavingData.PREFS_NAME, Context.MODE_PRIVATE);
	    	SharedPreferences.Editor editor = settings.edit();
	    	editor.putInt("daysState", days);

	    	editor.commit();
	    }
	    
	    public static int getDays() {
	    	SharedPreferences settings = mainActivity.getSharedPreferences(SavingData.PREFS_NAME, Context.MODE_PRIVATE);
	    	// Returns 1 until setDays is first called.
	    	int days = settings.getInt("daysState", defValueDays);
	    	return days;
	    }
	
}
