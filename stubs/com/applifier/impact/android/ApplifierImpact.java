// Stand-in for the Applifier Impact ad SDK, not to be had here: no ads, no network, only the state its calls imply.
package com.applifier.impact.android;

import android.app.Activity;

public class ApplifierImpact {
	public static ApplifierImpact instance;

	public Activity activity;
	public final String gameId;
	public int impactsShown;

	public ApplifierImpact(Activity activity, String gameId) {
		this.activity = activity;
		this.gameId = gameId;
		instance = this;
	}

	public void changeActivity(Activity activity) {
		this.activity = activity;
	}

	public void showImpact() {
		impactsShown++;
	}
}
