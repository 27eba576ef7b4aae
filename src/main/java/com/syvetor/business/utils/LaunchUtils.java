package com.syvetor.business.utils;

public class LaunchUtils {

    /**
     * Whether the hot-start splash page is not to be opened: it would show no ad (unless forced).
     */
    public static boolean isLaunchBlocked(boolean force) {
        return !force && SplashPolicy.shouldSkip(true);
    }
}
