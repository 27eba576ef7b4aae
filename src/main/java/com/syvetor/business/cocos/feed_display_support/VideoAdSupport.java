package com.syvetor.business.cocos.feed_display_support;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reward video ads of a page: full screen over the activity.
 */
public class VideoAdSupport extends AdSupport {

    public VideoAdSupport(Activity activity) {
        super(activity);
    }

    public AdWorker loadVideoAd(JSONObject params, FeedAdCallback callback) throws JSONException {
        return loadAd(params, callback, null, FeedAdCallback.STATUS_SHOWED);
    }

    public AdWorker load(JSONObject params, FeedAdCallback callback) throws JSONException {
        return loadVideoAd(params, callback);
    }

    /** Shows the loaded ad of params' ad key. */
    public void show(JSONObject params) throws JSONException {
        AdWorker worker = workers.get(params.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (worker != null) {
            worker.show(activity);
        }
    }
}
