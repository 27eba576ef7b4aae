package com.syvetor.vipgift.application;

import android.app.Application;

/**
 * What the application starts in its process.
 */
public abstract class AppProxy {

    protected final Application application;

    public AppProxy(Application application) {
        this.application = application;
    }

    public abstract void init();
}
