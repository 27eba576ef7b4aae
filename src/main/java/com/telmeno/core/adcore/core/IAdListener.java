package com.telmeno.core.adcore.core;

/**
 * Events of one ad, in the order a network gives them: loaded (or failed), showed (or show failed),
 * clicked, video finish / skipped, reward, closed.
 */
public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onSkippedVideo();

    void onVideoFinish();

    void onStimulateSuccess();

    void onRewardFinish();
}
