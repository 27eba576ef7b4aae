// Stand-in for Lottie's com.airbnb.lottie.LottieAnimationView (com.airbnb.android:lottie): loads the animation
// JSON from the app's assets (a failure goes to the failure listener), takes its length from the frame fields
// ip/op/fr and runs its progress 0..1 with a ValueAnimator. It draws nothing of the animation itself.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class LottieAnimationView extends AppCompatImageView {
    private LottieListener<Throwable> failureListener;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private boolean loaded;
    private float progress;

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> progress = (float) animation.getAnimatedValue());
    }

    public void setFailureListener(LottieListener<Throwable> listener) {
        this.failureListener = listener;
    }

    public void setAnimation(String assetName) {
        cancelAnimation();
        loaded = false;
        try (InputStream in = getContext().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONObject composition = new JSONObject(out.toString("UTF-8"));
            double frameRate = composition.optDouble("fr", 30);
            double frames = composition.optDouble("op", 0) - composition.optDouble("ip", 0);
            animator.setDuration(frameRate > 0 && frames > 0 ? (long) (frames / frameRate * 1000) : 0);
            loaded = true;
            setProgress(0f);
        } catch (Exception e) {
            if (failureListener == null) {
                throw new IllegalStateException("Unable to parse composition " + assetName, e);
            }
            failureListener.onResult(e);
        }
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        animator.setCurrentFraction(this.progress);
    }

    public float getProgress() {
        return progress;
    }

    public void playAnimation() {
        if (loaded) {
            animator.start();
        }
    }

    public void cancelAnimation() {
        animator.cancel();
    }
}
