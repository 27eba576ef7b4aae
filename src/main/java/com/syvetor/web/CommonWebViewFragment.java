/*
 * Shows a routed web page in a fragment and adds lazy loading, script callbacks on lifecycle
 * changes, image upload for the page's file inputs, and reloads driven by events. onCreate injects
 * the routed arguments and registers with EventBus, and onViewCreated binds the QuanWebView and
 * settles whether loading waits for selection. firstInit wires the listeners, adjusts the URL for
 * debug hosts, loads it and sends an analytics event. The file chooser callbacks store the
 * WebView's ValueCallback and open the gallery. onActivityResult then prepares the picked or
 * captured image on a background thread and answers the pending callback.
 */
package com.syvetor.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.base.utils.BitmapUtils;
import com.syvetor.base.utils.WindowUtils;
import com.syvetor.business.dialog.PhotoSelectDialog;
import com.syvetor.business.net.HttpHeaders;
import com.syvetor.business.push.PushEvent;
import com.syvetor.business.router.account.LoginEvent;
import com.syvetor.business.statistics.StatisticsTracker;
import com.syvetor.business.utils.AppContextHolder;
import com.syvetor.business.utils.FileProviderUtils;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.business.view.QuanWebView;
import com.syvetor.business.web.BaseWebChromeClient;
import com.syvetor.business.web.WebUtils;
import com.syvetor.business.web.WebViewContainerFragment;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackgroundExecutor;
import unnamed.StatusBarUtils;
import unnamed.HostConstants;
import unnamed.ResourcesManager;
import unnamed.AnalyticsManager;
import unnamed.AppContext;

public class CommonWebViewFragment extends WebViewContainerFragment implements QuanWebView.LoadListener, BaseWebChromeClient.FileChooserCallback {

    /**
     * The two request codes let onActivityResult tell a gallery pick from a camera capture; the
     * images from both go through the same upload path.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 10000;
    public static final int REQUEST_CODE_CAPTURE_CAMERA = 10001;
    /**
     * refreshStatusBar looks for both of these substrings in the URL, and it turns on the light
     * status bar only when both are present.
     */
    private static final String KEY_HIDE_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_ENABLE_LIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * mUploadMsg holds the single-Uri callback from openFileChooserCallBack, and mUploadMsg5Plus
     * holds the array callback from showFileChooserCallBack; each is set to null once it has been
     * answered.
     */
    private ValueCallback<Uri> mUploadMsg;
    private ValueCallback<Uri[]> mUploadMsg5Plus;
    /**
     * The camera flow sets this file before it starts the capture, and onActivityResult reads it
     * back to find the photo.
     */
    private File outPutImageFile;
    private QuanWebView mQuanWebView;
    private PhotoSelectDialog mPhotoDialog;
    /**
     * Set through enableOnResumeOnPause; when true, changes in visibility, resume and pause each
     * send a script to the page.
     */
    protected boolean callbackWhenResumAndPause;
    private boolean mIsGotoChasePic;
    protected boolean takeOverBackPressed;
    /**
     * The generated injector fills these four fields from the fragment arguments during onCreate.
     */
    protected String mRedirecturl;
    protected String mTabName;
    protected boolean mIsLazyInit = false;
    protected boolean gameMode = false;
    /**
     * 是否在登陆状态改变时 重新加载  默认不重新加载
     */
    protected boolean whenLoginReloadPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything reads mRedirecturl, mTabName, mIsLazyInit or gameMode.
        // The EventBus registration here is paired with unregister in onDestroy.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mQuanWebView = view.findViewById(R.id.finance_webview);
        mQuanWebView.setGameLoadingMode(gameMode);

