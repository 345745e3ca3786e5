/*
 * Shows a list of ab exercises, each row built by CustomAdapter from a name and an image drawable.
 */
package com.mellavo.abworkoutchallenge;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mellavo.abworkoutchallenge.data.CustomAdapter;

public class ViewExercisesActivity extends Activity {
	
	private ListView lv;
	
	/**
	 * Parallel to prgmImages: entry i here names the image at index i there. Both hold ten
	 * entries, so any change must touch both arrays. They are public static, so other classes can
	 * read them.
	 */
	public static String[] prgmNameList = { "Basic Crunches",
			        "Alternate Heel Touches",
			        "Leg-up Crunches",
			        "Arm Reaching Crunches",
			        "Flutter Kicks",
			        "Leg Raises",
			        "Plank with Leg Lift",
			        "V Crunches",
			        "Bicyle Crunches",
			        "Vertical Leg Crunches"};
	public static int[] prgmImages = {R.drawable.crunch, R.drawable.alternateheels, R.drawable.crunch_leg_up, R.drawable.armreaching, R.drawable.flutterkicks, R.drawable.legraises, R.drawable.plank, R.drawable.vcrunches,
		    R.drawable.crunch_cycle, R.drawable.verticalcrunches};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_exercises);
		lv = (ListView) findViewById(R.id.listView);
		// The adapter receives the two arrays themselves.
		ListAdapter adapter = new CustomAdapter(this, prgmNameList, prgmImages);
		lv.setAdapter(adapter);
	}
}
