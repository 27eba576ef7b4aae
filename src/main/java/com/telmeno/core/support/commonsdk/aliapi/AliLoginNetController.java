package com.telmeno.core.support.commonsdk.aliapi;

import android.app.Application;

import com.android.volley.Response;
import com.syvetor.business.net.HttpHeaders;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝登录的网络请求：登录签名、授权绑定
 */
public class AliLoginNetController {
    private final Application application;

    public AliLoginNetController(Application application) {
        this.application = application;
    }

    public void requestLoginSign(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        HttpHeaders.post(application, "/api/ali/loginSign", new JSONObject(), listener, errorListener);
    }

    public void requestAuthBinding(String authCode, String aliUserId, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("authCode", authCode);
            body.put("aliUserId", aliUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpHeaders.post(application, "/api/ali/authBinding", body, listener, errorListener);
    }
}
