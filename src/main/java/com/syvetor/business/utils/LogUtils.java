package com.syvetor.business.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "Vipgift";

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logd(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logi(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void info(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void log(String msg) {
        logDebug(TAG, msg);
    }

    public static void log(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }

    public static void error(String tag, Throwable throwable) {
        e(tag, String.valueOf(throwable), throwable);
    }
}
