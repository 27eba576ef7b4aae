package com.telmeno.core.gdtcore.apk;

/**
 * Callback of the GDT app check.
 */
public interface GdtApkCheckCallback {

    /** The check's result: the dialog for this type is shown (NO_APP: nothing to show). */
    void onCheckResult(GdtApkType.Type type);

    /** The dialog for this type was closed. */
    void onDialogClosed(GdtApkType.Type type);
}
