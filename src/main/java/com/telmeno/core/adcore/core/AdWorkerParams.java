package com.telmeno.core.adcore.core;

import android.view.ViewGroup;

/**
 * How an AdWorker shows its ad: in a container (banner, feed, splash) or, without one, full screen.
 */
public class AdWorkerParams {

    private ViewGroup bannerContainer;
    private boolean shouldShowTTSplashAnim;
    private String adScene;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }

    public void setShouldShowTTSplashAnim(boolean shouldShowTTSplashAnim) {
        this.shouldShowTTSplashAnim = shouldShowTTSplashAnim;
    }

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }
}
