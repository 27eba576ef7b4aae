package com.syvetor.business.statistics;

import android.util.Log;

import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContext;
import unnamed.StatisticsUploader;

/**
 * Reports the app's start statistics to the backend once.
 */
public class StatisticsHelper {

    private static final String TAG = "StatisticsHelper";

    /** Uploads the "app_start" event; once the backend took it, marks the statistics reported
     * (AppConfig.isStatisticsReported). */
    public static void report() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("event", "app_start");
            properties.put("startTime", System.currentTimeMillis());
        } catch (JSONException e) {
            Log.w(TAG, "app_start", e);
        }
        StatisticsUploader.getInstance().upload(properties, response -> {
            PreferenceHelper helper = PreferenceHelper.getInstance(AppContext.get());
            helper.putBoolean(AppConfig.KEY_STATISTICS_REPORTED, true);
            helper.apply();
        }, error -> Log.w(TAG, "app_start not reported: " + error));
    }
}
