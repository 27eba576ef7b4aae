package com.syvetor.vipgift.router;

import android.app.Application;

import com.syvetor.business.net.HttpHeaders;

/**
 * 应用全局配置，注册到 AnalyticsManager
 */
public class AppRouterConfig {
    private final Application application;

    public AppRouterConfig(Application application) {
        this.application = application;
    }

    public String getDomain() {
        return HttpHeaders.getHost(application);
    }
}
