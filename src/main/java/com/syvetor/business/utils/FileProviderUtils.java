package com.syvetor.business.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class FileProviderUtils {

    /**
     * The file name in dir, its folders made.
     */
    public static File createImageFile(String dir, String name) {
        File file = new File(dir, name);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    public static File createFile(String dir, String name) {
        return createImageFile(dir, name);
    }

    /**
     * A file Uri of the file.
     */
    public static Uri getUriForFile(Context context, File file) {
        return Uri.fromFile(file);
    }

    public static void grantUriPermission(Intent intent, boolean writable) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | (writable ? Intent.FLAG_GRANT_WRITE_URI_PERMISSION : 0));
    }
}
