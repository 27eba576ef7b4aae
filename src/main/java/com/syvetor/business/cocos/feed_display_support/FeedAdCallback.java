package com.syvetor.business.cocos.feed_display_support;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets each event of an ad as JSON (the ad's key and the event's status, under the page protocol's
 * keys). Implementations that want single events override the on… methods and pass call to dispatch.
 */
@FunctionalInterface
public interface FeedAdCallback {

    int STATUS_LOADED = 1;
    int STATUS_FAILED = 2;
    int STATUS_SHOWED = 3;
    int STATUS_REWARD = 4;
    int STATUS_VIDEO_FINISH = 5;
    int STATUS_CLOSED = 6;
    int STATUS_CLICKED = 7;
    int STATUS_RENDERED = 8;
    int STATUS_SKIPPED = 9;
    int STATUS_REWARD_FINISH = 10;

    void call(String json);

    default void onAdLoaded(JSONObject event) {
    }

    default void onAdFail(JSONObject event) {
    }

    default void onAdRendered(JSONObject event) {
    }

    default void onAdClose(JSONObject event) {
    }

    /** Hands the event to the on… method of its status. */
    default void dispatch(String json) {
        try {
            JSONObject event = new JSONObject(json);
            switch (event.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                case STATUS_LOADED:
                    onAdLoaded(event);
                    break;
                case STATUS_FAILED:
                    onAdFail(event);
                    break;
                case STATUS_RENDERED:
                    onAdRendered(event);
                    break;
                case STATUS_CLOSED:
                    onAdClose(event);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
