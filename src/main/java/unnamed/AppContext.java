package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

/**
 * The application context and the app's build flags.
 */
public class AppContext {

    public static Context get() {
        return Utils.getApp();
    }

    /** The app's debuggable flag (android:debuggable of the installed package). */
    public static boolean isDebug() {
        Context context = get();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether web views run an extra script after every evaluation: system property vipgift.inject. */
    public static boolean isScriptInjectionEnabled() {
        return Boolean.getBoolean("vipgift.inject");
    }
}
