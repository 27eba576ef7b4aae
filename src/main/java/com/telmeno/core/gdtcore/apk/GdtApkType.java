package com.telmeno.core.gdtcore.apk;

/**
 * What the GDT (Tencent ads) app check found: an ad app downloaded but not installed, one installed
 * but not opened, or none.
 */
public class GdtApkType {

    public enum Type {
        INSTALL, OPEN, NO_APP
    }
}
