package com.telmeno.core.base.services;

import com.blankj.utilcode.util.Utils;
import com.telmeno.core.support.commonsdk.aliapi.AliLoginService;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsManager;
import unnamed.SdkService;

/**
 * 服务注册表：按接口取得实现；没有实现时取接口内的 EmptyService
 */
public class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static synchronized <T> T get(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            service = create(type);
            if (service instanceof SdkService) {
                ((SdkService) service).init(Utils.getApp());
            }
            SERVICES.put(type, service);
        }
        return type.cast(service);
    }

    private static Object create(Class<?> type) {
        if (type == IUserService.class) {
            return AnalyticsManager.getInstance().getAccountManager();
        }
        if (type == IAliLoginService.class) {
            return new AliLoginService();
        }
        for (Class<?> nested : type.getDeclaredClasses()) {
            if (nested.getSimpleName().equals("EmptyService") && type.isAssignableFrom(nested)) {
                try {
                    return nested.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }
}
