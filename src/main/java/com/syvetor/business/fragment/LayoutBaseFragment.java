package com.syvetor.business.fragment;

import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Fragment base of the main screen's pages; the host activity forwards back presses, restarts,
 * window focus and the app's return to the foreground.
 */
public abstract class LayoutBaseFragment extends Fragment {

    /**
     * @return true when the page handled the back press
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The app was brought back to the foreground.
     */
    public void onPullBack() {
    }

    public void onRestart() {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * Runs a statistics report; a failing report never breaks the page.
     */
    protected void reportEvent(Runnable report) {
        try {
            report.run();
        } catch (Exception e) {
            Log.w(getClass().getSimpleName(), "report failed", e);
        }
    }
}
