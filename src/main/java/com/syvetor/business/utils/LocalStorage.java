package com.syvetor.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Plain key/value storage in its own preference file.
 */
public class LocalStorage {
    private static final String FILE_NAME = "vipgift_local_storage";
    private static LocalStorage sInstance;

    private final Context context;
    private final SharedPreferences preferences;

    private LocalStorage(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized LocalStorage getInstance() {
        Context app = Utils.getApp();
        if (sInstance == null || sInstance.context != app) {
            sInstance = new LocalStorage(app);
        }
        return sInstance;
    }

    public static LocalStorage get() {
        return getInstance();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
