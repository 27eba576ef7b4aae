/*
 * Hosts one web page in a BaseWebView, with its own title bar, loading overlay, error view,
 * progress bar and pull-to-refresh wrapper. Launch fields, filled from the Intent by ARouter
 * autowiring, configure all of these. onCreate wires the views and clients and checks the URL
 * host; loadUrl then starts a load and arms a 30-second timeout. The progress, error and finish
 * callbacks share the hasError, loadSuccess and timeout flags, and these decide whether the page
 * or the error view ends up shown. Page JavaScript calls back through the WebActionListener
 * methods, while back presses, lifecycle events and login events are forwarded to the page or
 * trigger reloads.
 */
package com.syvetor.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.base.utils.ActivityHelper;
import com.syvetor.base.utils.BitmapUtils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.base.utils.WindowUtils;
import com.syvetor.business.activity.BaseLoadingActivity;
import com.syvetor.business.dialog.PhotoSelectDialog;
import com.syvetor.business.net.HttpHeaders;
import com.syvetor.business.router.account.LoginEvent;
import com.syvetor.business.statistics.StatisticsKeys;
import com.syvetor.business.utils.AndroidBug5497Workaround;
import com.syvetor.business.utils.AppContextHolder;
import com.syvetor.business.utils.FileProviderUtils;
import com.syvetor.business.utils.Logger;
import com.syvetor.business.utils.NetworkUtils2;
import com.syvetor.business.view.AdDialogView;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.business.view.CommonActionBar;
import com.syvetor.business.view.CommonConfirmDialog;
import com.syvetor.business.view.CommonCoveredActionBar;
import com.syvetor.business.view.CommonErrorView;
import com.syvetor.business.view.CommonPageLoading;
import com.syvetor.business.view.CommonPullToRefreshWebView;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.business.view.ViewAnimUtils;
import com.syvetor.business.web.BaseWebChromeClient;
import com.syvetor.business.web.BaseWebInterface;
import com.syvetor.business.web.WebActionListener;
import com.syvetor.business.web.WebUtils;
import com.syvetor.business.web.actionbarbutton.data.ActionBarButtonList;
import com.syvetor.business.web.actionbarbutton.view.ActionBarMenuController;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.UMShareAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackgroundExecutor;
import unnamed.HostConstants;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ResourceInterceptor;
import unnamed.ResourcesManager;
import unnamed.AppContext;
import unnamed.LogManager;

/**
 * 自带标题，支持单网页加载的Activity
 */
