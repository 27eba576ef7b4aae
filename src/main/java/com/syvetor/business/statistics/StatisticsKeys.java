package com.syvetor.business.statistics;

/**
 * Property names of the statistics events.
 */
public class StatisticsKeys {

    public static final String ERROR_TYPE = "error_type";

    public static final String PATH_ID = "path_id";

    public static final String TITLE = "title";
}
