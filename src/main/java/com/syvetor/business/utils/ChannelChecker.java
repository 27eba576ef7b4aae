package com.syvetor.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import unnamed.ChannelUtils;
import unnamed.HostConstants;

/**
 * Channel rules, from the app's channel and the {@link AppConfig} flags.
 */
public class ChannelChecker {

    /**
     * The install came through a bought channel: the activation did not find it natural.
     */
    public static boolean isAdChannel(Activity activity) {
        return !AppConfig.getInstance().isNaturalChannel();
    }

    /**
     * Market (store) builds: the splash ad shows under the channel's own position, ad-free or not.
     */
    public static boolean isSpecialChannel(Context context) {
        return AppConfig.getInstance().isMarketMode();
    }

    /**
     * Market builds ask for no permission at launch.
     */
    public static boolean isPermissionExempt(Activity activity) {
        return AppConfig.getInstance().isMarketMode();
    }

    /**
     * The skip-ad channel skips the launch permission step as well.
     */
    public static boolean isPermissionSkippedByChannel(Activity activity) {
        String channel = ChannelUtils.getChannel(activity);
        return !TextUtils.isEmpty(channel) && TextUtils.equals(channel, HostConstants.SKIP_AD_CHANNEL);
    }

    /**
     * A device without telephony has no phone state to ask for.
     */
    public static boolean isPermissionSkippedByDevice(Activity activity) {
        return !activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
