package com.telmeno.core.deviceActivate;

public interface DeviceActivateCallback {

    void onResult(DeviceActivateBean deviceActivateBean);
}
