// Stand-in for blankj utilcode's com.blankj.utilcode.util.AppUtils (utilcodex): app status listeners and
// relaunching the app through its launch intent.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Intent;

public final class AppUtils {

    private AppUtils() {
    }

    /** Listeners hear when the first activity starts (foreground) and the last one stops (background). */
    public static void registerAppStatusChangedListener(Utils.OnAppStatusChangedListener listener) {
        Utils.STATUS_LISTENERS.add(listener);
    }

    /** Starts the launch activity in a new task clearing the old one; isKillProcess ends this process. */
    public static void relaunchApp(boolean isKillProcess) {
        Application app = Utils.getApp();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
        if (isKillProcess) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
