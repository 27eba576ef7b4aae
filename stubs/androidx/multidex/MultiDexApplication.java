// Stand-in for AndroidX multidex's androidx.multidex.MultiDexApplication (androidx.multidex:multidex):
// the platform's Application; there is one class path here, so there are no secondary dex files to install.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
