package com.syvetor.business.web;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.syvetor.base.utils.BrowserUtils;
import com.syvetor.business.view.BaseWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Set-up, script calls, url handling, POST loading and release of the app's web views.
 */
public class WebUtils {

    /**
     * Turns on JavaScript and DOM storage, adds the app to the user agent, and lets a debug build
     * debug the page.
     */
    public static void init(Context context, BaseWebView webView, boolean debug) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(settings.getUserAgentString() + " " + context.getPackageName());
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    public static void setupWebView(Context context, BaseWebView webView, boolean debug) {
        init(context, webView, debug);
    }

    /**
     * Runs a script in the page (DWebView hands it to the main thread).
     */
    public static void callJs(BaseWebView webView, String script) {
        if (webView != null && !TextUtils.isEmpty(script)) {
            webView.evaluateJavascript(script);
        }
    }

    /**
     * Opens a url that is not http(s) with the app that takes it.
     *
     * @return true when the url was opened outside the web view
     */
    public static boolean shouldHandleUrl(Context context, String url) {
        return !TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")
                && BrowserUtils.canOpen(context, url);
    }

    public static boolean handleUrl(Activity activity, String url) {
        return shouldHandleUrl(activity, url);
    }

    public static boolean interceptUrl(Context context, String url) {
        return shouldHandleUrl(context, url);
    }

    /**
     * @return true for a page whose title is not its own (no url, or not an http(s) page)
     */
    public static boolean isInterceptUrl(String url) {
        return TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * Loads the url by POST with the params as the form body.
     */
    public static void postUrl(BaseWebView webView, String url, JSONObject params) {
        if (webView == null || url == null) {
            return;
        }
        StringBuilder body = new StringBuilder();
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(encode(key)).append('=').append(encode(String.valueOf(params.opt(key))));
            }
        }
        webView.postUrl(url, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void loadUrlWithParams(BaseWebView webView, String url, JSONObject params) {
        postUrl(webView, url, params);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Stops the web view, takes it out of its parent and destroys it.
     */
    public static void release(BaseWebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }

    public static void destroy(BaseWebView webView) {
        release(webView);
    }

    public static void destroyWebView(BaseWebView webView) {
        release(webView);
    }
}
