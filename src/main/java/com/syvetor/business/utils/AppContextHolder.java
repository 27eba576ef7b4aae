package com.syvetor.business.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;
import com.syvetor.base.utils.ApkFileUtils;
import com.syvetor.business.R;

import unnamed.AnalyticsManager;

public class AppContextHolder {
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    /**
     * The application context.
     */
    public static Context getContext() {
        return Utils.getApp();
    }

    public static Context get() {
        return getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static boolean isWeixinInstalled(Context context) {
        return isAppInstalled(context, WEIXIN_PACKAGE);
    }

    public static boolean isAvailable(Activity activity) {
        return isWeixinInstalled(activity);
    }

    public static boolean isAppInstalled(Context context) {
        return isWeixinInstalled(context);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return ApkFileUtils.isAppInstalled(context, packageName);
    }

    public static boolean isLoggedIn() {
        return AnalyticsManager.getInstance().getAccountManager().getCurrentUser() != null;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceHelper helper = PreferenceHelper.getInstance(context);
        helper.putBoolean(key, value);
        helper.apply();
    }

    /**
     * Tells the user why and offers the app's system settings page; cancelling finishes the activity when asked.
     */
    public static void showGoToSettingsDialog(Activity activity, String message, boolean finishOnCancel) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.business_go_to_settings, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                })
                .setNegativeButton(R.string.business_settings_dialog_cancel, (dialog, which) -> {
                    if (finishOnCancel) {
                        activity.finish();
                    }
                })
                .show();
    }
}
