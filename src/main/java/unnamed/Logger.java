package unnamed;

import android.util.Log;

/**
 * Debug logging; a null tag logs under "Logger".
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag == null ? "Logger" : tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }
}
