package com.syvetor.business.router.account.alipay;

public interface AlipayAuthCallback {
    void onSuccess(AlipayAuthBean bean);

    void onError(String errorMessage);

    void onCancel();
}
