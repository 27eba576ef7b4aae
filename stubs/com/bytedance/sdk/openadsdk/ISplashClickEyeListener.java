// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), which can't be had here:
// the listener of a splash ad's click-eye (small window) state.
package com.bytedance.sdk.openadsdk;

public interface ISplashClickEyeListener {

    /** The splash starts shrinking into the small window. */
    void onSplashClickEyeAnimationStart();

    /** The SDK asks whether the app shows the small window; the app answers. */
    boolean isSupportSplashClickEye(boolean isSupport);

    /** The small window is done (closed): the app removes the splash view. */
    void onSplashClickEyeAnimationFinish();
}
