package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.telmeno.core.csjcore.TTSplashUtil;

/**
 * Keeps the last CSJ splash ad and its view, and after the splash shrinks that view into a small
 * window at the bottom right of the screen (the splash "click-eye").
 */
public class SplashClickEyeManager {

    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();
    private static final long ANIMATION_MILLIS = 300;

    private TTSplashAd splashAd;
    private View splashView;

    public interface ClickEyeCallback {
        void onAnimationStart(int windowWidth);

        void onAnimationFinish();
    }

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void setSplashInfo(TTSplashAd splashAd, View splashView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
    }

    public TTSplashAd getSplashAd() {
        return splashAd;
    }

    /** True while the splash ad's view is still on screen to shrink. */
    public boolean isSupportSplashClickEye() {
        return splashAd != null && splashView != null && splashView.getParent() != null;
    }

    public void reset() {
        splashAd = null;
        splashView = null;
    }

    /**
     * Moves the splash view from where it is into decorView as a small window (a third of the
     * content's width, splash proportions) at the bottom right, shrinking it there; returns that view.
     */
    public View startSplashClickEyeAnimation(ViewGroup decorView, ViewGroup contentView, ClickEyeCallback callback) {
        if (splashView == null || decorView == null || contentView == null) {
            return null;
        }
        View view = splashView;
        int fromWidth = view.getWidth() > 0 ? view.getWidth() : contentView.getWidth();
        int fromHeight = view.getHeight() > 0 ? view.getHeight() : contentView.getHeight();
        int windowWidth = contentView.getWidth() / 3;
        int windowHeight = fromWidth > 0 ? windowWidth * fromHeight / fromWidth : windowWidth;
        int margin = windowWidth / 10;
        TTSplashUtil.removeFromParent(view);
        view.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(windowWidth, windowHeight);
        lp.leftMargin = contentView.getWidth() - windowWidth - margin;
        lp.topMargin = contentView.getHeight() - windowHeight - margin;
        decorView.addView(view, lp);
        if (callback != null) {
            callback.onAnimationStart(windowWidth);
        }
        float scaleX = windowWidth > 0 && fromWidth > 0 ? (float) fromWidth / windowWidth : 1f;
        float scaleY = windowHeight > 0 && fromHeight > 0 ? (float) fromHeight / windowHeight : 1f;
        view.setPivotX(windowWidth);
        view.setPivotY(windowHeight);
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        view.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_MILLIS).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onAnimationFinish();
                }
            }
        }).start();
        return view;
    }
}
