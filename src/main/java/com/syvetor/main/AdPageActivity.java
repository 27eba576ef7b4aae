package com.syvetor.main;

import android.app.Activity;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SplashDoneEvent;

/**
 * The hot-start splash page: it holds a SplashScreen and finishes once the splash is done.
 */
public class AdPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.main_activity_ad_page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplashDone(SplashDoneEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
