package com.syvetor.business.view;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Shows and hides views with a short fade.
 */
public class ViewAnimUtils {
    private static final long DURATION = 200;

    public static void show(View view) {
        if (view == null || view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(DURATION);
        view.startAnimation(fadeIn);
    }

    public static void hide(View view) {
        if (view == null || view.getVisibility() == View.GONE) {
            return;
        }
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(DURATION);
        // a gone child is still drawn while its animation runs
        view.startAnimation(fadeOut);
        view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        show(view);
    }

    public static void hideView(View view) {
        hide(view);
    }
}
