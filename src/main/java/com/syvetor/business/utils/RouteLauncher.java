package com.syvetor.business.utils;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouteLauncher {

    /**
     * Opens the page of a route path or uri (its query as extras).
     */
    public static void launch(String route, Context context) {
        ARouter.getInstance().build(Uri.parse(route)).navigation(context);
    }
}
