/*
 * Robolectric tests that start QuizFighter from its launcher intent, check the page it loads, the
 * keep-screen-on flag and the ad SDK setup, and call the two ad plugins through the page's Cordova
 * bridge. Chartboost is one shared object whose fields carry over from test to test, so counts are
 * compared with values read before each step. ApplifierImpact.instance is set by its constructor,
 * so page_showsApplifierAd can expect exactly 1 only if that launch built a new instance.
 */
package com.lorrara.quizfighter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.applifier.impact.android.ApplifierImpact;
import com.chartboost.sdk.Chartboost;

import org.apache.cordova.ExposedJsApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

@RunWith(RobolectricTestRunner.class)
public class QuizFighterTest {
	/**
	 * The same singleton the activity sets up, so its public fields show what the activity did to
	 * it.
	 */
	private final Chartboost cb = Chartboost.sharedChartboost();

	// From the manifest's launcher intent
	private static ActivityController<QuizFighter> launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lorrara.quizfighter");
		// Fails early if the manifest's launcher intent points at another activity, before any
		// test logic runs.
		assertEquals(QuizFighter.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(QuizFighter.class, intent).setup();
	}

	// As the page's cordova.js does: bridge secret by prompt, then _cordovaNative.exec
	private static String exec(QuizFighter activity, String service, String action) throws Exception {
		// Expects the view with id 100 to be the Cordova WebView that has the chrome client and
		// the _cordovaNative interface.
		WebView page = activity.findViewById(100);
		JsPromptResult secret = new JsPromptResult(result -> { });
		// The "gap_init:0" prompt makes the chrome client put the bridge secret in the result;
		// exec must be given that secret, which is why the prompt comes first.
		shadowOf(page).getWebChromeClient().onJsPrompt(page, "file:///android_asset/www/index.html", "", "gap_init:0", secret);
		ExposedJsApi bridge = (ExposedJsApi) shadowOf(page).getJavascriptInterface("_cordovaNative");
		// "cb" is the callback id and "[]" an empty argument list; the returned string is the
		// bridge's reply, which the invalid-action test searches.
		return bridge.exec(Integer.parseInt(secret.getStringResult()), service, action, "cb", "[]");
	}

	@Test
	public void launch_loadsStartPageKeepsScreenOnSetsUpAds() {
		QuizFighter activity = launch().get();
		assertEquals("file:///android_asset/www/index.html", shadowOf((WebView) activity.findViewById(100)).getLastLoadedUrl());
		assertTrue((activity.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON) != 0);
		assertSame(activity, cb.activity);
		assertEquals("YOUR_CHARTBOOST_APP_ID YOUR_CHARTBOOST_APP_SIGNATURE", cb.appId + " " + cb.appSignature);
		assertSame(activity, ApplifierImpact.instance.activity);
		assertEquals("YOUR_APPLIFIER_GAME_ID", ApplifierImpact.instance.gameId);
	}

	@Test
	public void page_showsApplifierAd() throws Exception {
		exec(launch().get(), "ApplifierPlugin", "callNativeMethod");
		assertEquals(1, ApplifierImpact.instance.impactsShown);
	}

	@Test
	public void page_showsChartboostInterstitial() throws Exception {
		int shown = cb.interstitialsShown;
		exec(launch().get(), "ChartboostPlugin", "callNativeMethod");
		assertEquals(shown + 1, cb.interstitialsShown);
	}

	@Test
	public void page_unknownActionIsInvalidAndShowsNoAd() throws Exception {
		QuizFighter activity = launch().get();
		int shown = cb.interstitialsShown;
		// F07: a failure, with status INVALID_ACTION
		assertTrue(exec(activity, "ApplifierPlugin", "showAd").contains("F07 cb"));
		assertTrue(exec(activity, "ChartboostPlugin", "showAd").contains("F07 cb"));
		assertEquals(0, ApplifierImpact.instance.impactsShown);
		assertEquals(shown, cb.interstitialsShown);
	}

	@Test
	public void back_closesInterstitialThenFinishes() {
		QuizFighter activity = launch().get();
		activity.showCharboostInterstitialAd();
		activity.onBackPressed();
		// Passes only if both are false: the first back press closed the interstitial and did not
		// finish the activity.
		assertFalse(cb.interstitialOnScreen || activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycle_adSessionsFollowActivity() {
		ActivityController<QuizFighter> controller = launch();
		int sessions = cb.sessions;
		controller.pause().stop();
		assertFalse(cb.started);
		// Clearing the field lets the check after resume show that the activity was handed back to
		// Applifier again.
		ApplifierImpact.instance.activity = null;
		controller.restart().resume();
		assertTrue(cb.started);
		assertEquals(sessions + 1, cb.sessions);
		assertSame(controller.get(), ApplifierImpact.instance.activity);
		controller.pause().stop().destroy();
		// After destroy the keep-screen-on flag must be cleared and Chartboost must no longer hold
		// the activity.
		assertEquals(0, controller.get().getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
		assertNull(cb.activity);
	}
}