        //懒加载时满足懒加载
        if (getArguments() != null) {
            // A lazy fragment starts unselected, so lazyLoadProxyFragmentOnResume holds back
            // loading until it is selected. Without arguments the base value of hasSelect stays.
            hasSelect = !mIsLazyInit;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view is set up, so nothing is sent to the page
        // until the fragment has been initialized.
        if (!hasInit()) {
            return;
        }

        // Becoming visible and becoming hidden each send their own decoded script, and only when
        // the page has opted in.
        if (isVisibleToUser) {
            if (callbackWhenResumAndPause) {
                WebUtils.callJs((BaseWebView) mQuanWebView.getWebView(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (callbackWhenResumAndPause) {
                WebUtils.callJs((BaseWebView) mQuanWebView.getWebView(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void lazyFetchData() {
        super.lazyFetchData();
        WindowUtils.setImmersiveStatusBar(getActivity(), true);
        // Runs the one-time initialization after the status bar has been made immersive.
        tryInit();
    }

    @Override
    protected int layoutResID() {
        return R.layout.web_fragment_common_webview;
    }

    @Override
    public void firstInit() {
        // The order matters: the resources are prepared with the URL, and all listeners are
        // attached before loadHomeData. checkUrlHost runs first, so the URL that gets loaded is
        // the one it rewrote.
        refreshStatusBar();
        ResourcesManager.getInstance().prepare(mQuanWebView.getWebView(), mRedirecturl);
        mQuanWebView.setFileChooserListener(this);
        mQuanWebView.setLoadListener(this);
        // Pull-to-refresh starts disabled; the page can turn it on later through
        // enablePullToRefresh.
        mQuanWebView.enablePullToRefresh(false);
        mQuanWebView.setWebActionListener(this);
        mQuanWebView.setRefreshListener(new QuanWebView.RefreshListener() {
            @Override
            public void onRefresh() {

            }
        });
        checkUrlHost();
        loadHomeData();
        // Reports the tab name and URL as an analytics event. A JSON failure is only printed, and
        // initialization still completes.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mTabName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mRedirecturl);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void checkUrlHost() {
        // Release builds only: a URL that contains the decoded marker raises an extra analytics
        // event carrying the tab, the URL and a fixed decoded value.
        if (!AppContext.isDebug() && mRedirecturl != null && mRedirecturl.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mTabName);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mRedirecturl);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //域名处理
        if (AppContext.isDebug() && mRedirecturl != null) {
            if (HttpHeaders.isTestEnv()) {
                mRedirecturl = mRedirecturl.replace(HostConstants.RELEASE_HOST, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (HttpHeaders.isPreEnv()) {
                mRedirecturl = mRedirecturl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            String host = HttpHeaders.getHost(AppContext.isDebug());
            if (mRedirecturl.contains(host)) {
            }
        }
    }

    private void loadHomeData() {
        // Does nothing when the view or the URL is missing. reload and the login events reuse this
        // same load.
        if (null != mQuanWebView && mRedirecturl != null) {
            mQuanWebView.loadUrlWithoutParams(mRedirecturl, true);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false before initialization, so the host handles the key. Otherwise a script
        // takeover wins first, then web history, and only then does the host get the key.
        if (!hasInit()) {
            return false;
        }
        //后退键要求首页拦截,
        if (takeOverBackPressed && mQuanWebView != null) {
            // When the page has taken over back presses, the key is always consumed and the page
            // is told, even if web history exists.
            WebUtils.callJs((BaseWebView) mQuanWebView.getWebView(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        //如果webView可以后退就直接会回退
        if (mQuanWebView != null && mQuanWebView.canGoBack()) {
            mQuanWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onPullBack() {
        super.onPullBack();
        WebUtils.callJs((BaseWebView) mQuanWebView.getWebView(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void enableReloadWhenLogin(boolean enableReloadWhenLogin) {
        // handleLoginEvent reads this flag, but only for event type 3.
        this.whenLoginReloadPage = enableReloadWhenLogin;
    }

    @Override
    public String getWebviewTitle() {
        return mTabName;
    }

    @Override
    public void updateCoveredActionBar(JSONObject paramsJSON) {
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        // Read by onBackPressed to decide whether back presses go to the page's script.
        this.takeOverBackPressed = enable;
    }

    @Override
    public void reload() {
        loadHomeData();
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        this.callbackWhenResumAndPause = enable;
    }

    @Override
    public WebView getWebView() {
        return mQuanWebView.getWebView();
    }


    /**
     * 选择图片，目前直接打开相册
     */
    private void showPhotoDialog() {
        // Goes straight to the album; this is the only path both file chooser callbacks take.
        getImageFromAlbum();

    }

    /**
     * 选择相册图片
     */
    protected void getImageFromAlbum() {
        Intent intent = new Intent();
        // Asks for an image from external media using a decoded action and MIME type; the result
        // comes back tagged REQUEST_CODE_PICK_IMAGE.
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * 拍照取图片
     */
    protected void getImageFromCamera() {
        // Requests a decoded permission and asks again when a rationale is needed. Once it is
        // granted and the storage state matches, it creates a file named with the current time
        // under external storage, shares it through FileProvider and starts the capture. If the
        // state does not match, nothing is started.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})
        ).rationale((activity, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String path = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    outPutImageFile = FileProviderUtils.createFile(Environment.getExternalStorageDirectory().getPath(), path);
                    Uri contentProviderUri = FileProviderUtils.getUriForFile(getContext(), outPutImageFile);
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    FileProviderUtils.grantUriPermission(intent, true);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentProviderUri);
                    startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMERA);
                }
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                // A permanent denial stores false under a decoded key; the toast is shown on any
                // denial.
                if (!deniedForever.isEmpty()) {
                    AppContextHolder.putBoolean(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastUtils.show(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OK results for either request code are processed off the main thread. CANCELED answers
        // the pending callback with null, and other result codes change nothing here.
        if ((requestCode == REQUEST_CODE_PICK_IMAGE || requestCode == REQUEST_CODE_CAPTURE_CAMERA) && resultCode == Activity.RESULT_OK) {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        String filePath = null;
                        // A gallery pick resolves its content Uri to a path; a capture uses the
                        // prepared file only if it exists as a regular file.
                        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                            if (data.getData() != null) {
                                filePath = BitmapUtils.getPathFromUri(getContext().getApplicationContext(), data.getData());
                            }
                        } else {
                            if (outPutImageFile.exists() && outPutImageFile.isFile()) {
                                filePath = outPutImageFile.getPath();
                            }
                        }

                        Uri uri = null;
                        if (filePath != null) {
                            // 按最大1280x1280解码后再压缩
                            Bitmap bitmap = BitmapUtils.decodeBitmap(filePath, 1280, 1280);
                            if (bitmap != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                                uri = Uri.parse(MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, null, null));
                            }
                        }

                        // Only a pending callback is answered. The single-Uri callback takes
                        // priority over the array callback, and the one that is answered is
                        // cleared so the WebView is not called twice.
                        if (mUploadMsg != null || mUploadMsg5Plus != null) {
                            if (uri == null) {
                                answerFileChooserWithNull();
                            } else {
                                if (mUploadMsg != null) {
                                    mUploadMsg.onReceiveValue(uri);
                                    mUploadMsg = null;
                                } else {
                                    mUploadMsg5Plus.onReceiveValue(new Uri[]{uri});
                                    mUploadMsg5Plus = null;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure in this block, such as missing intent data, still answers
                        // with null so the page's file input is not left waiting.
                        answerFileChooserWithNull();
                    }
                }
            });


        } else if (resultCode == Activity.RESULT_CANCELED) {
            try {
                answerFileChooserWithNull();
            } catch (Exception e) {

            }

        }
    }

    /**
     * Sends null to every pending callback and then clears both, so a later chooser request starts
     * with no stale callback.
     */
    private void answerFileChooserWithNull() {
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
        }
        if (mUploadMsg5Plus != null) {
            mUploadMsg5Plus.onReceiveValue(null);
        }
        mUploadMsg = null;
        mUploadMsg5Plus = null;
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> valueCallback, String acceptType) {
        mUploadMsg = valueCallback;
        showPhotoDialog();
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> uploadMsg) {
        mUploadMsg5Plus = uploadMsg;
        showPhotoDialog();
    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        // Before the view is bound this returns null, and getWebViewLocationOnScreen below returns
        // {0, 0} in the same case.
        if (mQuanWebView != null) {
            return mQuanWebView.getFeedAdContainer();
        }
        return null;
    }

    @Override
    public int[] getWebViewLocationOnScreen() {
        if (mQuanWebView != null) {
            return mQuanWebView.getWebViewLocationOnScreen();
        }
        return new int[]{0, 0};
    }


    /**
     * 登录相关event处理
     *
     * @param event 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(LoginEvent event) {
        // Events that arrive before initialization or after detach are dropped. Type 3 reloads
        // only when whenLoginReloadPage is set, types 4 and 6 always reload, and all other types
        // are ignored.
        if (!hasInit()) {
            return;
        }
        if (event == null || isDetached()) {
            return;
        }
        switch (event.getType()) {
            case 3:
                // 仅在开启登录后重新加载时刷新页面
                if (!whenLoginReloadPage) {
                    return;
                }
                if (!isDetached() && mQuanWebView != null && mRedirecturl != null) {
                    loadHomeData();
                }
                break;

            case 4:
            case 6:
                loadHomeData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushEvent(PushEvent event) {
        // Push type 1 parses the stored notification JSON, logs it and passes it to a script call
        // placed between two decoded pieces. Empty or invalid JSON is skipped without notice.
        if (!hasInit()) {
            return;
        }
        if (event == null || isDetached()) {
            return;
        }
        int type = event.getType();
        if (type == 1) {
            String notificationJsonStr = AnalyticsManager.getInstance().getPushInfo().getNotificationJson();
            if (TextUtils.isEmpty(notificationJsonStr)) {
                return;
            }
            try {
                JSONObject json = new JSONObject(notificationJsonStr);
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
                WebUtils.callJs((BaseWebView) mQuanWebView.getWebView(), StringDecoder.decode(new byte[]{}, new byte[]{}) + json + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {

            }

        }

    }

    /**
     * 仅在已选中时继续懒加载
     */
    @Override
    protected void lazyLoadProxyFragmentOnResume() {
        // Stops the base lazy-load step until the fragment has been selected, as onViewCreated
        // decided.
        if (!hasSelect) {
            return;
        }
        super.lazyLoadProxyFragmentOnResume();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        refreshStatusBar();
    }

    /**
     * 全屏状态栏透明调整
     */
    private void refreshStatusBar() {
        // A null URL leaves the status bar as it is. For example, a URL with both keys switches it
        // to light, and one with only KEY_HIDE_TITLE switches it back.
        if (mRedirecturl != null) {
            if (mRedirecturl.contains(KEY_HIDE_TITLE) && mRedirecturl.contains(KEY_ENABLE_LIGHT)) {
                StatusBarUtils.enableLightStatusBar(getActivity());
            } else {
                StatusBarUtils.disableLightStatusBar(getActivity());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The script is sent only on opt-in, but the view's own resume and pause are always
        // forwarded.
        if (callbackWhenResumAndPause) {
            WebUtils.callJs((BaseWebView) mQuanWebView.getWebView(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        mQuanWebView.onResumeView();
        refreshStatusBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (callbackWhenResumAndPause) {
            WebUtils.callJs((BaseWebView) mQuanWebView.getWebView(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        mQuanWebView.onPauseView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate so no further events reach this fragment, then
        // releases the web view if it was bound.
        EventBus.getDefault().unregister(this);
        if (mQuanWebView != null) {
            mQuanWebView.release();
        }
    }

    @Override
    public void close() {
        // Sends a decoded tracking event before the base class closes the fragment.
        StatisticsTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.close();
    }

    @Override
    public String getPushArriveId() {
        return "";
    }

    /**
     * 打开或关闭 下拉刷新
     */
    @Override
    public void enablePullToRefresh(boolean enablePullToRefresh) {
        super.enablePullToRefresh(enablePullToRefresh);
        // Updates the base state and the view together so the two stay in step.
        mQuanWebView.enablePullToRefresh(enablePullToRefresh);
    }

    /**
     * 允许页面上传广告平台SDK数据，此处不处理
     */
    @Override
    public void enableUploadAdSdkStatistic(boolean enable) {
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public String getPathId() {
        return null;
    }

}
