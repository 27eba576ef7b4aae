package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.AlertDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.business.net.HttpHeaders;
import com.syvetor.business.utils.AppContextHolder;
import com.syvetor.business.utils.PreferenceHelper;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;
import com.telmeno.core.deviceActivate.DeviceActivateBean;
import com.telmeno.core.deviceActivate.DeviceActivateCallback;
import com.telmeno.core.deviceActivate.DeviceActivateManager;
import com.telmeno.core.deviceActivate.operation.ActivateCallback;
import com.telmeno.core.privacyAgreement.PrivacyAgreementCallback;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChannelUtils;

/**
 * Entry points of the ad/SDK layer: launch records, the privacy agreement, device activation and page tracking.
 */
public class AdCore {

    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    private static IThirdPartyStatistics thirdPartyStatistics;

    /** The app's uploader of the ad layer's statistics events (see track). */
    public static void setThirdPartyStatistics(IThirdPartyStatistics statistics) {
        thirdPartyStatistics = statistics;
    }

    public static void recordLaunch(String scene) {
        track("app_launch", params("scene", scene));
    }

    public static void checkPrivacyAgreement(Activity activity, PrivacyAgreementCallback callback) {
        PreferenceHelper helper = PreferenceHelper.getInstance(activity);
        if (helper.getBoolean(KEY_PRIVACY_AGREED, false)) {
            callback.onAgreed();
            return;
        }
        callback.onPrivacyAction(0);
        new AlertDialog.Builder(activity)
                .setTitle("Privacy policy and user agreement")
                .setMessage("Please read and agree to the privacy policy and the user agreement before using the app.")
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> {
                    helper.putBoolean(KEY_PRIVACY_AGREED, true);
                    helper.apply();
                    callback.onPrivacyAction(1);
                    callback.onAgreed();
                })
                .setNegativeButton("Disagree", (dialog, which) -> {
                    callback.onPrivacyAction(2);
                    activity.finish();
                })
                .show();
    }

    public static void deviceActivate(int permissionState, DeviceActivateCallback callback) {
        JSONObject body = params("channel", ChannelUtils.getChannel(AppContextHolder.getContext()));
        try {
            body.put("permissionState", permissionState);
        } catch (JSONException ignored) {
        }
        HttpHeaders.post(AppContextHolder.getContext(), "/api/device/activate", body, response -> {
            DeviceActivateBean bean = new DeviceActivateBean(response.optInt("code"), response.optString("activityChannel"),
                    response.optInt("attributionCount"), response.optBoolean("nature"));
            if (bean.code == 200) {
                DeviceActivateManager.getInstance().setNatureChannel(bean.isNature());
            }
            callback.onResult(bean);
        }, error -> callback.onResult(new DeviceActivateBean(-1, null, 0, false)));
    }

    public static void activateDevice(Activity activity, ActivateCallback callback) {
        deviceActivate(1, bean -> {
            if (bean.code == 200) {
                callback.onActivated();
            }
            callback.onResult(bean.code == 200);
        });
    }

    public static void preloadAd() {
        track("ad_preload", null);
    }

    public static void onSplashFinished(Activity activity) {
        track("splash_finished", params("page", activity.getClass().getSimpleName()));
    }

    public static void onStart(String page) {
        track("page_start", params("page", page));
    }

    public static void onEnd(String page, long duration) {
        JSONObject properties = params("page", page);
        try {
            properties.put("duration", duration);
        } catch (JSONException ignored) {
        }
        track("page_end", properties);
    }

    public static void track(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties == null ? new JSONObject() : properties);
        if (thirdPartyStatistics != null) {
            thirdPartyStatistics.execUpload(AppContextHolder.getContext(), event, properties == null ? new JSONObject() : properties);
        }
    }

    private static JSONObject params(String key, String value) {
        JSONObject object = new JSONObject();
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
        return object;
    }
}
