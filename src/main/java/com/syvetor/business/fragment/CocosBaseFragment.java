/*
 * Base fragment for game pages that hands an analytics tracking call to reportEvent on resume, on
 * pause and on a taken-over back press. Two flags set through the GamePage methods control this:
 * resume and pause tracking is on by default, and back-press takeover is off until
 * enableOnBackPressed(true) is called.
 */
package com.syvetor.business.fragment;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;

import unnamed.AnalyticsManager;
import unnamed.GamePage;

public abstract class CocosBaseFragment extends LayoutBaseFragment implements GamePage {

    protected boolean callbackWhenResumAndPause = true;
    protected boolean takeOverBackPressed;

    @Override
    public void onResume() {
        super.onResume();

        if (callbackWhenResumAndPause) {
            reportEvent(() -> AnalyticsManager.getInstance().getTracker()
                    .track(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (callbackWhenResumAndPause) {
            reportEvent(() -> AnalyticsManager.getInstance().getTracker()
                    .track(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }
    }

    @Override
    public boolean onBackPressed() {
        // When taken over, the event is tracked and true is returned, so the superclass back
        // handling never runs; otherwise the superclass result is returned and nothing is tracked.
        if (takeOverBackPressed) {
            reportEvent(() -> AnalyticsManager.getInstance().getTracker()
                    .track(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void enableOnBackPressed(boolean takeOverBackPressed) {
        this.takeOverBackPressed = takeOverBackPressed;
    }

    @Override
    public void callbackWhenResumAndPause(boolean enable) {
        this.callbackWhenResumAndPause = enable;
    }
}
