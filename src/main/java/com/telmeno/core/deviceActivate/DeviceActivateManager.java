package com.telmeno.core.deviceActivate;

import com.syvetor.business.utils.AppContextHolder;
import com.syvetor.business.utils.PreferenceHelper;

/**
 * Remembers whether the server counts this device's channel as natural.
 */
public class DeviceActivateManager {

    private static final String KEY_NATURE = "device_nature_channel";
    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    public boolean isNatureChannel() {
        return PreferenceHelper.getInstance(AppContextHolder.getContext()).getBoolean(KEY_NATURE, false);
    }

    public void setNatureChannel(boolean nature) {
        PreferenceHelper helper = PreferenceHelper.getInstance(AppContextHolder.getContext());
        helper.putBoolean(KEY_NATURE, nature);
        helper.apply();
    }
}
