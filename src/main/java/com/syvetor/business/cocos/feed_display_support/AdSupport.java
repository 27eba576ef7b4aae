package com.syvetor.business.cocos.feed_display_support;

import android.app.Activity;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The ads a page asked for, by the page's ad key: loads them and reports each event to the page's
 * callback as JSON (the ad key and the event's status, under the page protocol's keys).
 */
public abstract class AdSupport {

    protected final Activity activity;
    protected final HashMap<String, AdWorker> workers = new HashMap<>();

    protected AdSupport(Activity activity) {
        this.activity = activity;
    }

    /** Loads the ad of params' position; showedStatus is the status its showing reports. */
    protected AdWorker loadAd(JSONObject params, FeedAdCallback callback, ViewGroup container, int showedStatus) throws JSONException {
        String adKey = adKey(params);
        String position = params.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdWorker old = workers.remove(adKey);
        if (old != null) {
            old.destroy();
        }
        AdWorkerParams workerParams = new AdWorkerParams();
        workerParams.setBannerContainer(container);
        AdWorker worker = new AdWorker(activity, new SceneAdRequest(position), workerParams, new IAdListener() {
            private void report(int status, String msg) {
                JSONObject event = new JSONObject();
                try {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adKey);
                    if (msg != null) {
                        event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    }
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.call(event.toString());
            }

            @Override
            public void onAdLoaded() {
                report(FeedAdCallback.STATUS_LOADED, null);
            }

            @Override
            public void onAdFailed(String msg) {
                report(FeedAdCallback.STATUS_FAILED, msg);
            }

            @Override
            public void onAdClicked() {
                report(FeedAdCallback.STATUS_CLICKED, null);
            }

            @Override
            public void onAdShowed() {
                report(showedStatus, null);
            }

            @Override
            public void onAdShowFailed() {
                report(FeedAdCallback.STATUS_FAILED, null);
            }

            @Override
            public void onAdClosed() {
                report(FeedAdCallback.STATUS_CLOSED, null);
            }

            @Override
            public void onSkippedVideo() {
                report(FeedAdCallback.STATUS_SKIPPED, null);
            }

            @Override
            public void onVideoFinish() {
                report(FeedAdCallback.STATUS_VIDEO_FINISH, null);
            }

            @Override
            public void onStimulateSuccess() {
                report(FeedAdCallback.STATUS_REWARD, null);
            }

            @Override
            public void onRewardFinish() {
                report(FeedAdCallback.STATUS_REWARD_FINISH, null);
            }
        });
        workers.put(adKey, worker);
        worker.load();
        return worker;
    }

    protected static String adKey(JSONObject params) {
        return params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Counts the page's "get" of its ad; false when the ad key is not one of these ads. */
    public boolean trackGet(JSONObject params) {
        AdWorker worker = workers.get(adKey(params));
        if (worker == null) {
            return false;
        }
        worker.trackMGet();
        return true;
    }

    /** Counts the page's "prepare" of its ad; false when the ad key is not one of these ads. */
    public boolean trackPrepare(JSONObject params) {
        AdWorker worker = workers.get(adKey(params));
        if (worker == null) {
            return false;
        }
        worker.trackMPrepare();
        return true;
    }

    public void destroy() {
        for (AdWorker worker : workers.values()) {
            worker.destroy();
        }
        workers.clear();
    }
}
