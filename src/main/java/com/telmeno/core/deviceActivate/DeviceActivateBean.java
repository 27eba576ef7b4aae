package com.telmeno.core.deviceActivate;

/**
 * The server's answer to a device activation.
 */
public class DeviceActivateBean {

    public int code;
    public String activityChannel;
    public int attributionCount;
    private boolean nature;

    public DeviceActivateBean(int code, String activityChannel, int attributionCount, boolean nature) {
        this.code = code;
        this.activityChannel = activityChannel;
        this.attributionCount = attributionCount;
        this.nature = nature;
    }

    public boolean isNature() {
        return nature;
    }
}
