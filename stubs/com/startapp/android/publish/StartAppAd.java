/*
 * Stand-in for the StartApp interstitial ad, which has no server here. It loads and shows nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void showAd() {
	}

	public void loadAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
