/*
 * Stand-in for the StartApp ads SDK, which has no server here. It holds only the members that the
 * app calls, registers nothing and loads no ads.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId) {
		init(context, developerId, appId, true);
	}

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
