/*
 * Stand-in for the Flurry banner ad, which has no server here. It fetches and shows nothing, so
 * the listener is never called.
 */
package com.flurry.android.ads;

import android.content.Context;
import android.view.ViewGroup;

public class FlurryAdBanner {

	public FlurryAdBanner(Context context, ViewGroup adSpace, String adSpaceName) {
	}

	public void setListener(FlurryAdBannerListener listener) {
	}

	public void fetchAd() {
	}

	public void displayAd() {
	}

	public void destroy() {
	}
}
