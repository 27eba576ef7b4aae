/*
 * Parses a JSON video-ad result, forwards it to the handler through reportAdResult, then updates
 * or removes the web interface's ad tip view based on the status field.
 */
package com.syvetor.business.web;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

class VideoAdResultReporter extends BaseWebInterface.AdResultReporter {
    final BaseWebInterface webInterface;
    final CompletionHandler handler;

    VideoAdResultReporter(BaseWebInterface webInterface, CompletionHandler handler) {
        // Qualified super call binds the inherited inner class to the given interface instance.
        webInterface.super();
        this.webInterface = webInterface;
        this.handler = handler;
    }

    @Override
    public void call(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            // Runs before the status switch, so every parsed result is reported, whatever its
            // status.
            reportAdResult(obj, this.handler);
            // A missing status key yields 0.
            switch (obj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0)) {
                case STATUS_REWARD:
                    // Without a tip view, the reward text is dropped.
                    if (this.webInterface.mAdTipView != null) {
                        this.webInterface.mAdTipView.setTip(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                        return;
                    }
                    return;
                case STATUS_CLOSED:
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
