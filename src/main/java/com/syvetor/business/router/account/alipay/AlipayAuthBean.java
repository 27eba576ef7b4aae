package com.syvetor.business.router.account.alipay;

/**
 * 支付宝授权结果
 */
public class AlipayAuthBean {
    private final String aliUserId;

    public AlipayAuthBean(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getAliUserId() {
        return aliUserId;
    }
}
