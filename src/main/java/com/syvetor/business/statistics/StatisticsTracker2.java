package com.syvetor.business.statistics;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Trackers of a status code (main page, launch, ad SDK): each tracks the status it is given under its own event.
 */
public class StatisticsTracker2 {

    public static final StatusTracker pageTracker = new StatusTracker("page_status");

    public static final StatusTracker tracker = new StatusTracker("launch_status");

    public static class StatusTracker {

        private final String mEvent;

        public StatusTracker(String event) {
            mEvent = event;
        }

        public void updateStatus(int status) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("status", status);
            } catch (JSONException e) {
                Log.w(mEvent, "status", e);
            }
            StatisticsTracker.track(mEvent, properties);
        }

        public void record(int status) {
            updateStatus(status);
        }

        public void report(int status) {
            updateStatus(status);
        }
    }
}
