package com.syvetor.vipgift.application;

import android.app.Application;

import com.syvetor.business.crashreport.CrashReporter;

/**
 * A child process only needs the crash handler.
 */
public class ChildProcessAppProxy extends AppProxy {

    public ChildProcessAppProxy(Application application) {
        super(application);
    }

    @Override
    public void init() {
        CrashReporter.getInstance().init(application);
    }
}
