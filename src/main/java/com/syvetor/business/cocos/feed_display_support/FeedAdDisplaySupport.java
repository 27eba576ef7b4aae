package com.syvetor.business.cocos.feed_display_support;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.business.view.FeedAdContainerView;
import com.telmeno.core.adcore.core.AdWorker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feed ads of a page, shown one at a time in the page's feed ad container.
 */
public class FeedAdDisplaySupport extends AdSupport {

    private final ViewGroup container;

    public FeedAdDisplaySupport(FeedAdContainerView container, Activity activity) {
        super(activity);
        this.container = container;
    }

    public AdWorker loadFeedAd(JSONObject params, FeedAdCallback callback) throws JSONException {
        return loadAd(params, callback, container, FeedAdCallback.STATUS_RENDERED);
    }

    public AdWorker load(JSONObject params, FeedAdCallback callback) throws JSONException {
        return loadFeedAd(params, callback);
    }

    /** Renders the loaded ad of params' ad key into the container, in place of the one there. */
    public void show(JSONObject params) {
        AdWorker worker = workers.get(adKey(params));
        if (worker != null && container != null) {
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            worker.show(activity);
        }
    }

    public void hide(JSONObject params) {
        if (container != null && workers.containsKey(adKey(params))) {
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (container != null) {
            container.removeAllViews();
        }
    }
}
