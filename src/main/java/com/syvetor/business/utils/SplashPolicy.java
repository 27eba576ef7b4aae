package com.syvetor.business.utils;

public class SplashPolicy {

    /**
     * Whether the splash ad is left out: ads disabled, or (when honourAdFree) an ad-free user outside a special channel.
     */
    public static boolean shouldSkip(boolean honourAdFree) {
        AppConfig config = AppConfig.getInstance();
        return config.isAdDisabled()
                || (honourAdFree && config.isAdFree() && !ChannelChecker.isSpecialChannel(AppContextHolder.getContext()));
    }
}
