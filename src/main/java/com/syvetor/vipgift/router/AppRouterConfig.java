package com.syvetor.vipgift.router;

import android.app.Application;

import unnamed.HostConstants;

/**
 * 应用全局配置，注册到 AnalyticsManager
 */
public class AppRouterConfig {
    public AppRouterConfig(Application application) {
    }

    /** The official host. */
    public String getDomain() {
        return HostConstants.RELEASE_HOST;
    }
}
