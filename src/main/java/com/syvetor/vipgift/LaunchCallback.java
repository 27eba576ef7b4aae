package com.syvetor.vipgift;

public interface LaunchCallback {

    void onActivated();

    void onActivationFailed();
}
