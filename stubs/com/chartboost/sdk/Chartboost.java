// Stand-in for the Chartboost ad SDK, not to be had here: no ads, no network, only the state its calls imply.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
	private static final Chartboost shared = new Chartboost();

	public Activity activity;
	public String appId;
	public String appSignature;
	public boolean started;
	public int sessions;
	public int interstitialsShown;
	public boolean interstitialOnScreen;

	public static Chartboost sharedChartboost() {
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, String configuration) {
		this.activity = activity;
		this.appId = appId;
		this.appSignature = appSignature;
	}

	public void onStart(Activity activity) {
		this.activity = activity;
		started = true;
	}

	public void startSession() {
		sessions++;
	}

	/**
	 * Only counts the call and flags an ad on screen, where the real SDK fetches and displays one.
	 */
	public void showInterstitial() {
		interstitialsShown++;
		interstitialOnScreen = true;
	}

	public boolean onBackPressed() {
		boolean closed = interstitialOnScreen;
		interstitialOnScreen = false;
		return closed;
	}

	public void onStop(Activity activity) {
		started = false;
	}

	public void onDestroy(Activity activity) {
		this.activity = null;
	}
}
