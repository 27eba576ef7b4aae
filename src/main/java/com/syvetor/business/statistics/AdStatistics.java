package com.syvetor.business.statistics;

/**
 * Status of the ad SDK (e.g. the splash ad shown).
 */
public class AdStatistics {

    public static final StatisticsTracker2.StatusTracker sdk = new StatisticsTracker2.StatusTracker("ad_sdk_status");
}
