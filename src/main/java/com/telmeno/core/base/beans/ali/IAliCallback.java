package com.telmeno.core.base.beans.ali;

public interface IAliCallback {
    void onLoginSuccessful(AliLoginInfo info);

    void onLoginFailure(String msg);
}
