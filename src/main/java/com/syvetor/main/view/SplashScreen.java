/*
 * A splash overlay that, unless ads are skipped, starts a 12-second timeout and loads one splash
 * ad into its sdk_container. It fades out and notifies a listener once the ad closes, fails,
 * finishes, times out or is skipped. finishSplash is the single exit. The released and
 * transitioning flags, plus a visibility check, turn repeated calls from the timer, ad callbacks,
 * sticky overlay events and the countdown view into no-ops. A host can set holdSplash to defer
 * showing a loaded ad until markReady. EventBus registration follows attach and detach, and
 * detaching destroys the ad worker.
 */
package com.syvetor.main.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.business.statistics.AdStatistics;
import com.syvetor.business.statistics.StatisticsTracker;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.ChannelChecker;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.SplashPolicy;
import com.syvetor.main.AdPageActivity;
import com.syvetor.main.MainActivity;
import com.syvetor.main.R;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.csjcore.TTSplashUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallbackListener;
import unnamed.BackgroundExecutor;
import unnamed.HostConstants;
import unnamed.OverlayAdEvent;
import unnamed.SplashDoneEvent;

public class SplashScreen extends RelativeLayout implements SplashCountTimeView.CountdownFinishListener {
    private ViewGroup adContainer;
    // 操作计时器
    private CountDownTimer timer;
    /**
     * Set when finishSplash starts and cleared in hideAndFinish. Together with released, it blocks
     * a second exit while the fade is running.
     */
    private boolean transitioning = false;
    /**
     * Set by release. After that, finishSplash and onAdLoaded return at once.
     */
    private boolean released = false;
    private boolean adLoaded;
    /**
     * Updated from the sticky OverlayAdEvent and read by shouldSkipAd.
     */
    private boolean overlayAdShown;
    /**
     * Upper bound on the splash. The timer ticks every 1000 ms, but ticks do nothing.
     */
    private final int timeoutMillis = 12000;

    /**
     * True when an ad loaded while the host held the splash and was not ready yet. markReady
     * consumes it and shows the ad.
     */
    private boolean pendingShow;

    private AdWorker adWorker;
    private boolean ready;
    private boolean holdSplash;

    public SplashScreen(Context context) {
        this(context, null);
    }

