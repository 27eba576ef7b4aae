// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), which can't be had here:
// a splash ad around its view, with the click-eye (small window) calls the app makes. Once the
// app has shrunk the view into the small window, a tap on that window closes it, as the SDK's
// close button does.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {

    private final View splashView;
    private ISplashClickEyeListener clickEyeListener;

    public TTSplashAd(View splashView) {
        this.splashView = splashView;
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    /** The app's shrink animation is done: the small window is shown until it is tapped. */
    public void splashClickEyeAnimationFinish() {
        splashView.setOnClickListener(v -> {
            if (clickEyeListener != null) {
                clickEyeListener.onSplashClickEyeAnimationFinish();
            }
        });
    }
}
