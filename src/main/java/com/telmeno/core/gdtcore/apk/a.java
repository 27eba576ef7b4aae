package com.telmeno.core.gdtcore.apk;

/**
 * Callback of the GDT app check (single-letter names as the code calls them).
 */
public interface a {

    /** The check's result: the dialog for this type is shown (NO_APP: nothing to show). */
    void a(GdtApkType.Type type);

    /** The dialog for this type was closed. */
    void b(GdtApkType.Type type);
}
