package com.syvetor.business.web;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

class BaseWebInterface$20 extends BaseWebInterface.AdResultReporter {
    final BaseWebInterface webInterface;
    final CompletionHandler val$handler;

    BaseWebInterface$20(BaseWebInterface this$0, CompletionHandler completionHandler) {
        this$0.super();
        this.webInterface = this$0;
        this.val$handler = completionHandler;
    }

    @Override
    public void call(String jsonObject) {
        try {
            JSONObject obj = new JSONObject(jsonObject);
            reportAdResult(obj, this.val$handler);
            switch (obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0)) {
                case 4:
                    if (this.webInterface.mAdTipView != null) {
                        this.webInterface.mAdTipView.setTip(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                        return;
                    }
                    return;
                case 6:
                    this.webInterface.destoryAdTipView();
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
