package com.telmeno.core.gdtcore.apk;

/**
 * Checks for GDT ad apps downloaded but not installed, or installed but not opened, to offer
 * installing or opening them (single-letter names as the code calls them). No GDT network runs
 * behind the ad layer here, so it never has such an app: the result is NO_APP.
 */
public class b {

    public static void a(a callback) {
        callback.a(GdtApkType.Type.NO_APP);
    }
}
