/*
 * Closes a completed workout. onCreate writes today's date as yyyy-MM-dd through DBAdapter, sets
 * the congratulation text and prepares a Flurry banner. The banner is fetched in onStart, shown by
 * the listener once fetched, and destroyed on error or in onStop. Back is ignored, so goToMenu,
 * which clears the stack down to MainActivity, is the way out.
 */
package com.mellavo.abworkoutchallenge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.mellavo.abworkoutchallenge.database.DBAdapter;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FinishExerciseActivity extends Activity {
	private TextView textViewFinishMessage;
	private static final String FINISH_MESSAGE = "Congratulations you are done with today's workout.";
	private DBAdapter db;	
	private RelativeLayout mBanner;
	private FlurryAdBanner mFlurryAdBanner = null;
	private String mAdSpaceName = "FinishBannerAd30DayChallenge";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, Constants.STARTAPP_DEVELOPER_ID, Constants.STARTAPP_APP_ID);
		
		setContentView(R.layout.activity_finish_exercise);		
		
		// Setup Flurry Banner Ad
    	mBanner = (RelativeLayout) findViewById(R.id.bannerAdFinish);
    	mFlurryAdBanner = new FlurryAdBanner(this, mBanner, mAdSpaceName);  
    	// bannerAdListener is an instance field set up at construction, so it is already assigned
    	// when passed here.
    	mFlurryAdBanner.setListener(bannerAdListener);
		
		textViewFinishMessage = (TextView) findViewById(R.id.textViewFinishMessage);		
		textViewFinishMessage.setText(FINISH_MESSAGE);
		
		// add the current date to db
		db = new DBAdapter(this);
		// Locale.US keeps the digits ASCII on any device, and Calendar.getInstance uses the
		// default time zone, so this is the local date.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		Calendar cal = Calendar.getInstance();
		System.out.println(df.format(cal.getTime()));
		String date = df.format(cal.getTime());
		insertDate(date);
	}

	public void goToMenu(View view) {
		Intent intent = new Intent(this, MainActivity.class);
		// CLEAR_TOP finishes the activities above an existing MainActivity, this screen included,
		// instead of stacking a new menu on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Stops when read reports no more bytes, writes only the count actually read, and then closes
	 * both streams, so callers must not reuse them.
	 */
	public void CopyDB(InputStream inputStream, OutputStream outputStream)
			throws IOException {
		// ---copy 1K bytes at a time---
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		inputStream.close();
		outputStream.close();
	}

	// insert date
	public void insertDate(String date) {
		db.open();
		db.insertDate(date);
		db.close();
	}
	
	@Override
	public void onBackPressed() {
		// if back button is pressed do nothing
	}
	
	/**
     * Flurry Banner Ad
     */
    FlurryAdBannerListener bannerAdListener = new FlurryAdBannerListener() {

		@Override
		public void onAppExit(FlurryAdBanner banner) {			
			
		}

		@Override
		public void onClicked(FlurryAdBanner banner) {			
			
		}

		@Override
		public void onCloseFullscreen(FlurryAdBanner banner) {			
			
		}

		@Override
		public void onError(FlurryAdBanner banner, FlurryAdErrorType errorType, int errorCode) {
			
			// An error tears the banner down, and nothing fetches again until the next onStart.
			mFlurryAdBanner.destroy();
		}

		@Override
		public void onFetched(FlurryAdBanner banner) {			
			mFlurryAdBanner.displayAd();
		}

		@Override
		public void onRendered(FlurryAdBanner banner) {			
			
		}

		@Override
		public void onShowFullscreen(FlurryAdBanner banner) {			
			
		}

		@Override
		public void onVideoCompleted(FlurryAdBanner banner) {		
			
		}
	};
	
	/** 
     * Flurry Setup
     */
    @Override
    public void onStart()
    {
            super.onStart();
            // FlurryAgent sessions are bracketed by onStart and onStop, and a new ad is fetched on
            // every start.
            FlurryAgent.onStartSession(this);            
            mFlurryAdBanner.fetchAd();
    }
     
    @Override
    public void onStop()
    {
            super.onStop();
            FlurryAgent.onEndSession(this);
            mFlurryAdBanner.destroy();
    }
}
