/*
 * Shows a web page in a transparent, dialog-like activity, loading it either by POST with a JSON
 * body or by GET with optional extra headers. onCreate reads the intent, builds the views and the
 * WebView, then starts the load with a 30-second timeout posted on a Handler. The chrome client,
 * web client, timeout runnable and retry listener share the hasError, timeout and loadSuccess
 * flags, which decide whether a finished load shows the page or the error view. The activity is
 * also the page bridge's WebActionListener, and many of those callbacks do nothing or return empty
 * values.
 */
package com.syvetor.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.syvetor.business.activity.BaseLoadingActivity;
import com.syvetor.business.net.HttpHeaders;
import com.syvetor.business.utils.NetworkUtils2;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.business.view.CommonErrorView;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.business.web.BaseWebInterface;
import com.syvetor.business.web.WebActionListener;
import com.syvetor.business.web.WebUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContext;
import unnamed.LogManager;

/**
 * 弹窗样式的 WebView，支持 post 加载
 *
 */
public class CommonDialogWebViewActivity extends BaseLoadingActivity implements WebActionListener {
    /**
     * Gates the debug log lines and is passed to WebUtils.setupWebView.
     */
    private final boolean DEBUG = AppContext.isDebug();
    private final String TAG = getClass().getSimpleName();

