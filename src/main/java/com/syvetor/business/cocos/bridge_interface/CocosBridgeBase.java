package com.syvetor.business.cocos.bridge_interface;

import android.app.Activity;

import unnamed.GamePage;

/**
 * Base of the object the game's JS calls through CocosBridgeHandle.
 */
public class CocosBridgeBase {

    protected GamePage mGamePage;

    public CocosBridgeBase(GamePage gamePage) {
        mGamePage = gamePage;
    }

    public Activity getActivity() {
        return mGamePage == null ? null : mGamePage.getActivity();
    }

    public void destroy() {
        mGamePage = null;
    }
}
