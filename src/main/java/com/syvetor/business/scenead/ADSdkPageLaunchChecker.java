package com.syvetor.business.scenead;

import unnamed.PageLaunchChecker;

/**
 * Page launch checker of the ad SDK pages: set to intercept when the app comes back after a long
 * interruption, so the launch page runs first.
 */
public class ADSdkPageLaunchChecker implements PageLaunchChecker {

    private boolean intercept;

    public void setIsIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
