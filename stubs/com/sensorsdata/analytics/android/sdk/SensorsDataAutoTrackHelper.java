// Stand-in for the Sensors Data analytics SDK (com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper):
// its hooks only track, and tracking is only logged; loadUrl2 follows the page's own loadUrl and loads nothing.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;

import java.util.Map;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void loadUrl2(View view, String url) {
        Log.d("SensorsDataAPI", "track load " + url);
    }

    public static void loadUrl2(View view, String url, Map<String, String> additionalHttpHeaders) {
        loadUrl2(view, url);
    }
}
