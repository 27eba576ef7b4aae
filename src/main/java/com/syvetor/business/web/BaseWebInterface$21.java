package com.syvetor.business.web;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

class BaseWebInterface$21 extends BaseWebInterface.AdResultReporter {
    final BaseWebInterface webInterface;

    BaseWebInterface$21(BaseWebInterface this$0) {
        this$0.super();
        this.webInterface = this$0;
    }

    @Override
    public void call(String jsonObject) {
        DWebView dWebView = this.webInterface.getWebView();
        if (dWebView != null) {
            try {
                JSONObject jsonObject2 = new JSONObject(jsonObject);
                fillAdInfo(jsonObject2);
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject2.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                dWebView.loadUrl(str);
                SensorsDataAutoTrackHelper.loadUrl2(dWebView, str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
