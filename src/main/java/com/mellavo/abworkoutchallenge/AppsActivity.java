/*
 * Shows a fixed list of other apps: each array entry holds a drawable icon, a title and a package
 * name, and CustomAdapterApps turns the array into the rows of the ListView in the apps layout.
 */
package com.mellavo.abworkoutchallenge;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.mellavo.abworkoutchallenge.data.AppInformation;
import com.mellavo.abworkoutchallenge.data.CustomAdapterApps;

public class AppsActivity extends Activity {
	
	private AppInformation appInformation[] = new AppInformation[] {
			new AppInformation(R.drawable.de_icon, "10 Daily Exercises", "com.mellavo.fitnessapp"),
			new AppInformation(R.drawable.mw_icon, "7 Minute Workout", "com.mellavo.sevenminuteworkout"),
			new AppInformation(R.drawable.dae_icon, "10 Daily Abs Exercises", "com.mellavo.dailyabworkout"),
			new AppInformation(R.drawable.dyp_icon, "10 Daily Yoga Poses", "com.mellavo.yogaworkout"),			
			new AppInformation(R.drawable.fc_icon, "Fitness Calculator", "com.mellavo.bmrcalculator"),
			new AppInformation(R.drawable.flashlight_icon, "Fast Flashlight", "com.mellavo.flashlight"),
			new AppInformation(R.drawable.sneakman_icon, "Sneakman - Hard Game", "com.mellavo.sneakman.android")
	};
	
	private ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apps);
		lv = (ListView) findViewById(R.id.listView);
		// The activity is passed as the adapter's context, so adding or removing an app means
		// editing only the array above.
		lv.setAdapter(new CustomAdapterApps(this, appInformation));		
	}
}
