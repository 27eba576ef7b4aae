// Stand-in for Glide 4's com.bumptech.glide.request.target.Target: where a loaded resource is delivered.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.transition.Transition;

public interface Target<R> {
    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadFailed(Exception e);
}
