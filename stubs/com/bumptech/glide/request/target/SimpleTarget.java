// Stand-in for Glide 4's com.bumptech.glide.request.target.SimpleTarget: a Target that ignores failures.
package com.bumptech.glide.request.target;

public abstract class SimpleTarget<Z> implements Target<Z> {

    @Override
    public void onLoadFailed(Exception e) {
    }
}
