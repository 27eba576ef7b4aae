package com.syvetor.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IntentLauncher {

    public static void launchActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
