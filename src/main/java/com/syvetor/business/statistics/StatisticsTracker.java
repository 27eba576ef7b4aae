package com.syvetor.business.statistics;

import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the app's own events (launch, splash ad, permissions, main page) to the analytics SDK.
 */
public class StatisticsTracker {

    private static final String TAG = "StatisticsTracker";

    public static void track(String event) {
        track(event, new JSONObject());
    }

    public static void trackEvent(String event) {
        track(event);
    }

    public static void track(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    public static void onPrivacyAgreed() {
        track("privacy_agreed");
    }

    public static void onEnterMainPage() {
        track("enter_main_page");
    }

    public static void trackSplashTimeout() {
        track("splash_timeout");
    }

    public static void trackAdRequest() {
        track("splash_ad_request");
    }

    public static void trackAdShow() {
        track("splash_ad_show");
    }

    public static void trackStoragePermissionRequest() {
        track("storage_permission_request");
    }

    public static void trackStoragePermissionResult(boolean granted) {
        trackResult("storage_permission_result", granted);
    }

    public static void trackPhoneStatePermissionRequest() {
        track("phone_state_permission_request");
    }

    public static void trackPhoneStatePermissionResult(boolean granted) {
        trackResult("phone_state_permission_result", granted);
    }

    public static void trackPermissionPageFinish() {
        track("permission_page_finish");
    }

    private static void trackResult(String event, boolean granted) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("granted", granted);
        } catch (JSONException e) {
            Log.w(TAG, event, e);
        }
        track(event, properties);
    }
}
