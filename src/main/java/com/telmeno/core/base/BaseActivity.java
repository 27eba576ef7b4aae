package com.telmeno.core.base;

import android.app.Activity;

/**
 * Activity base of the SDK layer's own pages.
 */
public class BaseActivity extends Activity {
}
