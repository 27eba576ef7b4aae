/*
 * A RelativeLayout that hosts a pull-to-refresh WebView and shows a loading view, the page or an
 * error view depending on how each load ends. After XML inflation it looks up its child views,
 * attaches chrome, web, download and scroll clients to the WebView, and builds a main-thread
 * handler and a 30-second timeout task. loadPage does nothing until both webView and webInterface
 * exist, so setWebActionListener or resetWebInterface must run before loadUrlWithParams or
 * loadUrlWithoutParams. The flags hasError, timedOut and pageLoaded are shared by loadPage, the
 * client callbacks and the timeout task, and they decide which view onPageFinished reveals.
 * release destroys the WebView and the bridge, so later loads return early.
 */
package com.syvetor.business.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.R;
import com.syvetor.business.net.HttpHeaders;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.NetworkUtils2;
import com.syvetor.business.web.BaseWebChromeClient;
import com.syvetor.business.web.BaseWebInterface;
import com.syvetor.business.web.WebActionListener;
import com.syvetor.business.web.WebUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.AppContext;
import unnamed.LogManager;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.WebRequestInterceptor;

/**
 * webview容器，可以通过此类自定义界面，但是必须包含【share_order_webView】【no_data_view】【page_loading】这3个名字的控件ID，否则加载时会出现错误
 */

public class QuanWebView extends RelativeLayout implements WebActionListener, BaseWebChromeClient.FileChooserCallback {
    /**
     * Uses the runtime class name, so subclasses log under their own name.
     */
    protected final String tag = getClass().getSimpleName();
    protected BaseWebView webView;
    protected CommonPullToRefreshWebView pullToRefreshView;
    protected String url;
    protected CommonErrorView errorView;
    protected View loadingView;
    protected View loadingGameView;
    /**
     * Delay in milliseconds between the start of a load in loadPage and the firing of
     * timeoutRunnable.
     */
    protected final long timeoutMillis = 30000;
    /**
     * Bound to the main looper and created in initLayout, so it stays null until onFinishInflate
     * has finished.
     */
    protected Handler handler;
    protected Runnable timeoutRunnable;
    protected BaseWebInterface webInterface;
    /**
     * Selects which loading view showLoadingPage reveals, while hideLoadingPage hides both of
     * them.
     */
    private boolean gameLoadingMode;
    protected boolean debugMode = AppContext.isDebug();
    /**
     * Set by onReceivedError, by a progress update while offline, and by the timeout task.
     * onPageFinished reads it to choose the error view or the content, and clears it on the error
     * path.
     */
    protected boolean hasError = false;
    // 标记请求是否超时
    protected boolean timedOut = false;
    //标记页面是否加载完成
    protected boolean pageLoaded = false;
    private LoadListener loadListener;
    private RefreshListener refreshListener;
    private ScrollListener scrollListener;
    private ReloadLoginListener reloadLoginListener;
    private ResumePauseListener resumePauseListener;
    /**
     * When true, loadPage adds the headers from HttpHeaders.buildHeaders to both the JSON
     * parameters and the header map.
     */
    protected boolean shouldAddParams = true;
    protected FeedAdContainerView feedAdContainerView;
    /**
     * A JSON object string whose keys are merged into the load parameters. Only loadUrlWithParams
     * sets it, so loadUrlWithoutParams reuses whatever value was set before.
     */
    private String extraParams;

