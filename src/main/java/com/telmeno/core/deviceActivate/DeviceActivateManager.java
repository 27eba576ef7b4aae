package com.telmeno.core.deviceActivate;

import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.AppContextHolder;

/**
 * Whether the server counts this device's channel as natural: the app's one flag for it, in AppConfig.
 */
public class DeviceActivateManager {

    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    public boolean isNatureChannel() {
        return AppConfig.getInstance().isNaturalChannel();
    }

    public void setNatureChannel(boolean nature) {
        AppContextHolder.putBoolean(AppContextHolder.getContext(), AppConfig.KEY_NATURE, nature);
    }
}
