/*
 * Stand-in for the Flurry analytics agent, which has no server here. Sessions are neither recorded
 * nor sent.
 */
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {

	public static void onStartSession(Context context) {
	}

	public static void onEndSession(Context context) {
	}
}
