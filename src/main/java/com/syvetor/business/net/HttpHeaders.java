package com.syvetor.business.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContext;
import unnamed.ChannelUtils;
import unnamed.HostConstants;

/**
 * Backend host and the common request headers (phead) of the app's own server.
 */
public class HttpHeaders {

    private static final String TAG = "HttpHeaders";

    private static RequestQueue sRequestQueue;

    public static JSONObject getHeaders(Context context) {
        JSONObject phead = new JSONObject();
        try {
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            phead.put("deviceId", TextUtils.isEmpty(deviceId) ? "unknown" : deviceId);
            phead.put("channel", ChannelUtils.getChannel(context));
            String versionName = "";
            int versionCode = 0;
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = info.versionName;
                versionCode = info.versionCode;
            } catch (Exception e) {
                Log.w(TAG, "no package info", e);
            }
            phead.put("versionName", versionName);
            phead.put("versionCode", versionCode);
            phead.put("platform", "android");
            phead.put("sdkInt", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            Log.w(TAG, "phead", e);
        }
        return phead;
    }

    public static JSONObject buildHeaders(Context context) {
        return getHeaders(context);
    }

    public static JSONObject create(Context context, boolean full) {
        return getHeaders(context);
    }

    public static JSONObject getPhead(Context context, boolean full) {
        return getHeaders(context);
    }

    /** Base URL of the backend: the system property vipgift.host, read on every call. */
    public static String getHost(Context context) {
        return System.getProperty("vipgift.host", HostConstants.HOST);
    }

    public static String getHost(boolean debug) {
        return getHost(AppContext.get());
    }

    public static String getBaseHost(boolean debug) {
        return getHost(debug);
    }

    public static boolean isTestEnv() {
        return "test".equals(System.getProperty("vipgift.env"));
    }

    public static boolean isPreEnv() {
        return "pre".equals(System.getProperty("vipgift.env"));
    }

    /** The configured (non-official) host, which the debug route builder swaps with the official one. */
    public static String getChannel(Context context) {
        return getHost(context);
    }

    /** POSTs the body, with the phead merged in, to getHost(context) + path; replies come on the main thread. */
    public static void post(Context context, String path, JSONObject body,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject data = body == null ? new JSONObject() : body;
        try {
            data.put("phead", getHeaders(context));
        } catch (JSONException e) {
            Log.w(TAG, "phead", e);
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, getHost(context) + path, data, listener, errorListener);
        request.setShouldCache(false);
        getRequestQueue(context).add(request);
    }

    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }
}
