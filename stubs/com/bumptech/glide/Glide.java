// Stand-in for Glide 4's com.bumptech.glide.Glide: the entry point Glide.with(context).
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