public class CommonWebViewActivity
        extends BaseLoadingActivity
        implements WebActionListener, BaseWebChromeClient.FileChooserCallback {

    //region config
    private final boolean DEBUG = AppContext.isDebug();

    /**
     * Uses the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * When true, the line under the title bar is made INVISIBLE, which keeps its space, rather
     * than GONE.
     */
    protected boolean hideLine;

    /**
     * Caller-supplied title. When it is empty, onReceivedTitle fills it from the page. A non-empty
     * value forces showTitle to true in initView.
     */
    protected String title;

    /**
     * Address to load. initBeforeContentView replaces it with pageUrl when it is empty, and
     * checkUrlHost rewrites it in debug builds.
     */
    protected String url;

    protected String pageUrl;

    /**
     * Defaults to true, so the common headers are sent unless the Intent turns them off.
     */
    protected boolean withHead = true;

    /**
     * Selects WebUtils.postUrl with the assembled JSON body instead of a GET load.
     */
    protected boolean usePost;

    /**
     * When set and the page loaded without error, both the system back key and the title-bar back
     * button are forwarded to JavaScript. The page can toggle it through enableOnBackPressed.
     */
    protected boolean takeOverBackPressed;

    /**
     * When set, onResume and onPause each call into the page's JavaScript; the page can toggle it
     * through enableOnResumeOnPause.
     */
    protected boolean callbackWhenResumAndPause;

    /**
     * handleLoginEvent checks this flag before reloading for login event types 3, 4 and 6.
     */
    protected boolean whenLoginReloadPage;

    /**
     * Full screen hides the title bar and the status fade view, and it stops loadUrl from showing
     * the title bar again. isNeedTranslateBar also returns false when it is set.
     */
    protected boolean isFullScreen;

    /**
     * Hides the navigation bar at start and again every time the window regains focus.
     */
    protected boolean isHideNavBar;

    protected boolean showTitle;

    /**
     * Must be JSON object text. Its top-level keys are merged into the request parameters, and a
     * key that matches the header entry replaces it.
     */
    protected String postData;

    /**
     * When set, back first steps back through the WebView history and only closes the screen once
     * there is no history left.
     */
    protected boolean controlPageBack;

    protected boolean reloadWhenLogin;

    protected boolean reloadWhenLogout;

    protected int pushId;

    /**
     * When non-empty, onPageFinished wraps it together with the common headers into a snippet and
     * runs that snippet through loadUrl after every page load.
     */
    protected String injectJS;

    /**
     * Sent with analytics events and returned by getPathId.
     */
    protected String pathId;

    /**
     * Makes the title-bar back button do nothing unless JavaScript has taken over back. The system
     * back key does not check this flag.
     */
    protected boolean isZeroBuy;

    protected String pushArriveId;

    //endregion

    private final long LOAD_TIME_OUT = 30 * 1000;

    private CommonPageLoading pageLoading;
    private CommonErrorView noDataView;
    /**
     * Set to null after release in onDetachedFromWindow or onDestroy, so every later use must
     * check for null.
     */
    private BaseWebView contentWebView;
    private BaseWebInterface webAppInterface;
    private CommonActionBar mActionBar;
    /**
     * Wraps contentWebView. Pull-to-refresh stays off until the page enables it.
     */
    private CommonPullToRefreshWebView pullToRefreshWebView;
    /**
     * Inflated lazily from a ViewStub the first time the page calls updateCoveredActionBar; it is
     * null until then.
     */
    private CommonCoveredActionBar mCoveredActionBar;

    /**
     * Set by load errors, by progress updates while offline and by the timeout. onPageFinished
     * reads it to choose the error view and then resets it; back handling and reFreshData also
     * read it.
     */
    private boolean hasError=false;

    /**
     * True only after onPageFinished runs without error. Cleared whenever a new navigation or load
     * starts.
     */
    private boolean loadSuccess = false;

    /**
     * Main-looper handler that posts the timeout and progress-hide runnables. onDestroy sets it to
     * null.
     */
    private Handler handler;
    /**
     * Set by the timeout runnable so that a late 100% progress is ignored once; that progress
     * update then resets it.
     */
    private boolean timeout = false;
    private Runnable timeoutRunnable;
    private Runnable mProgressRunnable;
    private AndroidBug5497Workaround mAndroidBug5497Workaround;

    /**
     * Turns false at the first 100% progress.
     */
    private boolean isFirstLoad = true;

    /**
     * Pending chooser callbacks, one taking a single Uri and one taking a Uri array. Each is set
     * by its chooser callback and set back to null once it has been answered.
     */
    private ValueCallback<Uri> mUploadMsg;
    private ValueCallback<Uri[]> mUploadMsg5Plus;

    /**
     * Ad SDK session state: enabled by the page, started at most once, and ended in onDestroy with
     * the elapsed time.
     */
    private boolean mIsUploadAdSdkStatistic;
    private boolean mHasUploadedStatistic;
    private long mAdSdkStatisticStartTime;

    private boolean mIsGotoChasePic;

    private ProgressBar mProgressBar;

    private PhotoSelectDialog mPhotoDialog;

    /**
     * onActivityResult matches results against these request codes.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 10000;
    public static final int REQUEST_CODE_CAPTURE_CAMERA = 10001;
    /**
     * Output file for the camera. It is assigned in onGranted before the capture starts and read
     * when the capture result arrives.
     */
    private File outPutImageFile;

    /**
     * Created on the first setActionButtons call and released in onDestroy.
     */
    private ActionBarMenuController mActionBarMenuController;
    /*漂游瓶能量倒计时入口弹框与关闭时的提示*/
    private View mEnergyCountdownTip;
    /**
     * updateTipStatus adds both tips to the top activity's content view. Later tip types only hide
     * them.
     */
    private View mEnergyCountdownCloseTip;

    private FeedAdContainerView mFlAdContainer;


    public CommonWebViewActivity() {
    }

    @Override
    protected void initBeforeContentView() {
        super.initBeforeContentView();
        if (TextUtils.isEmpty(url)) {
            //url为空时使用pageUrl
            url = pageUrl;
        }

        if (isFullScreen) {
            ActivityHelper.setFullScreen(this);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isHideNavBar) {
            BarUtils.setNavBarVisibility(this, false);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshStatusBar();
        setContentView(R.layout.web_activity_common_webview);
        // Registered here and unregistered in onDestroy, so handleLoginEvent receives login
        // changes for the life of the screen.
        EventBus.getDefault().register(this);
        mAndroidBug5497Workaround = AndroidBug5497Workaround.assistActivity(this);
        handler = new Handler(Looper.getMainLooper());
        initTimeoutRunable();
        initProgressRunnable();
        initView();
        checkUrlHost();
        loadUrl();
        try {
            // Reports a page-view event with title and url. A null value is left out, because
            // JSONObject.put with null removes the key, and a JSONException only prints its stack
            // trace.
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void checkUrlHost() {
        // In release builds, reports an analytics event when url contains a certain marker. In
        // debug builds, the rest of the method rewrites the host for the test or pre-release
        // environment and shows a toast with the real host whenever url lacks the expected base
        // host.
        if (!AppContext.isDebug() && url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                properties.put(StatisticsKeys.PATH_ID, pathId);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //如果是测试版，且内部接口有以下两种情况设置成测试
        if (AppContext.isDebug()) {
            boolean isTest = HttpHeaders.isTestEnv();
            // The test environment takes precedence; the pre-release rewrite is tried only when
            // the build is not in test.
            if (isTest) {
                url = url.replace(HostConstants.PLACEHOLDER_HOST, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                boolean isPre = HttpHeaders.isPreEnv();
                if (isPre) {
                    url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            String host = HttpHeaders.getBaseHost(AppContext.isDebug());
            if (url != null && !url.contains(host)) {
                int startIndex = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // startIndex + 3 is both where the search for the end marker begins and where the
                // host substring starts. For example, a first match at index 5 gives a host
                // starting at index 8. If the first marker is absent, startIndex is -1 and the
                // search starts at index 2. No toast appears when the end marker is not found.
                int endIndex = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}), startIndex + 3);
                if (endIndex != -1) {
                    String realHost = url.substring(startIndex + 3, endIndex);
                    ToastUtils.show(CommonWebViewActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + realHost);
                }
            }
        }
    }

    private void initView() {
        // Finds the views and decides whether the title bar shows. It then creates the JS
        // interface, the chrome client, the page client and the download listener for the WebView.
        initFadeStatus();
        mFlAdContainer = findViewById(R.id.ad_container_view);
        mActionBar = findViewById(R.id.actionbar);
        View underLine = findViewById(R.id.title_bar_under_line);
        if (hideLine) {
            underLine.setVisibility(View.INVISIBLE);
        } else {
            underLine.setVisibility(View.VISIBLE);
        }

        //初始化标题栏
        mActionBar.setTitle(title);
        mActionBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBackBtn();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A non-empty title forces the title bar on, but full screen still wins; in that case the
        // status fade view is also removed from the layout.
        if (!TextUtils.isEmpty(title)) {
            showTitle = true;
        }
        if (isFullScreen) {
            hideTitle();
            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
        } else if (showTitle) {
            showTitle();
        } else {
            hideTitle();
        }

        noDataView = findViewById(R.id.no_data_view);
        noDataView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUrl();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        pageLoading = findViewById(R.id.page_loading);

        pullToRefreshWebView = findViewById(R.id.webView);
        // Pull-to-refresh starts disabled; the page enables it through enablePullToRefresh.
        enablePullToRefresh(false);
        pullToRefreshWebView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshable) {
                reFreshData();
            }
        });
        contentWebView = pullToRefreshWebView.getRefreshableView();

        // 关闭OverScroll效果
        contentWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Receives url as it stands before checkUrlHost's debug rewrite, because onCreate calls
        // initView before checkUrlHost.
        ResourcesManager.getInstance().attachWebView(contentWebView, url);
        // Must run before loadUrl, since loadUrl needs webAppInterface to be non-null.
        initWebViewInterface();
        WebUtils.init(getApplicationContext(), contentWebView, DEBUG);
        BaseWebChromeClient webChromeClient = new BaseWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (DEBUG) {
                    LogManager.getLogger(TAG).debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + newProgress);
                }
                refreshProgess(newProgress);
                if (newProgress >= 100) {
                    // The timeout has already shown the error view, so the method only clears the
                    // flag and skips the rest.
                    if (timeout) {
                        timeout = false;
                        return;
                    }

                    if (isFirstLoad) {
                        isFirstLoad = !isFirstLoad;
                    }

                    if (handler != null && timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                    }
                } else {
                    //无网络时直接判定为加载失败
                    if (!NetworkUtils2.isNetworkAvailable(getApplicationContext())) {
                        hasError = true;
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(CommonWebViewActivity.this.title)) {
                    //有标题时，优先引用原标题
                    return;
                }
                
                //1、不在拦截列表中 ，直接替换
                if (!WebUtils.isInterceptUrl(view.getUrl())) {
                    mActionBar.setTitle(title != null ? title : "");
                    CommonWebViewActivity.this.title = title;
                } else {//2、逻辑替换或者存在在拦截列表中，分场景兼容
                    // The stored title is always empty at this point because of the early return,
                    // so only a non-empty page title gets stored. Otherwise the bar shows the
                    // stored, still empty, title.
                    if (TextUtils.isEmpty(CommonWebViewActivity.this.title) && !TextUtils.isEmpty(title)) {
                        mActionBar.setTitle(title);
                        CommonWebViewActivity.this.title = title;
                    } else {
                        mActionBar.setTitle(CommonWebViewActivity.this.title);
                    }
                }
            }
        };
        contentWebView.setWebChromeClient(webChromeClient);
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //是否需要拦截本次请求
                if (WebUtils.handleUrl(CommonWebViewActivity.this, url)) {
                    return true;
                }
                loadSuccess = false;
                hasError=false;
                view.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(view, url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (DEBUG) {
                    LogManager.getLogger(TAG).debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                hasError = true;

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                    if (!hasError) {
                        loadSuccess = true;
                        //展示webview
                        hideLoadingPage();
                        hideNoDataView();
                        showContentView();
                        showRefreshWebView();
                    } else {
                        //显示错误页面
                        showNoDataView();
                        hideLoadingPage();
                        hideContentView();
                        hideRefreshWebView();
                        hasError = false;
                    }

                // Runs after every finish, whether it succeeded or not. A non-empty injectJS is
                // wrapped with the common headers JSON, in which one substring is replaced, and
                // the result is passed to view.loadUrl.
                if (!TextUtils.isEmpty(injectJS)) {
                    String startTag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String jsCode = startTag + HttpHeaders.getHeaders(CommonWebViewActivity.this).toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    jsCode += StringDecoder.decode(new byte[]{}, new byte[]{});
                    jsCode = jsCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + injectJS + StringDecoder.decode(new byte[]{}, new byte[]{});
                    jsCode += StringDecoder.decode(new byte[]{}, new byte[]{});
                    jsCode += StringDecoder.decode(new byte[]{}, new byte[]{});
                    jsCode = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsCode;
                    view.loadUrl(jsCode);
                    SensorsDataAutoTrackHelper.loadUrl2(view, jsCode);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return ResourceInterceptor.getInstance().intercept(request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return ResourceInterceptor.getInstance().intercept(url);
            }
        });
        contentWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                final CommonConfirmDialog confirmDialog = new CommonConfirmDialog(CommonWebViewActivity.this);
                String fileName="";
                if (url!=null) {
                    String[] arrays=url.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for (String item:arrays) {
                        if (!TextUtils.isEmpty(item)&&item.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // The end index is the marker's position plus its length, so the name
                            // keeps the marker itself. For example, a marker of length 4 at index
                            // 6 yields characters 0 to 9.
                            fileName=item.substring(0,item.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}))+ StringDecoder.decode(new byte[]{}, new byte[]{}).length());
                            break;
                        }
                    }
                }
                if (TextUtils.isEmpty(fileName)&&!TextUtils.isEmpty(contentDisposition)) {
                    int start=contentDisposition.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (start>=0) {
                        // Takes everything from 9 characters past the match to the end of the
                        // header value; a match at index 12 makes the name start at index 21.
                        fileName=contentDisposition.substring(start+9);
                    }
                }
                String tmpFileName;
                try {
                    tmpFileName = URLDecoder.decode(fileName, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (Exception e) {
                    tmpFileName = fileName;
                }
                final String downloadName = tmpFileName;
                String domain=url!=null? Uri.parse(url).getHost():"";
                confirmDialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                confirmDialog.setMessage(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),domain,!TextUtils.isEmpty(downloadName)? StringDecoder.decode(new byte[]{}, new byte[]{})+downloadName+ StringDecoder.decode(new byte[]{}, new byte[]{}): ""));
                confirmDialog.setConfirmText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                confirmDialog.setCancelText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                confirmDialog.setConfirmListener(new CommonConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            // Any exception from the download call is swallowed, and the dialog
                            // closes either way.
                            webAppInterface.downloadFile(downloadName,url);
                        } catch (Exception e) {
                        }
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
            }
        });
        mProgressBar = findViewById(R.id.common_webview_progressBar);
    }

    private void clickBackBtn() {
        // Handles the title-bar back button the same way onBackPressed handles the key, with three
        // differences. isZeroBuy blocks the non-JavaScript path, ad dialogs are not consulted, and
        // the final fallback is finish() rather than the default back handling.
        if (takeOverBackPressed
                && contentWebView != null
                && loadSuccess
                && !hasError) {
            WebUtils.callJs(contentWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (isZeroBuy) {
                return;
            }
            if (controlPageBack && contentWebView.canGoBack()) {
                contentWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public String getWebviewTitle(){
        return title;
    }

    @Override
    public String getPathId() {
        return pathId;
    }

    protected void showRefreshWebView() {
        ViewAnimUtils.show(pullToRefreshWebView);
    }

    protected void hideRefreshWebView() {
        ViewAnimUtils.hide(pullToRefreshWebView);
    }

    @Override
    public void enableUploadAdSdkStatistic(boolean isUploadAdSdkStatistic) {
        // Called by the page. The AdCore session starts only on the first true value, and its
        // start time is kept for onEnd. A later false clears the flag, so onDestroy then reports
        // no end.
        this.mIsUploadAdSdkStatistic = isUploadAdSdkStatistic;
        if (mIsUploadAdSdkStatistic && !mHasUploadedStatistic) {
            mHasUploadedStatistic = true;
            mAdSdkStatisticStartTime = SystemClock.elapsedRealtime();
            AdCore.onStart(title);
        }

    }

    /**
     * js更新当前页面tip的状态
     *
     * @param tipType =1:显示能量提示
     *                =2:隐藏能量提示
     *                =3:显示关闭提示
     *                =4:隐藏关闭提示
     *                其他:全部隐藏
     */
    @Override
    public void updateTipStatus(int tipType) {
        // Tips are inflated into the content view of whichever activity is on top, which is not
        // necessarily this one. Every call with 1 or 3 adds a fresh view, and the field then
        // points only at the newest one.
        switch (tipType) {
            case 1:
                try {
                    Activity activity = ActivityUtils.getTopActivity();
                    View rootView = activity.findViewById(android.R.id.content);
                    if (rootView instanceof ViewGroup) {
                        mEnergyCountdownTip = View.inflate(this, R.layout.business_common_energy_tip_layout, null);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ((ViewGroup) rootView).addView(mEnergyCountdownTip, layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 2:
                if (mEnergyCountdownTip != null) {
                    mEnergyCountdownTip.setVisibility(View.GONE);
                }
                break;
            case 3:
                //点击提示后隐藏
                try {
                    Activity activity = ActivityUtils.getTopActivity();
                    View rootView = activity.findViewById(android.R.id.content);
                    if (rootView instanceof ViewGroup) {
                        mEnergyCountdownCloseTip = View.inflate(this, R.layout.business_common_energy_close_tip_layout, null);
                        mEnergyCountdownCloseTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mEnergyCountdownCloseTip != null) {
                                    mEnergyCountdownCloseTip.setVisibility(View.GONE);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        // The close tip fills the content view, so a tap anywhere on it hides the
                        // tip.
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ((ViewGroup) rootView).addView(mEnergyCountdownCloseTip, layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                if (mEnergyCountdownCloseTip != null) {
                    mEnergyCountdownCloseTip.setVisibility(View.GONE);
                }
                break;
            default:
                if (mEnergyCountdownTip != null) {
                    mEnergyCountdownTip.setVisibility(View.GONE);
                }
                if (mEnergyCountdownCloseTip != null) {
                    mEnergyCountdownCloseTip.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        return mFlAdContainer;
    }

    /**
     * 获取contentWebView在屏幕中的显示位置
     *
     * @return 当前view的左上角坐标（x,y）
     */
    @Override
    public int[] getWebViewLocationOnScreen() {
        int[] loc = new int[]{0, 0};
        if (pullToRefreshWebView == null) {
            return loc;
        } else {
            return pullToRefreshWebView.getWebViewLocationOnScreen();
        }
    }

    @Override
    public String getPushArriveId() {
        return pushArriveId;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //获取焦点时重新隐藏底部导航栏
        if (hasFocus && isHideNavBar) {
            BarUtils.setNavBarVisibility(this, false);
        }
    }

    /**
     * 更新页面顶部的ActionBar控件样式与交互
     */
    @Override
    public void updateCoveredActionBar(JSONObject params) {
        // The first call inflates and wires the bar; later calls only bind the new config.
        createCoveredActionBarLayout();
        mCoveredActionBar.bindConfig(params);
    }

    private void refreshProgess(int newProgress) {
        // At 100, the bar is hidden after a 300 ms delay. Any lower value cancels a pending hide
        // and shows the bar, so a new load that starts within 300 ms keeps the bar visible.
        mProgressBar.setProgress(newProgress);
        if (newProgress >= 100) {
            if (handler != null && mProgressRunnable != null) {
                handler.postDelayed(mProgressRunnable, 300);
            }
        } else {
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(mProgressRunnable);
            }
            ViewAnimUtils.show(mProgressBar);
        }
    }

    /**
     * 自适应状态栏高度
     */
    private void initFadeStatus() {
        View statusFade = findViewById(R.id.common_webview_fade_status);
        NetworkUtils2.applyStatusBarPadding(getApplicationContext(), statusFade);
    }

    private void reFreshData() {
        // After an error, it reloads the URL from scratch and reports the failure with title and
        // pathId. Otherwise it passes the refresh to the page's JavaScript, and the spinner stops
        // only when the page calls onRefreshComplete.
        if (contentWebView != null) {
            if (hasError) {
                loadUrl();
                JSONObject properties = new JSONObject();
                try {
                    properties.put(StatisticsKeys.ERROR_TYPE, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    properties.put(StatisticsKeys.TITLE, title);
                    properties.put(StatisticsKeys.PATH_ID, pathId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } else {
                WebUtils.callJs(contentWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void initWebViewInterface() {
        // Returning here leaves webAppInterface null, which turns every later loadUrl into a
        // no-op.
        if (contentWebView == null) return;
        webAppInterface = new BaseWebInterface(this, contentWebView, this);
        contentWebView.setJavascriptInterface(webAppInterface);
    }

    private void initTimeoutRunable() {
        // Fires LOAD_TIME_OUT = 30 * 1000 ms, that is 30 s, after loadUrl, unless 100% progress
        // cancels it first. It shows the error view and sets timeout, so the eventual 100%
        // progress is ignored once.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (DEBUG) {
                    LogManager.getLogger(TAG).debug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                timeout = true;
                hasError = true;
                hideContentView();
                hideLoadingPage();
                hideLoadingDialog();
                showNoDataView();
            }
        };
    }

    private void initProgressRunnable() {
        // Posted 300 ms after 100% progress, to hide the bar.
        mProgressRunnable = new Runnable() {
            @Override
            public void run() {
                ViewAnimUtils.hide(mProgressBar);
            }
        };
    }

    private void loadUrl() {
        // Starts a full load: it resets the flags, shows the loading overlay, hides the content,
        // re-arms the timeout and then builds the request parameters.
        if (contentWebView != null && webAppInterface != null) {
            loadSuccess = false;
            hasError = false;
            showLoadingPage();
            onRefreshComplete();
            hideNoDataView();
            if (!isFullScreen) {
                showTitle();
            }
            hideContentView();

            if (handler != null && timeoutRunnable != null) {
                // Removing before posting keeps only one timeout pending when a retry or reload
                // arrives mid-load.
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, LOAD_TIME_OUT);
            }

            try {
                JSONObject postParams = new JSONObject();
                HashMap<String, String> headers = new HashMap<String, String>();
                // The headers go into the POST parameters under one key and, converted to a
                // string, into the GET request header map under another.
                if (withHead) {
                    postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HttpHeaders.getHeaders(getApplicationContext()));
                    headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), HttpHeaders.getHeaders(getApplicationContext()).toString());
                }
                // postData keys are copied after the headers, so a matching key overrides them.
                // Invalid JSON throws here and the load is skipped; the loading page then stays
                // until the 30 s timeout shows the error view.
                if (postData != null && !TextUtils.isEmpty(postData)) {
                    JSONObject dataParams = new JSONObject(postData);
                    Iterator<String> itor = dataParams.keys();
                    while (itor.hasNext()) {
                        String key = itor.next();
                        postParams.put(key, dataParams.get(key));
                    }
                }
                if (usePost) {
                    WebUtils.postUrl(contentWebView, url, postParams);
                } else {
                    String params = postParams.toString();
                    Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
                    // When the parameter JSON equals a fixed string, the page loads without extra
                    // headers; otherwise the header map is sent. postData keys affect only this
                    // comparison and the POST body, never the header map.
                    if (TextUtils.isEmpty(params) || params.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        contentWebView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(contentWebView, url);
                    } else {
                        contentWebView.loadUrl(url, headers);
                        SensorsDataAutoTrackHelper.loadUrl2(contentWebView, url, headers);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showContentView() {
        ViewAnimUtils.show(contentWebView);
    }

    private void hideContentView() {
        ViewAnimUtils.hide(contentWebView);
    }

    @Override
    public void showLoadingPage() {
        ViewAnimUtils.show(pageLoading);
    }

    @Override
    public void hideLoadingPage() {
        ViewAnimUtils.hide(pageLoading);
    }

    private void showNoDataView() {
        ViewAnimUtils.show(noDataView);
    }

    private void hideNoDataView() {
        ViewAnimUtils.hide(noDataView);
    }

    private void showTitle() {
        ViewAnimUtils.show(mActionBar);
    }

    private void hideTitle() {
        ViewAnimUtils.hide(mActionBar);
    }

    @Override
    public void enablePullToRefresh(boolean enablePullToRefresh) {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.setEnableRefresh(enablePullToRefresh);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean whenLoginReloadPage) {
        this.whenLoginReloadPage = whenLoginReloadPage;
    }

    @Override
    public void enableOnResumeOnPause(boolean callbackWhenResumAndPause) {
        this.callbackWhenResumAndPause = callbackWhenResumAndPause;
    }

    @Override
    public void enableOnBackPressed(boolean takeOverBackPressed) {
        this.takeOverBackPressed = takeOverBackPressed;
    }

    @Override
    public void pullToRefresh() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.autoRefresh();
        }
    }

    @Override
    public void onRefreshComplete() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.onRefreshComplete();
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setActionButtons(String stringConfig) {
        if (isDestroyed()) {
            return;
        }
        if (mActionBarMenuController == null) {
            mActionBarMenuController = new ActionBarMenuController(getApplicationContext());
        }
        ActionBarButtonList buttonList = JSON.parseObject(stringConfig, ActionBarButtonList.class);
        if (mCoveredActionBar != null && mCoveredActionBar.getVisibility() == View.VISIBLE) {
            mActionBarMenuController.setButtons(buttonList, mCoveredActionBar.getMenuContainer(), contentWebView);
        } else {
            mActionBarMenuController.setButtons(buttonList, mActionBar.getMenuContainer(), contentWebView);
        }
    }

    @Override
    public void reload() {
        loadUrl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (callbackWhenResumAndPause) {
            WebUtils.callJs(contentWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (contentWebView != null) {
            contentWebView.onResume();
        }
        refreshStatusBar();
    }

    private void refreshStatusBar() {
        WindowUtils.setStatusBarStyle(this, isFullScreen);
        if (mCoveredActionBar != null && mCoveredActionBar.getVisibility() == View.VISIBLE) {
            //刷新自己的statusbar style
            mCoveredActionBar.refreshStyle();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (callbackWhenResumAndPause) {
            WebUtils.callJs(contentWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (contentWebView != null) {
            contentWebView.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        AdDialogView dialogView = findViewById(android.R.id.content).findViewWithTag(AdDialogView.class.getName());
        if (dialogView != null && dialogView.handleBackPress()) {
            return;
        }
        if (takeOverBackPressed
                && contentWebView != null
                && loadSuccess
                && !hasError) {
            //交由JS处理返回
            WebUtils.callJs(contentWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (controlPageBack && contentWebView.canGoBack()) {
                contentWebView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (contentWebView != null) {
            WebUtils.release(contentWebView);
            contentWebView = null;
        }
    }

    /**
     * Both chooser callbacks lead here, and only the gallery is opened.
     */
    private void showPhotoDialog() {
        getImageFromAlbum();
    }


    //相册选取图片
    protected void getImageFromAlbum() {
        Intent pickIntent = new Intent();     //跳转到系统的文件选择器界面
        pickIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The result arrives in onActivityResult with REQUEST_CODE_PICK_IMAGE.
        startActivityForResult(pickIntent, REQUEST_CODE_PICK_IMAGE);
    }

    //拍照
    protected void getImageFromCamera() {
        //跳转到系统的拍照界面
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity, shouldRequest) -> {
            shouldRequest.again(true);

        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (Environment.getExternalStorageState()
                        .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String name = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()+StringDecoder.decode(new byte[]{}, new byte[]{});
                    outPutImageFile = FileProviderUtils.createImageFile(Environment.getExternalStorageDirectory().getPath(), name);
                    Uri imageUri = FileProviderUtils.getUriForFile(CommonWebViewActivity.this,outPutImageFile);

                    Intent cameraIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    FileProviderUtils.grantUriPermission(cameraIntent, true);
                    cameraIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), imageUri);//将拍取的照片保存到指定URI
                    startActivityForResult(cameraIntent, REQUEST_CODE_CAPTURE_CAMERA);
                }

            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (!permissionsDeniedForever.isEmpty()) {
                    AppContextHolder.showGoToSettingsDialog(CommonWebViewActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                // The toast appears on every denial; the settings dialog appears only when some
                // permission was denied permanently.
                ToastUtils.show(CommonWebViewActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                ScreenUtils.setFullScreen(activity);
            }
        }).request();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        //相册选取或拍照返回
        if ((requestCode == REQUEST_CODE_PICK_IMAGE || requestCode == REQUEST_CODE_CAPTURE_CAMERA)
                && resultCode == RESULT_OK) {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        String imgPath=null;
                        if (requestCode==REQUEST_CODE_PICK_IMAGE) {
                            if (data.getData()!=null) {
                                imgPath=BitmapUtils.getPathFromUri(getApplicationContext(),data.getData());
                            }
                        } else if (requestCode==REQUEST_CODE_CAPTURE_CAMERA) {
                            if (outPutImageFile.exists()&&outPutImageFile.isFile()) {
                                imgPath=outPutImageFile.getPath();
                            }
                        }

                        Uri picUri = null;
                        if (imgPath!=null) {
                            Bitmap bm = BitmapUtils.decodeSampledBitmap(imgPath,1280,1280);
                            if (bm!=null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bm.compress(Bitmap.CompressFormat.JPEG,80, baos);
                                String picUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bm, null, null);
                                picUri = Uri.parse(picUrl);
                            }
                        }
                        // Nothing needs answering when neither callback is pending.
                        if (mUploadMsg == null && mUploadMsg5Plus == null) {
                            return;
                        }
                        // A missing file or a failed decode still answers with null, because a
                        // WebView file chooser stays blocked until its callback receives a value.
                        if (picUri == null) {
                            answerFileChooserWithNull();
                            return;
                        }
                        // The single-Uri callback takes precedence when both are set, and the
                        // callback that was answered is cleared.
                        if (mUploadMsg != null) {
                            mUploadMsg.onReceiveValue(picUri);
                            mUploadMsg = null;
                        } else {
                            mUploadMsg5Plus.onReceiveValue(new Uri[]{picUri});
                            mUploadMsg5Plus = null;
                        }
                    } catch (Exception e) {
                        answerFileChooserWithNull();
                    }
                }
            });
        } else if (resultCode == RESULT_CANCELED) {
            try {
                answerFileChooserWithNull();
            } catch (Exception e) {

            }

        }

    }

    private void answerFileChooserWithNull() {
        // Answers both pending callbacks with null and clears them; it does nothing else when none
        // is pending.
        if (mUploadMsg != null)
            mUploadMsg.onReceiveValue(null);
        if (mUploadMsg5Plus != null)
            mUploadMsg5Plus.onReceiveValue(null);
        mUploadMsg = null;
        mUploadMsg5Plus = null;
    }

    @Override
    public void onDestroy() {
        // Ends the AdCore session, then tears down the WebView, the JS interface, the pending
        // handler callbacks and the helpers.
        super.onDestroy();
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        if (mIsUploadAdSdkStatistic) {
            // The duration is elapsedRealtime minus the start time stamped in
            // enableUploadAdSdkStatistic. For example, a start at 10,000 ms and destruction at
            // 70,000 ms reports 60,000.
            AdCore.onEnd(!TextUtils.isEmpty(title) ? title : contentWebView.getTitle(), SystemClock.elapsedRealtime() - mAdSdkStatisticStartTime);
        }
        if (contentWebView != null) {
            WebUtils.release(contentWebView);
            contentWebView = null;
        }
        if (webAppInterface != null) {
            webAppInterface.destory();
            webAppInterface = null;
        }
        if (pageLoading != null) {
            pageLoading.clearAnimation();
            pageLoading = null;
        }
        if (noDataView != null) {
            noDataView.setRetryClickListener(null);
            noDataView = null;
        }
        if (handler != null) {
            // Removing both runnables keeps a late timeout or hide from touching released views.
            handler.removeCallbacks(timeoutRunnable);
            handler.removeCallbacks(mProgressRunnable);
            handler = null;
        }
        timeoutRunnable = null;

        if (mAndroidBug5497Workaround != null) {
            mAndroidBug5497Workaround.release();
            mAndroidBug5497Workaround = null;
        }

        if (mActionBarMenuController != null) {
            mActionBarMenuController.release();
            mActionBarMenuController = null;
        }
        mEnergyCountdownTip = null;
        mEnergyCountdownCloseTip = null;

    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        // Keeps the callback until onActivityResult or a cancel answers it. acceptType is ignored,
        // and the gallery is always opened.
        mUploadMsg = uploadMsg;
        showPhotoDialog();
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> uploadMsg) {
        mUploadMsg5Plus = uploadMsg;
        showPhotoDialog();
    }
    /**
     * 登录状态变化后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent event) {
        // Delivered on the main thread. Event types 3, 4 and 6 each reload through loadUrl when
        // whenLoginReloadPage is set, and any other type is ignored. Events that arrive after
        // destruction are dropped.
        if (event == null) return;
        if (isDestroyed()) return;
        switch (event.getType()) {
            case 3:
                if (whenLoginReloadPage) {
                    reload();
                }
                break;
            case 4:
                if (whenLoginReloadPage) {
                    reload();
                }
                break;
            case 6:
                if (whenLoginReloadPage) {
                    reload();
                }
                break;
        }
    }

    @Override
    protected boolean isNeedTranslateBar() {
        // Full-screen pages opt out of the translucent bar.
        return !isFullScreen;
    }

    /**
     * 创建标题栏
     */
    private void createCoveredActionBarLayout() {
        // A ViewStub can be inflated only once, so the null check guards the inflation; the
        // inflated bar is then wired by initCoveredActionBarStatus.
        if (mCoveredActionBar == null) {
            ViewStub viewStub = findViewById(R.id.vs_covered_actionbar_layout);
            viewStub.inflate();
            mCoveredActionBar = findViewById(R.id.covered_action_bar);
            initCoveredActionBarStatus();
        }
    }

    /**
     * 初始化标题栏内容
     */
    private void initCoveredActionBarStatus() {
        // The covered bar drives the regular title bar's visibility and background color and the
        // status bar icon style. The WebView's vertical scroll offset is fed to it so it can react
        // to scrolling.
        mCoveredActionBar.showBackButton();
        mCoveredActionBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBackBtn();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mCoveredActionBar.setTitleWithListener(title, new CommonCoveredActionBar.ActionBarCallback() {
            @Override
            public void onBarVisibilityChange(int visibility) {
                mActionBar.setVisibility(visibility);
            }

            @Override
            public void onBarBackgroundChange(int color) {
                mActionBar.setBackgroundColor(color);
            }

            @Override
            public void onLightStatusBar(boolean isLight) {
                WindowUtils.setStatusBarStyle(getActivity(), isLight);
            }
        });
        contentWebView.setScrollListener(new BaseWebView.ScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                mCoveredActionBar.updateScrollOffset(t);
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