    public SplashScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
        // When skipping, no timer is started and no ad is requested. The splash goes straight to
        // finishSplash.
        if (shouldSkipAd()) {
            //无广告直接跳过
            finishSplash(true, true);
        } else {
            // The timer starts before the load, so a load that never calls back still ends the
            // splash after 12 s.
            startTimer();
            loadAd();
        }
    }

    private void bindViews() {
        setClickable(true);
        adContainer = findViewById(R.id.sdk_container);
    }

    private void createTimer() {
        if (timer == null) {
            // 创建倒数计时器（开屏页最长时间12s）
            timer = new CountDownTimer(timeoutMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A timeout finishes the splash even while the load is pending. The release
                    // that follows destroys the ad worker.
                    finishSplash(true, true);

                    StatisticsTracker.trackSplashTimeout();
                }
            };
        }

    }

    public void setHoldSplash(boolean holdSplash) {
        this.holdSplash = holdSplash;
    }

    /**
     * The context must be an Activity because it is cast for showAd. Showing a held ad clears
     * pendingShow and holdSplash; otherwise the timeout timer is started.
     */
    public void markReady() {
        ready = true;
        if (pendingShow) {
            showAd(adWorker, (Activity) getContext());
            pendingShow = false;
            holdSplash = false;
        } else {
            startTimer();
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach also delivers any sticky OverlayAdEvent posted before this view
        // existed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        release(true);
    }

    private void release(boolean removeViews) {
        released = true;
        if (removeViews) {
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
        }
        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void overlayAd(OverlayAdEvent event) {
        // The sticky event is removed so it is handled once and not replayed to a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        overlayAdShown = event.shown;
        if (shouldSkipAd()) {
            cancelTimer();
            finishSplash(true, true);
        }
    }

    private boolean shouldSkipAd() {
        // A special channel never skips. For example, an ad-free user on a special channel still
        // gets the ad path.
        return (overlayAdShown || AppConfig.getInstance().isAdFree()) && !ChannelChecker.isSpecialChannel(getContext());
    }

    private void finishSplash(boolean hideImmediately, boolean useAnimation) {
        if (released || transitioning) return;
        // Returns if the view is already hidden, whether by an earlier hideAndFinish or by the
        // host.
        if (this.getVisibility() != VISIBLE) return;
        transitioning = true;
        // Hosts other than MainActivity skip the fade, always remove the ad views and post
        // SplashDoneEvent. The MainActivity path posts no event.
        if (!(getContext() instanceof MainActivity)) {
            hideAndFinish(true);
            EventBus.getDefault().post(new SplashDoneEvent());
            return;
        }
        if (useAnimation) {
            // A 500 ms fade to transparent runs before hiding. hideImmediately is passed on as
            // removeViews, so false keeps the ad container's children.
            this.animate().setDuration(500).alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    hideAndFinish(hideImmediately);
                }
            }).start();
        } else {
            hideAndFinish(hideImmediately);
        }
    }

    private void hideAndFinish(boolean removeViews) {
        setVisibility(GONE);
        // The listener is called through BackgroundExecutor rather than inline, after the view is
        // already GONE.
        BackgroundExecutor.execute(() -> notifyInvisible());
        release(removeViews);
        // Only transitioning is reset. released stays true, so finishSplash still returns on later
        // calls.
        transitioning = false;
    }

    private void notifyInvisible() {
        if (listener != null) {
            listener.onSplashScreenInVisible();
        }
    }

    private SplashInvisibleListener listener;

    public interface SplashInvisibleListener {
        void onSplashScreenInVisible();
    }

    public void setListener(SplashInvisibleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCountdownFinish() {
        finishSplash(true, true);
    }

    private void loadAd() {
        // A policy skip ends the splash before any ad request and cancels the timer started just
        // before.
        if (SplashPolicy.shouldSkip(true)) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            cancelTimer();
            finishSplash(true, true);
            return;
        }
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(adContainer);
        adWorkerParams.setShouldShowTTSplashAnim(true);
        adWorkerParams.setAdScene(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        String scene;
        // Checked in order: special channel first, then an AdPageActivity host, then the default
        // splash position.
        if (ChannelChecker.isSpecialChannel(getContext())) {
            scene = HostConstants.SPLASH_CHANNEL_POSITION;
        } else if (activity instanceof AdPageActivity) {
            scene = HostConstants.AD_PAGE_SPLASH_POSITION;
        } else {
            scene = HostConstants.SPLASH_POSITION;
        }
        adWorker = new AdWorker(getContext(), new SceneAdRequest(scene), adWorkerParams, new AdCallbackListener() {
            boolean clicked = false;

            private void onAdDone() {
                LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // hideImmediately is !A || !B, so it is false only when the ad's source type
                // matches and the platform supports click-eye. In that case the ad views are left
                // in place.
                finishSplash(!isSplashClickEyeAd() || !TTSplashUtil.isSupportSplashClickEye(), true);
            }

            private boolean isSplashClickEyeAd() {
                return adWorker != null && adWorker.getAdInfo() != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adWorker.getAdInfo().getSourceType());
            }

            @Override
            public void onAdLoaded() {
                LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Cancelled as soon as the ad loads. From here only ad callbacks, the overlay
                // event or markReady end or extend the splash.
                cancelTimer();

                // A load that arrives after the splash has finished or started fading is ignored
                // and shows nothing.
                if (released || transitioning) {
                    return;
                }
                if (shouldSkipAd()) {
                    finishSplash(true, true);
                } else if (holdSplash && !ready) {
                    pendingShow = true;
                } else {
                    showAd(adWorker, (Activity) getContext());
                }
                adLoaded = true;
            }

            @Override
            public void onAdFailed(String error) {
                LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // The timer is cancelled so it cannot fire after the failure has already ended the
                // splash.
                cancelTimer();
                finishSplash(true, true);
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                StatisticsTracker.trackAdShow();
                AdStatistics.sdk.report(-3);
            }

            @Override
            public void onAdShowFailed() {
                LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                finishSplash(true, true);
            }

            @Override
            public void onAdClosed() {
                onAdDone();
            }

            @Override
            public void onSkippedVideo() {
                onAdDone();
            }

            @Override
            public void onVideoFinish() {
                onAdDone();
            }
        });

        // Starts the request only after the callback above is built. Its callbacks read the
        // adWorker field assigned here.
        prepareAd(adWorker);
    }

    private void prepareAd(AdWorker adWorker) {
        adWorker.trackMPrepare();
        adWorker.load();
        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        StatisticsTracker.trackAdRequest();
    }

    /**
     * The activity passed here comes from casting getContext, in both onAdLoaded and markReady.
     */
    private void showAd(AdWorker adWorker, Activity activity) {
        adWorker.trackMGet();
        adWorker.show(activity);
        LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void startTimer() {
        // A fresh timer is built whenever cancelTimer has cleared the previous one.
        if (timer == null) {
            createTimer();
        }
        timer.start();
    }

    public void cancelTimer() {
        if (timer != null) {//取消splash页自动关闭计时器
            timer.cancel();
            // Cleared so the next startTimer builds a new CountDownTimer instead of reusing the
            // cancelled one.
            timer = null;
        }

    }

}
