package com.syvetor.business.activity;

/**
 * Options of the title bar of a {@link BaseTitleBarActivity}.
 */
public class TitleBarOptions {
}
