package com.syvetor.business.statistics;

/**
 * Property names of the share events.
 */
public class StatisticsConstants {

    public static final String SHARE_PLATFORM = "share_platform";
}
