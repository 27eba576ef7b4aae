package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;

import unnamed.AnalyticsManager;
import unnamed.SceneAdLauncher;

/**
 * The ad layer's scene-page calls from the pages' bridge.
 */
public class SceneAdSdk {

    private static String startFrom;

    /** Opens the scene-ad page the launch JSON names. */
    public static void launchPage(Context context, String launchJson) {
        SceneAdLauncher.launch(context, launchJson);
    }

    /** Logs the user out (the page's logout): ends the account's session and forgets where the scene-ad pages were started from. */
    public static void logout(Activity activity) {
        startFrom = null;
        AnalyticsManager.getInstance().getAccountManager().logout();
    }

    /** Remembers where the scene-ad pages were started from (handed to the pages SceneAdLauncher opens). */
    public static void setStartFrom(String from) {
        startFrom = from;
    }

    public static String getStartFrom() {
        return startFrom;
    }
}
