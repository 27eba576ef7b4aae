package com.telmeno.core.gdtcore.apk;

/**
 * Checks for GDT ad apps downloaded but not installed, or installed but not opened, to offer
 * installing or opening them. No GDT network runs behind the ad layer here, so it never has such an
 * app: the result is NO_APP.
 */
public class GdtApkChecker {

    public static void check(GdtApkCheckCallback callback) {
        callback.onCheckResult(GdtApkType.Type.NO_APP);
    }
}
