package com.telmeno.core.deviceActivate.operation;

public interface ActivateCallback {

    void onActivated();

    void onResult(boolean success);
}
