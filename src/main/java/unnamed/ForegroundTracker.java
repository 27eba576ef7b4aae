package unnamed;

import android.os.SystemClock;

/**
 * Adds up the time the app spends in the foreground.
 */
public class ForegroundTracker {

    private static final ForegroundTracker INSTANCE = new ForegroundTracker();

    private long mTotalTime;

    private long mForegroundSince = -1;

    public static ForegroundTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onForeground() {
        if (mForegroundSince < 0) {
            mForegroundSince = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void onBackground() {
        if (mForegroundSince >= 0) {
            mTotalTime += SystemClock.elapsedRealtime() - mForegroundSince;
            mForegroundSince = -1;
        }
    }

    /** Total foreground time in ms, the running foreground period included. */
    public synchronized long getUserTime() {
        return mForegroundSince < 0 ? mTotalTime : mTotalTime + SystemClock.elapsedRealtime() - mForegroundSince;
    }
}
