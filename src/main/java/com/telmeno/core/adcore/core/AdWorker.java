package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.telmeno.core.adcore.ad.loader.AdInfo;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import adnetstub.StandInAdSource;
import unnamed.SplashClickEyeEvent;
import unnamed.SplashClickEyeManager;

/**
 * Loads and shows the ad of one position and hands its events to the listener until destroyed.
 * The network behind it is the stand-in ad source (stubs/adnetstub).
 */
public class AdWorker {

    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private final IAdListener listener;
    private AdLoader loader;
    private boolean destroyed;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = context;
        this.request = request;
        this.params = params == null ? new AdWorkerParams() : params;
        this.listener = listener;
    }

    public void load() {
        if (loader != null) {
            loader.getSource().destroy();
        }
        destroyed = false;
        loader = new AdLoader(request.getAdPosition(), new StandInAdSource(params.isShouldShowTTSplashAnim()));
        loader.getSource().load(context, loader.getPositionId(), events);
    }

    public void show(Activity activity) {
        if (loader == null || destroyed) {
            events.onAdShowFailed();
            return;
        }
        View adView = loader.getSource().show(activity, params, events);
        if (adView != null && params.isShouldShowTTSplashAnim()) {
            SplashClickEyeManager.getInstance().setSplashInfo(new TTSplashAd(adView), adView);
        }
    }

    public void destroy() {
        destroyed = true;
        if (loader != null) {
            loader.getSource().destroy();
        }
    }

    /** Statistics: the ad is about to be requested. */
    public void trackMPrepare() {
        AdCore.track("ad_prepare", trackProperties());
    }

    /** Statistics: the loaded ad is about to be shown. */
    public void trackMGet() {
        AdCore.track("ad_get", trackProperties());
    }

    /** The loaded ad's info, null before load. */
    public AdInfo getAdInfo() {
        return loader == null ? null : loader.getAdInfo();
    }

    /** The ad's loader. */
    public AdLoader getAdLoader() {
        return loader;
    }

    private JSONObject trackProperties() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("position", request.getAdPosition());
            properties.put("scene", params.getAdScene());
            if (loader != null) {
                properties.put("source", loader.getSource().getSourceType());
            }
        } catch (JSONException ignored) {
        }
        return properties;
    }

    /** The network's events, passed on while the worker lives. */
    private final IAdListener events = new IAdListener() {
        @Override
        public void onAdLoaded() {
            if (!destroyed && listener != null) listener.onAdLoaded();
        }

        @Override
        public void onAdFailed(String msg) {
            if (!destroyed && listener != null) listener.onAdFailed(msg);
        }

        @Override
        public void onAdClicked() {
            if (!destroyed && listener != null) listener.onAdClicked();
        }

        @Override
        public void onAdShowed() {
            if (!destroyed && listener != null) listener.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            if (!destroyed && listener != null) listener.onAdShowFailed();
        }

        @Override
        public void onAdClosed() {
            if (destroyed) return;
            if (listener != null) listener.onAdClosed();
            if (params.isShouldShowTTSplashAnim() && SplashClickEyeManager.getInstance().isSupportSplashClickEye()) {
                EventBus.getDefault().post(new SplashClickEyeEvent());
            }
        }

        @Override
        public void onSkippedVideo() {
            if (!destroyed && listener != null) listener.onSkippedVideo();
        }

        @Override
        public void onVideoFinish() {
            if (!destroyed && listener != null) listener.onVideoFinish();
        }

        @Override
        public void onStimulateSuccess() {
            if (!destroyed && listener != null) listener.onStimulateSuccess();
        }

        @Override
        public void onRewardFinish() {
            if (!destroyed && listener != null) listener.onRewardFinish();
        }
    };
}
