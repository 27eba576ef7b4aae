package com.syvetor.business.web;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

class AdEventPageReporter extends BaseWebInterface.AdResultReporter {
    final BaseWebInterface webInterface;

    AdEventPageReporter(BaseWebInterface webInterface) {
        webInterface.super();
        this.webInterface = webInterface;
    }

    @Override
    public void call(String json) {
        DWebView webView = this.webInterface.getWebView();
        if (webView != null) {
            try {
                JSONObject event = new JSONObject(json);
                fillAdInfo(event);
                String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + event.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
