package com.syvetor.business.utils;

import com.blankj.utilcode.util.Utils;
import com.syvetor.business.scenead.ADSdkPageLaunchChecker;

import unnamed.PageLaunchChecker;

/**
 * The app's settings and flags, kept in {@link PreferenceHelper} under the keys below; the defaults let the app
 * run with ads on (not ad-free, not market mode, no forced update or permission, pull-up off).
 */
public class AppConfig {
    public static final String KEY_AD_DISABLED = "app_config_ad_disabled";
    public static final String KEY_AD_FREE = "app_config_ad_free";
    public static final String KEY_CLOSE_AD = "app_config_close_ad";
    public static final String KEY_MARKET_MODE = "app_config_market_mode";
    public static final String KEY_FORCE_UPDATE = "app_config_force_update";
    public static final String KEY_FORCE_PERMISSION = "app_config_force_permission";
    public static final String KEY_IMEI_RESTRICTED = "app_config_imei_restricted";
    public static final String KEY_INTERRUPT_INTERVAL = "app_config_interrupt_interval_seconds";
    public static final String KEY_PULL_UP = "app_config_pull_up";
    public static final String KEY_INTERCEPT = "app_config_intercept";
    public static final String KEY_SILENT_MODE = "app_config_silent_mode";
    public static final String KEY_LAUNCH_GUIDE_SHOWN = "app_config_launch_guide_shown";
    public static final String KEY_STATISTICS_REPORTED = "app_config_statistics_reported";
    public static final String KEY_ECPM_UPLOADED = "app_config_ecpm_uploaded";
    public static final String KEY_WAIT_ECPM = "app_config_wait_ecpm";
    public static final String KEY_ACTIVATED = "app_config_activated";
    public static final String KEY_REACTIVATE = "app_config_reactivate";
    public static final String KEY_NATURE = "app_config_nature";
    public static final String KEY_ATTRIBUTION_COUNT = "app_config_attribution_count";
    public static final String KEY_LAST_OPEN_DATE = "app_config_last_open_date";

    private static final AppConfig INSTANCE = new AppConfig();
    private final PageLaunchChecker pageLaunchChecker = new ADSdkPageLaunchChecker();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    private PreferenceHelper prefs() {
        return PreferenceHelper.getInstance(Utils.getApp());
    }

    private boolean flag(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public PageLaunchChecker getPageLaunchChecker() {
        return pageLaunchChecker;
    }

    public int getInterruptIntervalSeconds() {
        return prefs().getInt(KEY_INTERRUPT_INTERVAL, 30);
    }

    public boolean isAdDisabled() {
        return flag(KEY_AD_DISABLED, false);
    }

    public boolean isAdFree() {
        return flag(KEY_AD_FREE, false);
    }

    public boolean isCloseAd() {
        return flag(KEY_CLOSE_AD, false);
    }

    public boolean isAdClosed() {
        return isCloseAd();
    }

    public boolean isMarketMode() {
        return flag(KEY_MARKET_MODE, false);
    }

    public boolean isForceUpdate() {
        return flag(KEY_FORCE_UPDATE, false);
    }

    public boolean isForcePermission() {
        return flag(KEY_FORCE_PERMISSION, false);
    }

    public boolean isImeiRestricted() {
        return flag(KEY_IMEI_RESTRICTED, false);
    }

    public boolean isPullUpEnabled() {
        return flag(KEY_PULL_UP, false);
    }

    public boolean isInterceptEnabled() {
        return flag(KEY_INTERCEPT, true);
    }

    public boolean isSilentMode() {
        return flag(KEY_SILENT_MODE, false);
    }

    public boolean isLaunchGuideShown() {
        return flag(KEY_LAUNCH_GUIDE_SHOWN, false);
    }

    public boolean isStatisticsReported() {
        return flag(KEY_STATISTICS_REPORTED, false);
    }

    public boolean isEcpmUploaded() {
        return flag(KEY_ECPM_UPLOADED, false);
    }

    public boolean needWaitEcpm() {
        return flag(KEY_WAIT_ECPM, false);
    }

    public boolean hasActivated() {
        return flag(KEY_ACTIVATED, false);
    }

    public boolean needReactivate() {
        return flag(KEY_REACTIVATE, false);
    }

    public boolean isNaturalChannel() {
        return flag(KEY_NATURE, false);
    }

    public void setNature(boolean nature) {
        PreferenceHelper prefs = prefs();
        prefs.putBoolean(KEY_NATURE, nature);
        prefs.putBoolean(KEY_ACTIVATED, true);
        prefs.apply();
    }

    public void setAttributionCount(int count) {
        PreferenceHelper prefs = prefs();
        prefs.putInt(KEY_ATTRIBUTION_COUNT, count);
        prefs.putBoolean(KEY_ACTIVATED, true);
        prefs.apply();
    }

    public void setLastOpenDate(String date) {
        PreferenceHelper prefs = prefs();
        prefs.putString(KEY_LAST_OPEN_DATE, date);
        prefs.apply();
    }
}
