package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main Looper (now or later) or on a worker thread.
 */
public class BackgroundExecutor {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    /** Posts the runnable to the main Looper. */
    public static void execute(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    /** On a worker thread when inBackground, else on the main Looper. */
    public static void execute(Runnable runnable, boolean inBackground) {
        if (inBackground) {
            runInBackground(runnable);
        } else {
            execute(runnable);
        }
    }

    public static void post(Runnable runnable) {
        execute(runnable);
    }

    public static void post(Runnable runnable, boolean inBackground) {
        execute(runnable, inBackground);
    }

    public static void runOnUiThread(Runnable runnable) {
        execute(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        executeDelayed(runnable, delayMillis);
    }

    public static void runLater(Runnable runnable, long delayMillis) {
        executeDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        WORKER.execute(runnable);
    }

    public static void executeAsync(Runnable runnable) {
        runInBackground(runnable);
    }
}
