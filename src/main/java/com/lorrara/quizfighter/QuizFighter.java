package com.lorrara.quizfighter;

import android.os.Bundle;
import android.view.WindowManager;

import com.applifier.impact.android.ApplifierImpact;
import com.chartboost.sdk.Chartboost;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaActivity;

public class QuizFighter extends CordovaActivity {
	/**
	 * Set only in onCreate; every lifecycle override and showCharboostInterstitialAd dereference
	 * it, so they depend on onCreate having run first.
	 */
	private Chartboost cb;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.init();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Set by <content src="index.html" /> in config.xml
		super.loadUrl(Config.getStartUrl());
		
		// chartboost adds - interstitial ads implementation
		cb = Chartboost.sharedChartboost();
		String appId = "YOUR_CHARTBOOST_APP_ID";
		String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		String configuration = null;
		cb.onCreate(this, appId, appSignature, configuration);
		
		// applifier - im ad implementation
		new ApplifierImpact(QuizFighter.this, "YOUR_APPLIFIER_GAME_ID");
	}
	
	// applifier - im ad implementation
	public void showApplifierAd() {
		// Show an advertisement already in cache, or attempt to play one if nothing exists in the cache	
		ApplifierImpact.instance.showImpact();
	}
	
	// chartboost adds - interstitial ads implementation
	public void showCharboostInterstitialAd() {
	    cb.showInterstitial();
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    cb.onStart(this);

	    
	    //Begin a user session every time the Activity becomes visible.
	    cb.startSession();
	}
	
	@Override
	protected void onStop() {
	    super.onStop();
	    cb.onStop(this);
	}
	
	@Override
	public void onDestroy() {
	    // Clears the keep-screen-on flag that onCreate added, before the activity is torn down.
	    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    super.onDestroy();
	    cb.onDestroy(this);
	}
	
	@Override
	public void onBackPressed() {
	    //If an interstitial is on screen, close it.
	    //Otherwise continue as normal.
	    if (cb.onBackPressed())
	        return;
	    else
	        super.onBackPressed();
	}
	
	/**
	 * Points the Applifier instance created in onCreate back at this activity each time it
	 * resumes.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		// applifier - im ad implementation
		ApplifierImpact.instance.changeActivity(this);
	}
}
