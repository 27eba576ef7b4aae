package com.telmeno.core.support.commonsdk.aliapi;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果（AuthTask.authV2 的返回）
 */
public class AuthResult {
    private String resultStatus;
    private String memo;
    private String authCode;
    private String aliUserId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String value = pair.substring(index + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            String key = pair.substring(0, index);
            if (key.equals("auth_code")) {
                authCode = value;
            } else if (key.equals("user_id")) {
                aliUserId = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultMessage() {
        return memo;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAliUserId() {
        return aliUserId;
    }
}
