// Stand-in for the Sensors Data analytics SDK (com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper):
// click tracking does nothing; loadUrl2 is the tracker's hook around WebView.loadUrl, so it still loads the url.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.webkit.WebView;

import java.util.Map;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void loadUrl2(View view, String url) {
        if (view instanceof WebView) {
            ((WebView) view).loadUrl(url);
        }
    }

    public static void loadUrl2(View view, String url, Map<String, String> additionalHttpHeaders) {
        if (view instanceof WebView) {
            ((WebView) view).loadUrl(url, additionalHttpHeaders);
        }
    }
}
