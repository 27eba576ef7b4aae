package com.syvetor.business.activity;

/**
 * Options of the title bar of a {@link BaseTitleBarActivity}; null means no title bar.
 */
public class TitleBarOptions {
}
