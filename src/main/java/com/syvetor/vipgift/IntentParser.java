package com.syvetor.vipgift;

import android.content.Intent;
import android.net.Uri;

/**
 * Reads the deep link (scheme) the app was opened with.
 */
public class IntentParser {

    private static final IntentParser INSTANCE = new IntentParser();

    public static IntentParser getInstance() {
        return INSTANCE;
    }

    public String parseScheme(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        return data == null ? null : data.toString();
    }
}
