package com.syvetor.vipgift.application;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.crashreport.CrashReporter;
import com.syvetor.business.net.NetWorkChangeBroadcastReceiver;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AppInstallReceiver;

/**
 * Starts the app's SDKs and receivers in the main process.
 */
public class MainProcessAppProxy extends AppProxy {

    public MainProcessAppProxy(Application application) {
        super(application);
    }

    @Override
    public void init() {
        ARouter.init(application);
        CrashReporter.getInstance().init(application);
        AdCore.setThirdPartyStatistics(new AdStatistics());
        application.registerReceiver(new NetWorkChangeBroadcastReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        IntentFilter installFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        installFilter.addDataScheme("package");
        application.registerReceiver(new AppInstallReceiver(), installFilter);
    }

    public void beforeDeviceActivate() {
        AdCore.track("device_activate", null);
    }

    public void onMainActivityCreated() {
        AdCore.track("main_activity_created", null);
    }
}
