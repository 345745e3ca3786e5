/*
 * Runs one day's ab workout. onCreate reads the tapped day, loads the chime, picks the list for
 * the stored difficulty, shuffles it and shows the first exercise. Each done tap either starts a
 * rest countdown, whose end or skip shows the next exercise, or, after the last exercise, unlocks
 * the next day and opens the finish screen. exerciseNbr, the static timer and the paused flag tie
 * these steps together.
 */
package com.mellavo.abworkoutchallenge;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mellavo.abworkoutchallenge.data.Exercise;
import com.mellavo.abworkoutchallenge.data.SavingData;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class ExerciseStartActivity extends Activity {

	private FitnessExercise myExercises;
	private Exercise currentExercise;
	private TextView txtExerciseName, txtExerciseDetails;
	private TextView txtRestTime;
	private AnimationDrawable exerciseAnimation;
	private ImageView imageview;
	private Button btnDone, btnSkip;
	private ProgressBar mProgress;
	/**
	 * Count of exercises shown so far. nextExercise raises it after displaying, so inside done it
	 * is the one-based number of the exercise on screen.
	 */
	private int exerciseNbr;
	/**
	 * Zero-based grid position of the day being trained. It scales reps in displayExercise and
	 * decides unlocking at the end, and it stays 0 when no extras arrive.
	 */
	private int daysValue;
	private int maxExercises;
	private long startTime = 30 * 1000;
	/**
	 * Set between onPause and onResume so the end-of-rest chime stays silent; the countdown still
	 * moves the workout on.
	 */
	private boolean paused = false;
	private int finishSound = 0;
	private SoundPool sp;
	private StartAppAd startAppAd = new StartAppAd(this);

	// CountDownTimer
	private static final long interval = 500;
	/**
	 * Static, so one reference is shared by every instance of this screen; only skipRestTime and
	 * the exit dialog cancel it.
	 */
	private static CountDownTimer countDownTimer = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, Constants.STARTAPP_DEVELOPER_ID, Constants.STARTAPP_APP_ID, false);
		
		setContentView(R.layout.exercise_start);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			daysValue = extras.getInt("daysValue");
		}

		imageview = (ImageView) findViewById(R.id.imageView);
		txtRestTime = (TextView) findViewById(R.id.textViewCounter);
		txtExerciseName = (TextView) findViewById(R.id.txtExerciseName);
		txtExerciseDetails = (TextView) findViewById(R.id.txtExerciseDetails);
		btnDone = (Button) findViewById(R.id.btnDone);
		btnSkip = (Button) findViewById(R.id.btnSkip);
		mProgress = (ProgressBar) findViewById(R.id.progressBar);

		loadSounds();
		initExercise();
	}
	
	private void loadSounds() {
		// SoundPool.Builder and AudioAttributes need API 21; older devices use the constructor
		// with the notification stream.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			createSoundPoolWithBuilder();
		} else {
			createSoundPoolWithConstructor();
		}
		finishSound = sp.load(this, R.raw.finish, 1);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void createSoundPoolWithBuilder() {
		AudioAttributes attributes = new AudioAttributes.Builder()
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
				.build();

		sp = new SoundPool.Builder()
				.setAudioAttributes(attributes)
				.setMaxStreams(5)
				.build();
	}

	protected void createSoundPoolWithConstructor() {
		sp = new SoundPool(5, AudioManager.STREAM_NOTIFICATION, 0);
	}

	private void initExercise() {
		exerciseNbr = 0;
		Exercise[] exercises = loadExercises(SavingData.getDifficulty());
		if(exercises == null) exercises = difficultyEasy();
		
		myExercises = new FitnessExercise(exercises);
		myExercises.randomize();
		// With the ten-entry lists this is 10, matching the 10-point progress steps in done.
		maxExercises = myExercises.nbrOfExercises();

		nextExercise();
	}
	
	private Exercise[] loadExercises(int difficulty) {
		Exercise[] exercise = null;
		// The cases are the radio ids stored by DifficultyActivity, and any other value falls back
		// to the easy list.
		switch (difficulty) {
		case R.id.radio_easy:
			exercise = difficultyEasy();
			break;
		case R.id.radio_medium:
			exercise = difficultyMedium();
			break;
		case R.id.radio_hard:
			exercise = difficultyHard();
			break;
		default:
			exercise = difficultyEasy();
		}
		return exercise;
	}
	
	/**
	 * Every level lists the same ten exercises in the same order. Only the third argument grows
	 * from easy to medium to hard, while the fourth is equal across levels.
	 */
	private Exercise[] difficultyHard() {
		Exercise[] exercises = {
				new Exercise("Alternate Heel Touches", "alternateheels", 24, 2),
				new Exercise("Leg-up Crunches", "crunch_leg_up", 26, 3),
				new Exercise("Basic Crunches", "crunch", 24, 2),
				new Exercise("Bicycle Crunches", "crunch_cycle", 30, 1),
				new Exercise("Arm Reaching Crunches", "armreaching", 24, 2),				
				new Exercise("Flutter Kicks", "flutterkicks", 60, 4),
				new Exercise("Leg Raises", "legraises", 30, 1),
				new Exercise("Plank with Leg Lift", "plank", 24, 2),
				new Exercise("V Crunches", "vcrunches", 30, 1),
				new Exercise("Vertical Leg Crunch", "verticalcrunches", 24, 2) 
				};

		return exercises;
	}
	
	private Exercise[] difficultyMedium() {
		Exercise[] exercises = {
				new Exercise("Alternate Heel Touches", "alternateheels", 16, 2),
				new Exercise("Leg-up Crunches", "crunch_leg_up", 16, 3),
				new Exercise("Basic Crunches", "crunch", 14, 2),
				new Exercise("Bicycle Crunches", "crunch_cycle", 14, 1),
				new Exercise("Arm Reaching Crunches", "armreaching", 14, 2),				
				new Exercise("Flutter Kicks", "flutterkicks", 40, 4),
				new Exercise("Leg Raises", "legraises", 18, 1),
				new Exercise("Plank with Leg Lift", "plank", 16, 2),
				new Exercise("V Crunches", "vcrunches", 18, 1),
				new Exercise("Vertical Leg Crunch", "verticalcrunches", 16, 2) 				
				};

		return exercises;
	}
	
	private Exercise[] difficultyEasy() {
		Exercise[] exercises = {
				new Exercise("Alternate Heel Touches", "alternateheels", 10, 2),
				new Exercise("Leg-up Crunches", "crunch_leg_up", 10, 3),
				new Exercise("Basic Crunches", "crunch", 8, 2),
				new Exercise("Bicycle Crunches","crunch_cycle", 8, 1),
				new Exercise("Arm Reaching Crunches", "armreaching", 8, 2),
				new Exercise("Flutter Kicks","flutterkicks", 20, 4),
				new Exercise("Leg Raises","legraises", 10, 1),
				new Exercise("Plank with Leg Lift","plank", 8, 2),
				new Exercise("V Crunches","vcrunches", 10, 1),
				new Exercise("Vertical Leg Crunch", "verticalcrunches", 8, 2)				
				};

		return exercises;
	}

	private void nextExercise() {
		currentExercise = myExercises.nextExercise();
		displayExercise();
		exerciseNbr++;
	}

	public void done(View view) {
		// With ten exercises, after the fourth exerciseNbr is 4, so progress goes to 40 and rest
		// starts. After the tenth it is 10, so progress reaches 100 and the workout ends.
		if (exerciseNbr < maxExercises) {
			mProgress.setProgress(exerciseNbr * 10);
			displayRestTime();
		} else {
			mProgress.setProgress(exerciseNbr * 10);
			finishedExerciseActivity();
		}
	}

	private void displayRestTime() {
		imageview.setVisibility(View.GONE);
		txtRestTime.setVisibility(View.VISIBLE);
		txtExerciseDetails.setVisibility(View.GONE);
		btnDone.setVisibility(View.GONE);
		btnSkip.setVisibility(View.VISIBLE);
		txtExerciseName.setText("Rest Time");
		startingTimer();
	}

	private void finishedExerciseActivity() {
		// Unlocks only when this is the last unlocked day. With 3 days unlocked, finishing
		// position 2 gives 3 >= 3 and stores 4, while repeating position 0 gives 1 >= 3 and
		// changes nothing.
		if(daysValue+1 >= SavingData.getDays()) {
			SavingData.setDays(daysValue + 2);
		}
		Intent intent = new Intent(this, FinishExerciseActivity.class);
		startActivity(intent);
		startAppAd.showAd();
		startAppAd.loadAd();
	}

	// shows the current exercise
	private void displayExercise() {

		String exerciseName = currentExercise.getExerciseName();
		String largeImageName = currentExercise.getExerciseLargeImagePath();
		int exerciseDifficulty = currentExercise.getExerciseDifficulty();

		// Extra reps grow with the zero-based day. Even days add day times difficulty; odd days
		// add day times (difficulty - 1) for difficulty 3 or more, and otherwise just the day.
		// With base 20 and difficulty 4, day 2 gives 28 and day 3 gives 29. With base 8 and
		// difficulty 2, day 3 gives 11.
		int exercisePlus = 0;
		if (daysValue % 2 == 0) {
			exercisePlus = daysValue * exerciseDifficulty;
		} else {
			if (exerciseDifficulty >= 3)
				exercisePlus = daysValue * (exerciseDifficulty - 1);
			else
				exercisePlus = daysValue;
		}
		int exerciseLength = currentExercise.getExerciseLength()
				+ exercisePlus;

		imageview.setVisibility(View.VISIBLE);
		txtRestTime.setVisibility(View.GONE);
		txtExerciseDetails.setVisibility(View.VISIBLE);
		btnDone.setVisibility(View.VISIBLE);
		btnSkip.setVisibility(View.GONE);
		txtExerciseName.setText(exerciseName);
		txtExerciseDetails.setText("Perform " + exerciseLength + " "
				+ exerciseName);
		// getIdentifier resolves the large image name to a drawable id at run time, so the name
		// must match a drawable resource that is an AnimationDrawable for the cast below.
		imageview
				.setImageResource(getResources().getIdentifier(
						largeImageName, "drawable", getPackageName()));

		exerciseAnimation = (AnimationDrawable) imageview.getDrawable();
		exerciseAnimation.start();
	}

	// Set the startTime and call initTimer(); else just start the next exercise
	private void startingTimer() {
		// Zero rest skips the countdown and shows the next exercise at once; otherwise seconds
		// become milliseconds, at most 99 000 given the 0 to 99 input range.
		int myTime = SavingData.getRestTime();
		if (myTime != 0) {
			startTime = myTime * 1000;
			initTimer();
		}
		if (myTime == 0) {
			startTime = 0;
			nextExercise();
		}
	}
	
	private void initTimer() {
		countDownTimer = new MyCountDownTimer(startTime, interval);
		if (txtRestTime != null) {
			txtRestTime.setText(String.valueOf(startTime / 1000));
		}
		countDownTimer.start();
	}

	/**
	 * CountDownTimer class
	 */
	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			if (txtRestTime != null) {
				if (finishSound != 0 && !paused) {
					sp.play(finishSound, 1, 1, 0, 0, 1);
				}
				nextExercise();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {			
			if (txtRestTime != null) {
				// Adding a second before integer division rounds up: 29 500 ms left shows 30 and
				// 400 ms shows 1, so 0 is never shown.
				txtRestTime.setText("" + (millisUntilFinished + 1000) / 1000);
			}
		}
	}

	public void skipRestTime(View view) {
		// The skip button is visible only during rest, after initTimer has set the timer, and
		// cancelling keeps onFinish from showing another exercise.
		countDownTimer.cancel();
		nextExercise();
	}

	
	// Exit confirmation dialog
	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this)		
		.setMessage(
					"Are you sure you want to exit?")
		.setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Cancelling keeps a pending onFinish from moving the workout on after the screen
				// closes.
				if(countDownTimer != null) {
					countDownTimer.cancel();
				}
				finish();
			}
			}).setNegativeButton("No", null).show();		
	}
	
	
	@Override
	public void onResume() {
		super.onResume();		
		startAppAd.onResume();
		paused = false;
	}
	@Override
	public void onPause() {
		super.onPause();		
		startAppAd.onPause();
		
		paused = true;		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		sp.release();
	}
}
