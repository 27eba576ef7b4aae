package unnamed;

/**
 * Debug logging.
 */
public class LogUtils {

    public static void debug(String tag, String msg) {
        Logger.d(tag, msg);
    }
}