    /**
     * Forwards the chrome client's file-chooser request. When no listener is set, the callback is
     * not passed on anywhere.
     */
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> filePathCallback, String acceptType) {
        if (fileChooserListener != null) {
            fileChooserListener.openFileChooserCallBack(filePathCallback, acceptType);
        }
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
        if (fileChooserListener != null) {
            fileChooserListener.showFileChooserCallBack(filePathCallback);
        }
    }

    /**
     * Stays null until setFileChooserListener is called, and release sets it back to null.
     */
    private BaseWebChromeClient.FileChooserCallback fileChooserListener;

    public void setFileChooserListener(BaseWebChromeClient.FileChooserCallback fileChooserListener) {
        this.fileChooserListener = fileChooserListener;
    }

    public void setResumePauseListener(ResumePauseListener listener) {
        resumePauseListener = listener;
    }

    public void setReloadLoginListener(ReloadLoginListener listener) {
        reloadLoginListener = listener;
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * Receives the flag that the bridge passes to enableOnResumeOnPause.
     */
    public interface ResumePauseListener {
        void onEnableChanged(boolean enable);
    }

    /**
     * Receives the flag that the bridge passes to enableReloadWhenLogin.
     */
    public interface ReloadLoginListener {
        void onEnableChanged(boolean enable);
    }

    /**
     * Called from onProgressChanged whenever the progress is at least 100.
     */
    public interface LoadListener {
        void onLoaded();
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public interface ScrollListener {
        /**
         * Receives only the vertical scroll offset taken from BaseWebView's scroll callback.
         */
        void onScroll(int y);
    }

    public QuanWebView(Context context) {
        super(context);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When true, the page loads through WebUtils.loadUrlWithParams with the JSON parameters. When
     * false, the URL loads directly, with the header map if headers were built.
     */
    private boolean useJsBridge = true;

    /**
     * 设置加载模式
     *
     * @param value true 使用游戏加载动画
     */
    public void setGameLoadingMode(boolean value) {
        gameLoadingMode = value;
    }

    /**
     * Runs only when the view is inflated from XML. An instance built in code with the
     * constructors alone never has its views, WebView or handler set up.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //布局加载完毕
        initViews();
        initLayout();
    }


    private void initLayout() {
        createHandler();
        initRefreshTask();
    }

    private void createHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * findViewById results are used straight away, so a layout without these IDs fails here with a
     * NullPointerException.
     */
    protected void initViews() {
        errorView = findViewById(R.id.no_data_view);
        feedAdContainerView = findViewById(R.id.ad_container_view);

        // 单击重新加载
        errorView.setOnRetryClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        loadingView = findViewById(R.id.page_loading);
        loadingGameView = findViewById(R.id.page_loading_game);
        pullToRefreshView = findViewById(R.id.share_order_webView);
        // Pull-to-refresh starts disabled and is turned on only through enablePullToRefresh.
        enablePullToRefresh(false);

        initWebView();
    }

    /**
     * Takes the refreshable view from the pull-to-refresh layout only when webView is unset. After
     * a renderer rebuild, webView already holds the new instance, and this method only attaches
     * clients to it.
     */
    protected void initWebView() {
        if (webView == null) {
            webView = pullToRefreshView.getRefreshableView();
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebUtils.setupWebView(getContext().getApplicationContext(), webView, debugMode);

        webView.setWebChromeClient(new BaseWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Stops the refresh spinner and cancels the pending timeout. If the timeout
                // already fired, timedOut is cleared and the method returns, because that runnable
                // has already run.
                if (newProgress >= 100) {
                    if (loadListener != null) {
                        loadListener.onLoaded();
                    }
                    onRefreshComplete();
                    if (timedOut) {
                        timedOut = false;
                        return;
                    }

                    if (handler != null && timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                    }
                } else if (!NetworkUtils2.isNetworkConnected(getContext())) {
                    //加载进度条发生变化，检测网络已断开
                    hasError = true;
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            // URLs that WebUtils does not intercept are loaded in this same WebView, with
            // pageLoaded and hasError reset first. Returning true stops the default handling in
            // both cases.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!WebUtils.interceptUrl(getContext(), url)) {
                    pageLoaded = false;
                    hasError = false;
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                }
                return true;
            }

            // Both overloads delegate to WebRequestInterceptor. A null response lets the WebView
            // fetch the resource itself.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return WebRequestInterceptor.getInstance().interceptRequest(request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return WebRequestInterceptor.getInstance().interceptRequestUrl(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                if (debugMode) {
                    LogManager.tag(tag).d(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This flag is consumed by onPageFinished, which shows the error view instead of
                // the content.
                hasError = true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                           SslError error) {
                // Any SSL error cancels the request rather than proceeding.
                handler.cancel();
            }

            // On success it sets pageLoaded, so later retries and reloads keep the content visible
            // instead of switching to the loading view. On failure it shows the error view and
            // clears hasError for the next load.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!hasError) {
                    pageLoaded = true;
                    hideLoadingPage();
                    hideErrorView();
                    showWebView();
                    showRefreshView();
                } else {// 处理webview加载异常
                    showErrorView();
                    hideLoadingPage();
                    hideWebView();
                    hideRefreshView();
                    hasError = false;
                }
            }

            // Sends an analytics event carrying didCrash. On API 26 and above, when the renderer
            // was killed without crashing, it replaces the WebView, rebuilds the bridge,
            // reattaches the clients and reloads, then returns true to keep the app running.
            // Returning false leaves the platform's default handling, which ends the app process.
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                //检测到webview渲染进程终止，即webview处于不可用状态
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail.didCrash());
                    SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // RenderProcessGoneDetail.didCrash is available only from API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (AppContext.isDebug()) {
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + detail.didCrash());
                        ToastUtils.show(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}) + detail.didCrash());
                    }
                    if (!detail.didCrash()) {
                        // 重建webview并重新加载
                        if (webView != null) {
                            WebUtils.destroyWebView(webView);
                            webView = null;
                        }
                        webView = new BaseWebView(getContext());
                        pullToRefreshView.setRefreshContent(webView);
                        // A fixed text zoom of 100 keeps page text independent of the system font
                        // scale.
                        webView.getSettings().setTextZoom(100);
                        // The container is read before destory, so the new bridge, built by
                        // setWebActionListener against the new webView, keeps the same action
                        // listener.
                        WebActionListener container = webInterface.getContainer();
                        webInterface.destory();
                        setWebActionListener(container);

                        initWebView();
                        loadPage();
                        return true;
                    }
                    return false;
                } else {
                    return super.onRenderProcessGone(view, detail);
                }
            }
        });

        // A pull gesture reloads the current page and notifies refreshListener. The spinner is
        // stopped later, when onProgressChanged reaches 100.
        pullToRefreshView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshView) {
                if (webView != null) {
                    webView.reload();

                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
            }

        });

        // The file name is taken from Content-Disposition when the marker is found there, and
        // stays null otherwise. The download itself is delegated to the bridge.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // 获取文件名
                String filename = null;
                if (!TextUtils.isEmpty(contentDisposition)) {
                    final int i = contentDisposition.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (i >= 0) {
                        filename = contentDisposition.substring(i + 9);
                    }
                }

                try {
                    webInterface.downloadFile(filename, url);
                } catch (Exception e) {
                }
            }
        });

        // Only scrollY is passed on to the outer ScrollListener.
        webView.setScrollListener(new BaseWebView.ScrollListener() {
            @Override
            public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollListener != null) {
                    scrollListener.onScroll(scrollY);
                }
            }
        });
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * 获取当前设置的url
     */
    public String getUrl() {
        return url;
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Builds a new bridge that uses this container as its action listener.
     */
    public void resetWebInterface() {
        setWebActionListener(null);
    }

    /**
     * Does nothing before initWebView has set webView. A null listener falls back to this view,
     * and each call replaces the current bridge with a new BaseWebInterface.
     */
    public void setWebActionListener(WebActionListener listener) {
        if (webView == null) {
            return;
        }

        if (listener == null) {
            webInterface = new BaseWebInterface(getContext(), webView, this);
        } else {
            webInterface = new BaseWebInterface(getContext(), webView, listener);
        }
        webView.setJavascriptInterface(webInterface);
    }

    /**
     * When it fires, the error view is shown. hasError stays true, so an onPageFinished for the
     * same load also ends on the error view.
     */
    protected void initRefreshTask() {
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                timedOut = true;
                hasError = true;
                if (pullToRefreshView != null) {
                    pullToRefreshView.onRefreshComplete();
                }
                hideWebView();
                hideLoadingPage();
                showErrorView();
            }
        };
    }

    /**
     * Stores the URL and the load options, then loads through the JS bridge path.
     */
    public void loadUrlWithParams(String url, String extraParams, boolean shouldAddParams) {
        this.url = url;
        useJsBridge = true;
        this.shouldAddParams = shouldAddParams;
        this.extraParams = extraParams;
        loadPage();
    }

    /**
     * extraParams is left unchanged, and only the header map is used for the direct load.
     */
    public void loadUrlWithoutParams(String url, boolean shouldAddParams) {
        useJsBridge = false;
        this.url = url;
        this.shouldAddParams = shouldAddParams;
        loadPage();
    }

    /**
     * Returns early without a WebView or bridge. Before the first successful load it shows the
     * loading view. It always restarts the timeout, removing any pending one first so at most one
     * stays scheduled.
     */
    protected void loadPage() {
        if (webView == null || webInterface == null) {
            return;
        }

        if (!pageLoaded) {
            hasError = false;
            showLoadingPage();
            hideErrorView();
            hideWebView();
        }

        onRefreshComplete();
        if (null != handler && null != timeoutRunnable) {
            timedOut = false;
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, timeoutMillis);
        }
        try {
            // parameters feeds the JS bridge path, while map feeds the header argument of the
            // direct loadUrl.
            JSONObject parameters = new JSONObject();
            HashMap<String, String> map = new HashMap<>();
            if (shouldAddParams) {
                parameters.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HttpHeaders.buildHeaders(getContext().getApplicationContext()));
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HttpHeaders.buildHeaders(getContext()).toString());
            }

            // Keys in extraParams overwrite header keys with the same name. For example,
            // "{\"a\":1}" adds a=1. Invalid JSON throws a JSONException, caught below, so no load
            // starts while the timeout is already posted.
            if (extraParams != null && !TextUtils.isEmpty(extraParams)) {
                JSONObject jsonObject = new JSONObject(extraParams);
                Iterator<String> paramsKeys = jsonObject.keys();
                while (paramsKeys.hasNext()) {
                    String keyStr = paramsKeys.next();
                    parameters.put(keyStr, jsonObject.get(keyStr));
                }
            }

            // On the direct path, the header map is attached only when the serialized parameters
            // pass this check. Otherwise the plain loadUrl runs.
            if (useJsBridge) {
                WebUtils.loadUrlWithParams(webView, url, parameters);
            } else {
                String jsonParam = parameters.toString();
                if (jsonParam != null && !TextUtils.isEmpty(jsonParam) &&
                        !jsonParam.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    webView.loadUrl(url, map);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url, map);
                } else {
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            }
        } catch (Exception e) {
        }
    }

    public boolean canGoBack() {
        if (null != webView) {
            return webView.canGoBack();
        }
        return false;
    }

    public void goBack() {
        if (null != webView) {
            webView.goBack();
        }
    }

    public void reloadWebView() {
        if (null != webView) {
            webView.reload();
        }
    }

    protected void showWebView() {
        ViewAnimUtils.show(webView);
    }

    protected void hideWebView() {
        ViewAnimUtils.hide(webView);
    }

    protected void showRefreshView() {
        ViewAnimUtils.show(pullToRefreshView);
    }

    protected void hideRefreshView() {
        ViewAnimUtils.hide(pullToRefreshView);
    }

    /**
     * Shows the game animation or the normal loading view, according to gameLoadingMode.
     */
    @Override
    public void showLoadingPage() {
        if (gameLoadingMode) {
            ViewAnimUtils.show(loadingGameView);
        } else {
            ViewAnimUtils.show(loadingView);
        }
    }

    private void hideGameLoading() {
        ViewAnimUtils.hide(loadingGameView);
    }

    /**
     * The normal loading view hides at once. The game view hides after 500 ms through this view's
     * own message queue, which does not depend on handler.
     */
    @Override
    public void hideLoadingPage() {
        this.postDelayed(() -> {
            hideGameLoading();
        }, 500L);
        ViewAnimUtils.hide(loadingView);
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if (null != pullToRefreshView) {
            pullToRefreshView.setEnableRefresh(enable);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        if (null != reloadLoginListener) {
            reloadLoginListener.onEnableChanged(enable);
        }
    }

    /**
     * enableOnBackPressed, enableUploadAdSdkStatistic and the other empty overrides below do
     * nothing in this class.
     */
    @Override
    public void enableOnBackPressed(boolean enable) {
    }

    @Override
    public void enableUploadAdSdkStatistic(boolean enable) {
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        if (null != resumePauseListener) {
            resumePauseListener.onEnableChanged(enable);
        }
    }

    @Override
    public void pullToRefresh() {
        if (pullToRefreshView != null) {
            pullToRefreshView.autoRefresh();
        }
    }

    @Override
    public void onRefreshComplete() {
        if (pullToRefreshView != null) {
            pullToRefreshView.onRefreshComplete();
        }
    }

    protected void showErrorView() {
        ViewAnimUtils.show(errorView);
    }

    protected void hideErrorView() {
        ViewAnimUtils.hide(errorView);
    }

    @Override
    public void reload() {
        loadPage();
    }

    @Override
    public void close() {

    }

    /**
     * This container supplies no path id and no Activity, so callers through WebActionListener
     * receive null from getPathId and getActivity.
     */
    @Override
    public String getPathId() {
        return null;
    }

    @Override
    public String getPushArriveId() {
        return "";
    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public String getWebviewTitle() {
        return "";
    }

    @Override
    public void setActionButtons(String buttons) {

    }

    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        return feedAdContainerView;
    }

    /**
     * Returns {0, 0} once the pull-to-refresh view has been released.
     */
    @Override
    public int[] getWebViewLocationOnScreen() {
        int[] location = {0, 0};
        if (pullToRefreshView == null) {
            return location;
        } else {
            return pullToRefreshView.getWebViewLocationOnScreen();
        }
    }

    @Override
    public void updateCoveredActionBar(JSONObject jsonParams) {
    }

    @Override
    public void updateTipStatus(int tipType) {
    }

    /**
     * Returns null in this class.
     */
    protected JSONObject createExtraJson() {
        return null;
    }

    /**
     * Stops the refresh first, then destroys the WebView and the bridge, clears the listeners and
     * drops the timeout. Afterwards loadPage returns early because webView is null.
     */
    public void release() {
        if (pullToRefreshView != null) {
            pullToRefreshView.onRefreshComplete();
            pullToRefreshView.clearAnimation();
            pullToRefreshView = null;
        }

        if (webView != null) {
            WebUtils.destroyWebView(webView);
            webView = null;
        }

        if (webInterface != null) {
            webInterface.destory();
            webInterface = null;
        }

        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView = null;
        }

        if (errorView != null) {
            errorView.setOnRetryClickListener(null);
            errorView = null;
        }

        setLoadListener(null);
        setFileChooserListener(null);
        // Removing the pending timeout keeps it from running against views that have been
        // released.
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
        handler = null;
        timeoutRunnable = null;
    }

    /**
     * Forwards resume to the WebView. The host should call it, and onPauseView, from its own
     * lifecycle callbacks.
     */
    public void onResumeView() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void onPauseView() {
        if (webView != null) {
            webView.onPause();
        }
    }
}
