// Stand-in for Lottie's com.airbnb.lottie.LottieListener (com.airbnb.android:lottie): a result callback.
package com.airbnb.lottie;

public interface LottieListener<T> {
    void onResult(T result);
}