    /**
     * Intent keys read by initData; their text comes from StringDecoder.
     */
    public static final String KEY_USE_POST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_WITH_HEAD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private View backgroundView;
    private ImageView closeButton;
    private BaseWebView contentWebView;
    protected String url;
    protected boolean usePost;
    protected boolean withHead;
    protected String data;
    protected boolean callbackWhenResumAndPause;
    protected boolean takeOverBackPressed;
    private CommonErrorView noDataView;
    /**
     * 30 * 1000 = 30000 ms, used for the first load and for every retry.
     */
    private final long LOAD_TIME_OUT = 30 * 1000;
    private Runnable timeoutRunnable;
    private Handler handler = new Handler();
    /**
     * Set by a missing network during loading, by onReceivedError and by the timeout; read when
     * progress reaches 100 to pick the page or the error view.
     */
    private boolean hasError = false;
    /**
     * True only after a load reaches 100 without an error; onBackPressed needs it before handing
     * back to the page.
     */
    private boolean loadSuccess = false;
    private BaseWebInterface webAppInterface;
    /**
     * Set when the timeout fires, so that the late progress-100 that may follow is ignored once
     * and the error view stays up.
     */
    private boolean timeout = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same fade is applied again in finish, so the dialog fades in and out.
        overridePendingTransition(R.anim.web_common_dialog_webview_alpha_in, R.anim.web_common_dialog_webview_alpha_out);
        setContentView(R.layout.web_activity_common_dialog_webview);
        // initTimeoutRunable must run before the runnable is posted below, and initView before
        // postUrlData, which loads into contentWebView.
        initData();
        initTimeoutRunable();
        initView();
        hasError = false;
        showLoadingDialog();
        hideContentView();
        // Removing first ensures only one timeout is pending at a time.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, LOAD_TIME_OUT);
        postUrlData();
    }

    /**
     * If the intent lacks these extras, usePost and withHead become true and url and data become
     * null; with no intent, the fields keep their values.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(KEY_URL);
            usePost = intent.getBooleanExtra(KEY_USE_POST, true);
            withHead = intent.getBooleanExtra(KEY_WITH_HEAD, true);
            data = intent.getStringExtra(KEY_DATA);
        }
    }

    private void initView() {
        backgroundView = findViewById(R.id.dialog_webview_layout);
        // The dim background starts fully transparent and is made opaque (255) once progress
        // reaches 100.
        backgroundView.getBackground().setAlpha(0);
        // Tapping outside the web content dismisses the dialog.
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        closeButton = findViewById(R.id.dialog_webview_close_bt);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        noDataView = findViewById(R.id.no_data_view);
        noDataView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry needs both the WebView and the bridge; it clears the flags, rearms the
                // 30 s timeout and reloads with the same url and data.
                if (contentWebView != null && webAppInterface != null) {
                    hasError = false;
                    timeout = false;
                    showLoadingDialog();
                    hideNoDataView();
                    hideContentView();
                    if (handler != null && timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                        handler.postDelayed(timeoutRunnable, LOAD_TIME_OUT);
                    }
                    postUrlData();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        contentWebView = findViewById(R.id.dialog_webview);
        contentWebView.setBackgroundColor(Color.TRANSPARENT);
        contentWebView.getBackground().setAlpha(0);
        // The JavaScript bridge is attached before WebUtils.setupWebView configures the view.
        initWebViewInterface();
        WebUtils.setupWebView(getApplicationContext(), contentWebView, DEBUG);
        contentWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (DEBUG) LogManager.getLogger(TAG).d(StringDecoder.decode(new byte[]{}, new byte[]{}) + progress);
                // At 100 the close button and background are revealed whatever the outcome, so the
                // user can always dismiss.
                if (progress >= 100) {
                    closeButton.setVisibility(View.VISIBLE);
                    backgroundView.getBackground().setAlpha(255);
                    // The timeout already showed the error view; for example, a page finishing at
                    // 35 s sees timeout set from 30 s, so clearing it and returning keeps the
                    // error shown.
                    if (timeout) {
                        timeout = false;
                        return;
                    }
                    if (!hasError) {
                        loadSuccess = true;
                        hideLoadingDialog();
                        hideNoDataView();
                        showContentView();
                    } else {
                        showNoDataView();
                        hideLoadingDialog();
                        hideContentView();
                        // Cleared after showing the error so the next load starts without a stale
                        // error.
                        hasError = false;
                    }
                    if (handler != null && timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                    }
                } else {
                    // Below 100, a lost connection marks the load as failed, so the final progress
                    // event shows the error view.
                    if (!NetworkUtils2.isNetworkAvailable(getApplicationContext())) {
                        hasError = true;
                    }
                }

            }
        });

        contentWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (DEBUG) LogManager.getLogger(TAG).d(StringDecoder.decode(new byte[]{}, new byte[]{}));
                hasError = true;
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that WebUtils handles are consumed here; any other URL is loaded in this
                // same view after the success and error flags are reset.
                if (WebUtils.shouldHandleUrl(CommonDialogWebViewActivity.this, url)) {
                    return true;
                }
                loadSuccess = false;
                hasError = false;
               view.loadUrl(url);
               SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }
        });
    }

    private void initWebViewInterface() {
        if (contentWebView == null)
            return;

        webAppInterface = new BaseWebInterface(this, contentWebView, this);
        contentWebView.setJavascriptInterface(webAppInterface);
    }

    /**
     * Sends the request: POST merges headers and data into one JSON body, while GET passes them as
     * request headers.
     */
    private void postUrlData() {
        loadSuccess = false;
        hasError = false;
        if (usePost) {
            // The local data is the JSON body; this.data is the JSON text from the intent.
            JSONObject data = new JSONObject();
            try {
                if (withHead) {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HttpHeaders.getHeaders(getApplicationContext()));
                }
                if (this.data != null && !TextUtils.isEmpty(this.data)) {
                    JSONObject dataJson = new JSONObject(this.data);
                    // Copies each top-level key of the intent JSON into the body, replacing an
                    // equal key. For example, data {"a":1} with withHead gives the header entry
                    // plus "a":1. Malformed JSON stops the merge, but the body built so far is
                    // still posted.
                    Iterator<String> iterator = dataJson.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        data.put(key, dataJson.get(key));
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WebUtils.postUrl(contentWebView, url, data);
        } else {
            // In GET mode the header JSON is sent as text and the raw data string as a separate
            // header, each under a decoded name; with neither, a plain loadUrl is used.
            HashMap<String, String> headers = new HashMap<>();
            if (withHead) {
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HttpHeaders.getHeaders(getApplicationContext()).toString());
            }
            if (this.data != null && !TextUtils.isEmpty(this.data)) {
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.data);
            }
            if (headers.isEmpty()) {
                contentWebView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(contentWebView, url);
            } else {
                contentWebView.loadUrl(url, headers);
                SensorsDataAutoTrackHelper.loadUrl2(contentWebView, url, headers);
            }
        }


    }

    private void initTimeoutRunable() {
        // On firing, marks both timeout and hasError and switches to the error view, from which
        // the user can retry.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (DEBUG) LogManager.getLogger(TAG).d(StringDecoder.decode(new byte[]{}, new byte[]{}));
                timeout = true;
                hasError = true;
                hideContentView();
                hideLoadingDialog();
                showNoDataView();
            }
        };
    }

    /**
     * The show and hide helpers change visibility only when it differs; the content uses INVISIBLE
     * so it keeps its layout, while the error view uses GONE.
     */
    private void showContentView() {
        if (contentWebView != null && contentWebView.getVisibility() != View.VISIBLE) {
            contentWebView.setVisibility(View.VISIBLE);
        }
    }

    private void hideContentView() {
        if (contentWebView != null && contentWebView.getVisibility() != View.INVISIBLE) {
            contentWebView.setVisibility(View.INVISIBLE);
        }
    }

    private void showNoDataView() {
        if (noDataView != null && noDataView.getVisibility() != View.VISIBLE) {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    private void hideNoDataView() {
        if (noDataView != null && noDataView.getVisibility() != View.GONE) {
            noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public int[] getWebViewLocationOnScreen() {
        // Returns {0, 0} once the WebView has been destroyed; the values are window coordinates
        // from getLocationInWindow.
        int[] location = {0, 0};
        if (contentWebView != null) {
            contentWebView.getLocationInWindow(location);
        }
        return location;
    }


    @Override
    public void showLoadingPage() {

    }

    @Override
    public void hideLoadingPage() {

    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void enablePullToRefresh(boolean enable) {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        // Set from the page to turn on the resume and pause script calls.
        callbackWhenResumAndPause = enable;
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        // Set from the page to let it handle the back key.
        takeOverBackPressed = enable;
    }

    @Override
    public void setActionButtons(String json) {

    }

    @Override
    public void updateCoveredActionBar(JSONObject jsonObject) {

    }

    @Override
    public String getWebviewTitle() {
        return "";
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getPathId() {
        return null;
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {

    }

    @Override
    public String getPushArriveId() {
        return null;
    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        return null;
    }

    @Override
    public void enableUploadAdSdkStatistic(boolean enable) {

    }

    @Override
    public void reload() {
        // Reloads with the same request but does not restart the timeout or show the loading
        // dialog.
        postUrlData();
    }

    @Override
    public void updateTipStatus(int tipStatus) {

    }

    /**
     * Nulls the field after destroying it, so the calls from onDetachedFromWindow and onDestroy
     * release it only once.
     */
    private void destroyWebView() {
        if (contentWebView != null) {
            WebUtils.destroy(contentWebView);
            contentWebView = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Notifies the page through a decoded script.
        if (callbackWhenResumAndPause) {
            WebUtils.callJs(contentWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (callbackWhenResumAndPause) {
            WebUtils.callJs(contentWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBackPressed() {
        // The page gets the back key only when it asked for it and loaded without error; otherwise
        // the dialog closes normally.
        if (takeOverBackPressed && contentWebView != null && loadSuccess && !hasError) {
            WebUtils.callJs(contentWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDetachedFromWindow() {
        destroyWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView();

        if (webAppInterface != null) {
            webAppInterface.destory();
            webAppInterface = null;
        }

        contentWebView = null;
        if (noDataView != null) {
            noDataView.setRetryListener(null);
            noDataView = null;
        }

        // Pending timeouts are removed before the handler is dropped, so the runnable cannot touch
        // views after destruction.
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler = null;
        }
        timeoutRunnable = null;
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the fade to the closing animation as well.
        overridePendingTransition(R.anim.web_common_dialog_webview_alpha_in, R.anim.web_common_dialog_webview_alpha_out);
    }
}
