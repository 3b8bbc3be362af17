/*
 * Forwards a call from the Cordova web view to the hosting activity, which shows a Chartboost
 * interstitial. initialize stores the activity, and execute passes the one action it recognises on
 * to it.
 */
package com.lorrara.quizfighter;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class ChartboostPlugin extends CordovaPlugin {
    private static final String TAG = "ChartboostPlugin";
    private CallbackContext callbackContext = null;
    private QuizFighter activity = null;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);

        // The cast requires the hosting activity to be QuizFighter; any other activity throws
        // ClassCastException here.
        this.activity = (QuizFighter) cordova.getActivity();
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        boolean status = false;
        this.callbackContext = callbackContext;

        // Arguments are ignored, and any other action name leaves status false, so Cordova treats
        // the action as unrecognised.
        if (action.equals("callNativeMethod")) {
            this.callNativeMethod();
                status = true;
        }
        return status;
    }

    private void callNativeMethod() {
        activity.showCharboostInterstitialAd();
    }
}
