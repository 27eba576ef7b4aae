package unnamed;

import android.app.Activity;

import com.syvetor.base.utils.WindowUtils;

/**
 * Switches the status bar between dark icons (light status bar) and light icons.
 */
public class StatusBarUtils {

    public static void enableLightStatusBar(Activity activity) {
        WindowUtils.setStatusBarStyle(activity, true);
    }

    public static void disableLightStatusBar(Activity activity) {
        WindowUtils.setStatusBarStyle(activity, false);
    }
}
