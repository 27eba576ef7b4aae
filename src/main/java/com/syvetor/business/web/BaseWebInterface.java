/*
 * Bridges a web page in a DWebView to native features: sharing, clipboard, login and account
 * binding, image saving, ads, dialogs, network state, keyboard height and small utilities. Page
 * scripts call these methods with a JSONObject argument. A method answers in one of three ways: by
 * returning a value, by calling CompletionHandler.complete once (or setProgressData for repeated
 * updates), or by loading a script url built from a JSON object into the web view. Screen work is
 * forwarded to the WebActionListener container, and both the container and the web view are held
 * weakly, so either may be gone by the time work runs. Ad calls have a set order: loadAdSdk
 * creates the video support before showAd can act, and loadAdView creates the feed support before
 * showAdView or hideAdView can act. destory() ends the object's life by raising a flag that
 * several methods check and by releasing ad workers and listeners.
 */
package com.syvetor.business.web;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syvetor.base.utils.ApkFileUtils;
import com.syvetor.base.utils.CryptoUtils;
import com.syvetor.base.utils.DimenUtils;
import com.syvetor.base.utils.ImageSaver;
import com.syvetor.base.utils.Md5Utils;
import com.syvetor.base.utils.NotificationUtils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.R;
import com.syvetor.business.bean.AdDialogBean;
import com.syvetor.business.cocos.bridge_interface.ICocosBridgeHandle;
import com.syvetor.business.cocos.feed_display_support.FeedAdCallback;
import com.syvetor.business.cocos.feed_display_support.FeedAdDisplaySupport;
import com.syvetor.business.cocos.feed_display_support.VideoAdSupport;
import com.syvetor.business.dialog.CoverPageLoadingDialog;
import com.syvetor.business.dialog.LoadingV2Dialog;
import com.syvetor.business.net.HttpHeaders;
import com.syvetor.business.permission.MustCheckPermissionActivity;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.share.ShareManager;
import com.syvetor.business.statistics.StatisticsTracker;
import com.syvetor.business.statistics.StatisticsTracker2;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.AppContextHolder;
import com.syvetor.business.utils.InputHeightListener;
import com.syvetor.business.utils.LocalStorage;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.NetworkUtils2;
import com.syvetor.business.utils.SessionInfo;
import com.syvetor.business.view.AdDialogView;
import com.syvetor.business.view.AdTipView;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.SceneAdSdk;
import com.telmeno.core.gdtcore.apk.GdtApkType;
import com.telmeno.core.support.functions.setting.SettingBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackgroundExecutor;
import unnamed.ChannelUtils;
import unnamed.DownloadManager;
import unnamed.HostConstants;
import unnamed.LoginCallback;
import unnamed.LoginInfo;
import unnamed.PathConstants;
import unnamed.WeixinAuthCallback;
import unnamed.WeixinAuthInfo;
import unnamed.AnalyticsManager;
import unnamed.AppContext;
import unnamed.ForegroundTracker;
import unnamed.LaunchStatusEvent;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class BaseWebInterface implements ICocosBridgeHandle {
    /**
     * Set to true only by destory(). loadAdView, showAdView, updateCoveredTitleBar,
     * preloadAdDialog and showAdDialog check it before doing work; the other methods do not.
     */
    protected boolean isDestory = false;
    /**
     * Held strongly, unlike the web view and container. destory() sets it to null, so code that
     * runs later through the executor checks it for null before using it.
     */
    protected Context mContext;
    /**
     * Weak so this bridge does not keep the web view alive. destory() sets the reference itself to
     * null, and getWebView() handles both that case and a collected referent.
     */
    protected WeakReference<DWebView> webViewReference;
    /**
     * Weak reference to the hosting screen. getContainer() returns null once it has been
     * collected, which is why most forwarding runnables fetch and null-check it inside run().
     */
    protected WeakReference<WebActionListener> containerReference;
    /**
     * Workers keyed by string. In this class destory() destroys each non-null worker and then
     * drops the map, so any access after destruction must expect null.
     */
    HashMap<String, AdWorker> mAdWorkers = new HashMap<>();
    /**
     * Set to null by destory() together with the worker maps.
     */
    HashMap<String, Boolean> mAdLoaded = new HashMap<>();
    /**
     * Destroyed and set to null in destory() in the same way as mAdWorkers.
     */
    private HashMap<String, AdWorker> mAdWorkersForNative = new HashMap<>();
    /**
     * loadAdView returns at once while this is true. The feed reporter in loadAdView resets it to
     * false when an ad fails, closes or loads.
     */
    private boolean mAdLoading = false;
    /**
     * The tip view for the current video ad. showAd dismisses any previous one before it may
     * create a new one, and destoryAdTipView dismisses it and clears it.
     */
    AdTipView mAdTipView;
    /**
     * The handler from the latest onInputHeight call. It keeps receiving progress updates until
     * offInputHeight completes it and clears it.
     */
    private CompletionHandler inputHeightHandler;
    /**
     * Passed back into sShowLoading on each showLoading call so the helper can work with the
     * existing dialog. The returned instance replaces it, and hideLoading hands it to
     * sHideLoading.
     */
    private LoadingV2Dialog loadingV2Dialog;
    /**
     * The cover page dialog currently shown. showCoverPageLoading queues a dismiss of the old
     * instance and then replaces it.
     */
    private CoverPageLoadingDialog coverPageLoadingDialog;
    /**
     * At most one listener is registered through this field. registerNetworkStatusChangedListener
     * unregisters the old one before it installs a new one, and destory() unregisters whatever is
     * left.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener;
    /**
     * Created on the first loadAdView with the feed container seen then, and reused for every
     * later feed call.
     */
    private FeedAdDisplaySupport mFeedAdDisplaySupport;
    /**
     * Created on the first loadAdSdk with the current activity. showAd does nothing until it
     * exists.
     */
    private VideoAdSupport mVideoAdSupport;
    /**
     * Created lazily by preloadAdDialog or showAdDialog and then reused. Each call attaches it to
     * the current activity again.
     */
    private AdDialogView mAdDialogView;

    /**
     * The context is kept as given. The web view and container are wrapped weakly so the page's
     * host can be released without this bridge.
     */
    public BaseWebInterface(Context context, DWebView webView, WebActionListener container) {
        this.mContext = context;
        this.webViewReference = new WeakReference<>(webView);
        this.containerReference = new WeakReference<WebActionListener>(container);
    }

    /**
     * Returns null when the reference was never set or its container has been collected. Callers
     * that chain on the result, such as share and logout, need a live container.
     */
    public WebActionListener getContainer() {
        WebActionListener container = null;
        if (containerReference != null) {
            container = containerReference.get();
        }
        return container;
    }

    /**
     * Ignores its argument and synchronously returns the request headers built for mContext, with
     * the flag true, as a string.
     */
    @Override
    @JavascriptInterface
    public String getPheadString(JSONObject arg) {
        return HttpHeaders.create(mContext, true).toString();
    }


    /**
     * Appends the raw argument JSON to a decoded base path and navigates with ARouter to the
     * parsed Uri. The JSON text is not escaped here, so the route target receives it exactly as it
     * appears in the url.
     */
    @JavascriptInterface
    public void showSharePage(JSONObject args) {
        String mainPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = mainPath + args.toString();
        ARouter.getInstance().build(Uri.parse(url)).navigation();

    }

    /**
     * Reads a share type (optInt gives 0 when the key is missing) and a data object. The data
     * object must be present: optJSONObject returns null for a missing key, and the toString call
     * that follows would then throw. A live container is also needed for the source title.
     */
    @JavascriptInterface
    public void share(JSONObject args, CompletionHandler handler) {
        int type = args.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject data = args.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ShareManager.getInstance().setContext(mContext)
                .setShareJson(data.toString())
                .setShareType(type)
                .setSource(getContainer().getWebviewTitle())
                .share(new UMShareListener() {
                    // Start events are not reported, so the page only hears about the final
                    // outcome.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    // Result, error and cancel each show a toast and complete the handler once
                    // with a fixed string, so every finished share answers the page exactly once.
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                        handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                        handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                        handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
    }

    /**
     * Same flow as share, but hands the data to shareText. The type and data object rules are the
     * same.
     */
    @JavascriptInterface
    public void shareText(JSONObject args, CompletionHandler handler) {
        int type = args.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject data = args.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ShareManager.getInstance().setContext(mContext)
                .setShareJson(data.toString())
                .setShareType(type)
                .setSource(getContainer().getWebviewTitle())
                .shareText(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                        handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                        handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                        handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
    }

    /**
     * Shares an image sent as Base64. The main picture is required and the thumbnail is optional.
     * If the picture string is empty, nothing is shared and the handler is never completed. Any
     * exception, such as an IllegalArgumentException from Base64.decode on bad input, is caught,
     * and the handler is completed with the exception message placed between two fixed strings.
     */
    @JavascriptInterface
    public void sharePic(JSONObject args, CompletionHandler handler) {


        try {

            int type = args.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String picData = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(picData)) {
                byte[] bytes = Base64.decode(picData, Base64.DEFAULT);
                // BitmapFactory.decodeByteArray returns null rather than throwing when the bytes
                // are not an image, so a null bitmap can reach shareImage without entering the
                // catch block.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // Stays null unless a non-empty thumbnail string is supplied.
                Bitmap bitmapThumb = null;
                String picDataThumb = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(picDataThumb)) {
                    byte[] thumbBytes = Base64.decode(picDataThumb, Base64.DEFAULT);
                    bitmapThumb = BitmapFactory.decodeByteArray(thumbBytes, 0, thumbBytes.length);
                }

                ShareManager.getInstance().setContext(mContext)
                        .setShareType(type)
                        .setSource(getContainer().getWebviewTitle())
                        .shareImage(bitmap, bitmapThumb, new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                                handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                                handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                                handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });

            }

        } catch (Exception e) {
            e.printStackTrace();
            handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @JavascriptInterface
    public void showLoadingPage(JSONObject args) throws JSONException {
        // The argument is ignored. The container is fetched inside the runnable, so a container
        // collected before the runnable runs is skipped rather than dereferenced.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WebActionListener container = getContainer();
                if (container != null) {
                    container.showLoadingPage();
                }
            }
        }, false);
    }

    /**
     * Mirrors showLoadingPage and forwards hideLoadingPage to the container.
     */
    @JavascriptInterface
    public void hideLoadingPage(JSONObject args) throws JSONException {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WebActionListener container = getContainer();
                if (container != null) {
                    container.hideLoadingPage();
                }
            }
        }, false);
    }

    /**
     * Like showLoadingPage, but toggles the container's loading dialog instead of the loading
     * page.
     */
    @JavascriptInterface
    public void showLoadingDialog(JSONObject args) throws JSONException {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WebActionListener container = getContainer();
                if (container != null) {
                    container.showLoadingDialog();
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void hideLoadingDialog(JSONObject args) throws JSONException {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WebActionListener container = getContainer();
                if (container != null) {
                    container.hideLoadingDialog();
                }
            }
        }, false);
    }

    /**
     * Null arguments are ignored. The flag is read before posting, so the runnable captures a
     * fixed value, and a missing key means false (disabled).
     */
    @JavascriptInterface
    public void enablePullToRefresh(JSONObject args) throws JSONException {
        if (args == null) {
            return;
        }
        boolean enabled = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WebActionListener container = getContainer();
                if (container != null) {
                    container.enablePullToRefresh(enabled);
                }
            }
        }, false);
    }

    /**
     * Same pattern as enablePullToRefresh: null arguments are ignored and a missing flag means
     * false.
     */
    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject args) throws JSONException {
        if (args == null) {
            return;
        }
        boolean enabled = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WebActionListener container = getContainer();
                if (container != null) {
                    container.enableReloadWhenLogin(enabled);
                }
            }
        }, false);
    }

    /**
     * Same pattern. It tells the container whether to pass resume and pause events on; a missing
     * flag means false.
     */
    @Override
    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject args) {
        if (args == null) {
            return;
        }
        boolean enabled = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WebActionListener container = getContainer();
                if (container != null) {
                    container.enableOnResumeOnPause(enabled);
                }
            }
        }, false);
    }

    /**
     * Same pattern for back-press handling; a missing flag means false.
     */
    @Override
    @JavascriptInterface
    public void enableOnBackpressed(JSONObject args) {
        if (args == null) {
            return;
        }
        boolean enabled = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WebActionListener container = getContainer();
                if (container != null) {
                    container.enableOnBackPressed(enabled);
                }
            }
        }, false);
    }

    /**
     * Asks the container to start a refresh. The argument is not read.
     */
    @JavascriptInterface
    public void pullToRefresh(JSONObject args) throws JSONException {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WebActionListener container = getContainer();
                if (container != null) {
                    container.pullToRefresh();
                }
            }
        }, false);
    }

    /**
     * Tells the container that a refresh has finished so it can stop its refresh indicator. The
     * argument is ignored.
     */
    @JavascriptInterface
    public void onRefreshComplete(JSONObject args) throws JSONException {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WebActionListener container = getContainer();
                if (container != null) {
                    container.onRefreshComplete();
                }
            }
        }, false);
    }

    /**
     * Unlike the forwarding methods above, this calls the container directly on the calling thread
     * instead of through BackgroundExecutor.
     */
    @Override
    @JavascriptInterface
    public void close(JSONObject args) {

        WebActionListener container = getContainer();
        if (container != null) {
            container.close();
        }
    }

    @Override
    @JavascriptInterface
    public boolean isAppInstall(JSONObject args) {


        // The lookup is done entirely by the shared static helper on ICocosBridgeHandle.
        return ICocosBridgeHandle.sIsAppinstall(args);

    }

    @Override
    @JavascriptInterface
    public void toast(JSONObject args) {

        // The shared static helper reads the argument and shows the toast.
        ICocosBridgeHandle.sTosat(args);

    }

    /**
     * Null arguments and empty text are ignored before anything is queued. The context is checked
     * again inside the runnable because destory() may have cleared it in the meantime.
     */
    @JavascriptInterface
    public void copyToClipboard(JSONObject args) throws JSONException {
        if (args == null) {
            return;
        }
        String text = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(text)) {
            return;
        }
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                clipboard.setText(text);
            }
        }, false);
    }

    /**
     * Answers with a JSON object that holds the clipboard text under one key. If the context is
     * gone, or anything throws, the handler is not completed. When the clipboard is empty, getText
     * returns null and org.json's put with a null value removes the key, so the page receives {}.
     */
    @JavascriptInterface
    public void getClipboardText(JSONObject args, CompletionHandler handler) throws JSONException {

        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                try {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    JSONObject text = new JSONObject();
                    text.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clipboard.getText());
                    handler.complete(text.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, false);
    }

    /**
     * Passes the whole parameter object to the container as a string. The parameters are only
     * dereferenced inside the runnable, so a null argument fails there and not in the caller.
     */
    @JavascriptInterface
    public void setActionButtons(JSONObject params) throws JSONException {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WebActionListener container = getContainer();
                if (container != null) {
                    container.setActionButtons(params.toString());
                }
            }
        }, false);
    }

    /**
     * Navigation goes through the shared helper. When the target page arrives, this web screen
     * closes itself, so the new page replaces it rather than stacking on top of it.
     */
    @Override
    @JavascriptInterface
    public void launch(JSONObject params) {

        //页面打开消失,自身关闭
        ICocosBridgeHandle.sLaunch(params, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {


                WebActionListener container = getContainer();

                if (container != null) {
                    container.close();
                }
            }
        });


    }

    /**
     * Each section flag defaults to true when its key is missing, so {} shows every section. With
     * null params the bean keeps whatever its constructor sets.
     */
    @JavascriptInterface
    public void launchSettingPage(JSONObject params) {
        SettingBean bean = new SettingBean();
        if (params != null) {
            bean.setShowPrivacy(params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            bean.setShowUserTerm(params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            bean.setShowSDKList(params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            bean.setShowPermission(params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            bean.setShowRollback(params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            bean.setShowFeedback(params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            bean.setShowLogoutAccount(params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            bean.setShowPushMessage(params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
        }

        com.telmeno.core.support.functions.SettingPage.show(mContext, bean);

    }


    /**
     * Stores the dialog that the helper returns, so a later hideLoading acts on that same
     * instance. Without a container, nothing is shown and the field keeps its old value.
     */
    @Override
    @JavascriptInterface
    public void showLoading(JSONObject args) {

        if (getContainer() != null) {
            loadingV2Dialog = ICocosBridgeHandle.sShowLoading(getContainer().getActivity(), loadingV2Dialog, args);
        }

    }

    /**
     * May pass null if showLoading never ran or had no container. Handling that case is left to
     * sHideLoading.
     */
    @Override
    @JavascriptInterface
    public void hideLoading(JSONObject args) {

        ICocosBridgeHandle.sHideLoading(loadingV2Dialog);

    }


    /**
     * Dispatches on a type string compared against two decoded constants. optString returns an
     * empty string, not null, for a missing key, so equals is safe to call. A type matching
     * neither constant, like null params, returns without completing the handler.
     */
    @JavascriptInterface
    public void bind(JSONObject params, CompletionHandler handler) {
        if (params == null) {
            return;
        }
        String tpye = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (tpye.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // When the check fails, the page gets a message and a status of 0 straight away, and
            // no authorization is attempted.
            if (!AppContextHolder.isWeixinInstalled(mContext)) {
                //未插件微信
                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(result.toString());
            } else {
                weixinAuthorize(mContext, handler);
            }
        } else if (tpye.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            // The second type requires a logged-in user. If there is none, it answers with a
            // message and status 0 in the same shape as the install check.
            if (!AppContextHolder.isLoggedIn()) {
                //未登录
                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(result.toString());
            } else {
                alipayAuthorize(mContext, handler);
            }
        }

    }

    /**
     * Runs in two steps. First the platform authorization runs, then the returned info is passed
     * to the auth manager for the server-side step. Each path completes the handler once: a
     * success gives status 1, and errors, cancellation or a synchronous exception give a message
     * with status 0.
     */
    private void weixinAuthorize(Context context, CompletionHandler handler) {

        AnalyticsManager.getInstance().getAccountManager().authorizeWeixin(context, new WeixinAuthCallback() {
            @Override
            public void onSuccess(WeixinAuthInfo info) {


                try {
                    // The lambdas forward the server reply to the private helpers below, which
                    // build the JSON answer.
                    AnalyticsManager.getInstance().getAuthManager().authorize(info, result ->
                            sendSuccess(handler, result), error -> sendError(handler, error));
                } catch (Exception e) {
                    // Covers only exceptions thrown while starting the server call. Failures
                    // reported later arrive through the error lambda instead.
                    e.printStackTrace();
                    JSONObject result = new JSONObject();


                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }

                    handler.complete(result.toString());

                }


            }


            // The server result is not copied into the reply; the page only learns that the call
            // succeeded.
            private void sendSuccess(CompletionHandler handler, JSONObject result) {
                JSONObject object = new JSONObject();


                try {
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(object.toString());

            }

            // If the Volley error has no message, getMessage() returns null and put removes that
            // key, so the reply holds only the status 0.
            private void sendError(CompletionHandler handler, VolleyError error) {
                JSONObject object = new JSONObject();

                try {
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(object.toString());

            }

            // Errors from the first step are passed on to the page with their message.
            @Override
            public void onError(String errorMessage) {
                JSONObject result = new JSONObject();


                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(result.toString());
            }

            @Override
            public void onCancel() {
                JSONObject result = new JSONObject();


                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(result.toString());
            }
        });
    }

    /**
     * Mirrors weixinAuthorize step for step, but starts from the Alipay authorization and its
     * AlipayAuthBean. The reply shapes are the same: status 1 on success, and a message with 0
     * otherwise.
     */
    private void alipayAuthorize(Context context, CompletionHandler handler) {

        AnalyticsManager.getInstance().getAccountManager().authorizeAlipay(context, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {


                try {
                    AnalyticsManager.getInstance().getAuthManager().authorize(bean, result ->
                            sendSuccess(handler, result), error -> sendError(handler, error));
                } catch (Exception e) {
                    e.printStackTrace();
                    JSONObject result = new JSONObject();


                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }

                    handler.complete(result.toString());

                }


            }


            // As in the Weixin flow, the server result is dropped and only the success status is
            // sent.
            private void sendSuccess(CompletionHandler handler, JSONObject result) {
                JSONObject object = new JSONObject();


                try {
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(object.toString());

            }

            // A null error message removes its key, leaving only the status.
            private void sendError(CompletionHandler handler, VolleyError error) {
                JSONObject object = new JSONObject();

                try {
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(object.toString());

            }

            @Override
            public void onError(String errorMessage) {
                JSONObject result = new JSONObject();


                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(result.toString());
            }

            @Override
            public void onCancel() {
                JSONObject result = new JSONObject();


                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(result.toString());
            }
        });
    }


    /**
     * Only reports whether a package is installed and does not start anything. Null params, an
     * empty package name and a package that is not installed all answer 0 under the same key; only
     * an installed package answers 1.
     */
    @JavascriptInterface
    public void launchApp(JSONObject params, CompletionHandler handler) {


        JSONObject jsonObject = new JSONObject();


        if (params == null) {

            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(jsonObject.toString());
            return;
        }

        String packageStr = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(packageStr)) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(jsonObject.toString());
        } else {
            boolean isInstalled = ApkFileUtils.isAppInstalled(mContext, packageStr);

            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isInstalled ? 1 : 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            handler.complete(jsonObject.toString());
        }


    }

    /**
     * Null when the container is gone. Callers such as loadAdSdk and showCoverPageLoading check
     * for this before they build views.
     */
    protected Activity getActivity() {
        WebActionListener container = getContainer();
        if (container != null) {
            return container.getActivity();
        }
        return null;
    }

    /**
     * Null after destory() has cleared the reference, or after the web view has been collected.
     * Callers check this before loading script urls into it.
     */
    protected DWebView getWebView() {

        DWebView webView = null;
        if (webViewReference != null) {
            webView = webViewReference.get();
        }
        return webView;
    }


    /**
     * Uses the single-argument overload of BackgroundExecutor.execute, unlike most other methods
     * in this class.
     */
    @JavascriptInterface
    public void reload(JSONObject params) throws JSONException {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WebActionListener container = getContainer();
                if (container != null) {
                    container.reload();
                }
            }
        });

    }

    /**
     * Takes plain strings instead of a JSONObject. A null or blank id skips everything, and the
     * url is not checked. The method starts the download, shows a notification whose text is the
     * url plus a fixed suffix, and then shows a toast.
     */
    @JavascriptInterface
    public void downloadFile(String url, String id) {
        if (mContext == null) {
            return;
        }
        if (id != null && !TextUtils.isEmpty(id.trim())) {
            DownloadManager.getInstance(mContext).startDownload(url, id, null, false);
            ApkFileUtils.showDownloadNotification(R.mipmap.business_app_icon, mContext, url, url + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // On the main looper the toast is shown directly; from any other thread it is routed
            // through BackgroundExecutor.execute.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
            } else {
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.makeText(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }


    /**
     * Null params return without completing the handler. Success answers with the user id and
     * status 1; an error answers with status 0 and leaves out the message.
     */
    @JavascriptInterface
    public void login(JSONObject params, CompletionHandler handler) {
        if (params == null) {
            return;
        }
        AnalyticsManager.getInstance().getAccountManager().login(new LoginCallback() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {

                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginInfo.userId);
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.complete(result.toString());
            }


            @Override
            public void onError(String message) {
                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    // complete sits inside the try, so a JSONException from put would leave the
                    // page without an answer.
                    handler.complete(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        });


    }

    /**
     * Collects the last page id and name from SessionInfo. A null value from either getter removes
     * its key. The path id is added only when a container exists and its id is non-empty.
     */
    @JavascriptInterface
    public void getLastPageInfo(JSONObject params, CompletionHandler handler) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject result = new JSONObject();
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SessionInfo.getInstance().getLastPageId());
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SessionInfo.getInstance().getLastPageName());
                    WebActionListener container = getContainer();
                    if (container != null && !TextUtils.isEmpty(container.getPathId())) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), container.getPathId());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(result.toString());

            }
        }, false);

    }

    /**
     * Answers synchronously with 1 or 0 and then sends an analytics event carrying the same state
     * as a boolean. A JSONException from the first put escapes before the handler is completed,
     * while a failure in the event part is caught and only logged.
     */
    @JavascriptInterface
    public void isNotificationEnabled(JSONObject params, CompletionHandler handler) throws JSONException {
        JSONObject result = new JSONObject();
        boolean enable = NotificationUtils.isNotificationEnabled(mContext);

        int hasPermission = enable ? 1 : 0;

        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hasPermission);

        handler.complete(result.toString());

        JSONObject extra = new JSONObject();
        try {

            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hasPermission != 0);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the system notification settings for this app and answers nothing.
     */
    @JavascriptInterface
    public void openNotification(JSONObject params) throws JSONException {
        NotificationUtils.openNotificationSettings(mContext);
    }

    /**
     * Glide loads the url as a bitmap in the background, and the image is saved with the watermark
     * flag set. Nothing is reported back to the page. A failed load is not handled here, so a
     * failure simply produces no saved file.
     */
    @JavascriptInterface
    public void savePicture(JSONObject params) throws JSONException {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Read before the context check, so a null params object fails before the context
                // check is reached.
                String imageUrl = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mContext == null) {
                    return;
                }

                if (!TextUtils.isEmpty(imageUrl)) {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(imageUrl)
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    saveResource(resource, transition);
                                }

                                public void saveResource(Bitmap resource, Transition<? super Bitmap> transition) {

                                    saveImageToGallery(resource, imageUrl, true);
                                }
                            });
                }
            }
        }, false);

    }

    /**
     * Unlike the other methods, this uses executeAsync. Success answers 1 and any exception
     * answers 2. An empty Base64 string or a cleared context returns without completing the
     * handler.
     */
    @JavascriptInterface
    public void saveBase64Picture(JSONObject params, CompletionHandler handler) throws JSONException {
        BackgroundExecutor.executeAsync(new Runnable() {
            @Override
            public void run() {
                String base64 = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mContext == null) {
                    return;
                }
                JSONObject result = new JSONObject();
                if (!TextUtils.isEmpty(base64)) {
                    try {
                        byte[] data = Base64.decode(base64, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        // An empty url is passed, so the format is chosen by what endsWith returns
                        // for an empty string. No watermark is added.
                        saveImageToGallery(bitmap, "", false);
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        handler.complete(result.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                            handler.complete(result.toString());
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }


                }

            }


        });

    }

    /**
     * Names the file after the current time in milliseconds inside PICTURE_DIR, so two saves in
     * the same millisecond get the same name. The extension and compression format are chosen
     * together: a url ending with the first suffix gets PNG, and any other url gets JPEG.
     */
    private void saveImageToGallery(Bitmap resource, String imageUrl, boolean montageWatermark) {
        if (mContext == null) {
            return;
        }
        String fileName = System.currentTimeMillis() + "";

        String filePath = PathConstants.PICTURE_DIR + File.separator + fileName;
        Bitmap.CompressFormat format;
        if (imageUrl.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            filePath += StringDecoder.decode(new byte[]{}, new byte[]{});
            format = Bitmap.CompressFormat.PNG;
        } else {
            filePath += StringDecoder.decode(new byte[]{}, new byte[]{});
            format = Bitmap.CompressFormat.JPEG;
        }
        ImageSaver.save(mContext, resource, montageWatermark, filePath, fileName, format);
    }


    /**
     * Opens a WeChat mini program through the OpenSDK. The path is optional, and the user name
     * falls back to MINI_PROGRAM_USER_NAME when its key is missing. A type of 0, whether missing
     * or explicit, is replaced with the SDK's release constant. A new IWXAPI is created for each
     * call.
     */
    @JavascriptInterface
    public void launchMini(JSONObject params) throws JSONException {

        String path = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String userId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), HostConstants.MINI_PROGRAM_USER_NAME);
        int type = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (type == 0) {
            type = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
        }

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, HostConstants.WEIXIN_APP_ID);
        WXLaunchMiniProgram.Req reqMini = new WXLaunchMiniProgram.Req();
        reqMini.userName = userId;
        if (!TextUtils.isEmpty(path)) {
            reqMini.path = path;
        }
        {
            reqMini.miniprogramType = type;//正式版:0，测试版:1，体验版:2
            iwxapi.sendReq(reqMini);
        }

    }

    /**
     * Same pattern as the other enable methods: null params are ignored and a missing flag means
     * false.
     */
    @JavascriptInterface
    public void enableUploadAdSdkStatistic(JSONObject params) throws JSONException {
        if (params == null) {
            return;
        }
        boolean enabled = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {

                WebActionListener container = getContainer();
                if (container != null) {

                    container.enableUploadAdSdkStatistic(enabled);
                }
            }
        }, false);
    }

    /**
     * Returns silently, without completing the handler, when ads are disabled, there is no
     * activity, or params are null. The video support is created once and reused.
     */
    @Override
    @JavascriptInterface
    public void loadAdSdk(JSONObject params, CompletionHandler handler) {
        if (AppConfig.getInstance().isAdDisabled()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (params == null) {
            return;
        }

        BackgroundExecutor.execute(() -> {
            if (mVideoAdSupport == null) {
                mVideoAdSupport = new VideoAdSupport(getActivity());
            }
            try {
                // The reporter is created before the worker exists and receives it only after
                // loadVideoAd returns. Callbacks that fire earlier see a null worker, and
                // fillAdInfo then adds nothing.
                AdResultReporter reporter = new VideoAdResultReporter(this, handler);
                AdWorker adWorker = mVideoAdSupport.loadVideoAd(params, reporter);
                reporter.setWorker(adWorker);
            } catch (Exception e) {

            }


        });
    }

    /**
     * The feed container is captured before posting. Because the display support is created only
     * once, later calls keep using the container from the first call even if the screen's
     * container changes.
     */
    @Override
    @JavascriptInterface
    public void loadAdView(JSONObject params) {
        if (isDestory) {
            return;
        }
        if (mAdLoading) {
            return;
        }
        if (AppConfig.getInstance().isAdDisabled()) {
            return;
        }
        if (params == null) {
            return;
        }
        WebActionListener container = getContainer();
        if (container == null) {
            return;
        }
        FeedAdContainerView flAdContainer = container.getFeedAdContainer();
        if (flAdContainer == null) {
            return;
        }

        BackgroundExecutor.execute(() -> {
            if (mFeedAdDisplaySupport == null) {
                mFeedAdDisplaySupport = new FeedAdDisplaySupport(flAdContainer, getActivity());
            }
            try {
                AdResultReporter reporter = new AdResultReporter() {

                    // Clears the loading flag, removes two keys from the failure object, and
                    // pushes the object to the page as a script url. The same url is also passed
                    // to the analytics helper's loadUrl2, as happens after every loadUrl in this
                    // class.
                    @Override
                    public void onAdFail(JSONObject object) {
                        mAdLoading = false;
                        object.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        object.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getWebView() != null) {
                            DWebView webView = getWebView();
                            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                            webView.loadUrl(url);
                            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                        }
                    }

                    // A closed ad only clears the loading flag, so another loadAdView may run.
                    @Override
                    public void onAdClose(JSONObject object) {
                        mAdLoading = false;
                    }

                    // Source details are added to the object before the flag is cleared. Nothing
                    // here pushes this object to the page.
                    @Override
                    public void onAdLoaded(JSONObject object) {
                        fillAdInfo(object);
                        mAdLoading = false;
                    }

                    // Adds source details to the rendered object without touching the loading
                    // flag.
                    @Override
                    public void onAdRendered(JSONObject object) {
                        fillAdInfo(object);
                    }
                };
                AdWorker worker = mFeedAdDisplaySupport.loadFeedAd(params, reporter);
                reporter.setWorker(worker);
            } catch (Exception e) {

            }
        });
    }


    /**
     * Requires a prior loadAdSdk, because mVideoAdSupport is created only there. It dismisses any
     * old tip view first and creates a new one only when a certain parameter is non-empty. After
     * show, it tells the page about the ad key with the status -1. All exceptions are swallowed.
     */
    @Override
    @JavascriptInterface
    public void showAd(JSONObject params) {
        if (AppConfig.getInstance().isAdDisabled()) {
            return;
        }
        if (mVideoAdSupport == null) {
            return;
        }
        if (params == null) {
            return;
        }

        BackgroundExecutor.execute(() -> {
            try {
                destoryAdTipView();
                String adKey = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    mAdTipView = new AdTipView(getActivity());
                    mAdTipView.setData(adKey,
                            params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                            params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                mVideoAdSupport.show(params);
                JSONObject object = new JSONObject();
                try {
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adKey);
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            } catch (Exception e) {

            }

        });
    }

    /**
     * Hands the whole argument object, as text, to the SDK's page launcher.
     */
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject args) throws JSONException {

        SceneAdSdk.launchPage(mContext, args.toString());

    }

    @JavascriptInterface
    public void setSceneSdkStartFrom(JSONObject params) throws JSONException {
        // Reads one string from params and sets it as the SDK's start source. optString gives an
        // empty string when the key is missing.
        SceneAdSdk.setStartFrom(params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @JavascriptInterface
    public String getSceneSDKStatusString(JSONObject args) throws JSONException {
        // Returns an empty string for any input.
        return "";
    }

    /**
     * Null input returns without completing the handler. Otherwise the container updates its
     * covered action bar, and the page is answered with the status bar height and the action bar
     * height, both converted from pixels to dp. The isDestory check also protects the later use of
     * mContext, which destory() clears.
     */
    @JavascriptInterface
    public void updateCoveredTitleBar(JSONObject titleBar, CompletionHandler handler) throws JSONException {
        if (titleBar == null) {
            return;
        }
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (isDestory) {
                    return;
                }
                WebActionListener container = getContainer();
                if (container != null) {
                    container.updateCoveredActionBar(titleBar);
                }

                JSONObject jsonObject = new JSONObject();
                {
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DimenUtils.pxToDp(NetworkUtils2.getStatusBarHeight(mContext)));
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DimenUtils.pxToDp(mContext.getResources().getDimensionPixelSize(R.dimen.business_common_actionbar_height)));
                        handler.complete(jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, false);

    }


    /**
     * Works only after loadAdView has created the feed support. It also checks isDestory and
     * whether a container is present before queuing show.
     */
    @Override
    @JavascriptInterface
    public void showAdView(JSONObject params) {
        if (AppConfig.getInstance().isAdDisabled()) {
            return;
        }
        if (isDestory) {
            return;
        }
        if (mFeedAdDisplaySupport == null) {
            return;
        }
        if (params == null) {
            return;
        }

        if (getContainer() == null) {
            return;
        }
        BackgroundExecutor.execute(() -> {
            try {

                mFeedAdDisplaySupport.show(params);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Needs the feed support, but unlike showAdView it does not check isDestory or the container.
     */
    @Override
    @JavascriptInterface
    public void hideAdView(JSONObject params) {
        if (AppConfig.getInstance().isAdDisabled()) {
            return;
        }
        if (mFeedAdDisplaySupport == null) {
            return;
        }
        if (params == null) {
            return;
        }
        BackgroundExecutor.execute(() -> {
            try {
                mFeedAdDisplaySupport.hide(params);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Creates the dialog view once, attaches it to the current activity on every call, and sets
     * the banner scene, so a later showAdDialog can reuse it.
     */
    @JavascriptInterface
    public void preloadAdDialog(JSONObject params) throws JSONException {
        if (AppConfig.getInstance().isAdDisabled()) {
            return;
        }
        if (params == null) {
            return;
        }
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (isDestory) {
                    return;
                }

                //预加载模板弹窗
                String scene = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mAdDialogView == null) {
                    mAdDialogView = new AdDialogView(getActivity());
                }
                mAdDialogView.attachTo(getActivity());
                mAdDialogView.setBannerScene(scene);
            }
        }, false);

    }

    /**
     * No ad-disabled check is made here. The params are converted to text and parsed by fastjson
     * into an AdDialogBean. Each action the dialog reports completes the handler with that action
     * string. Parse errors and a null params object are caught by the try.
     */
    @JavascriptInterface
    public void showAdDialog(JSONObject params, CompletionHandler handler) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (isDestory) {
                    return;
                }
                try {
                    //显示模板弹窗
                    if (mAdDialogView == null) {
                        mAdDialogView = new AdDialogView(getActivity());
                    }
                    mAdDialogView.attachTo(getActivity());
                    AdDialogBean adDialogBean = JSON.parseObject(params.toString(), AdDialogBean.class);
                    mAdDialogView.bindData(adDialogBean, new AdDialogView.OnActionListener() {
                        @Override
                        public void onAction(String action) {
                            JSONObject result = new JSONObject();
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            handler.complete(result.toString());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    /**
     * Only dismisses the dialog and keeps the instance, so preloadAdDialog and showAdDialog can
     * reuse it.
     */
    @JavascriptInterface
    public void closeAdDialog(JSONObject params) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (mAdDialogView != null) {
                    mAdDialogView.dismiss();
                }
            }
        }, false);

    }

    /**
     * Raises the flag first so that queued runnables which check it stop early. It then clears the
     * context and the web view reference, releases the share manager's context, destroys the ad
     * workers and supports, and unregisters the network listener. The container reference is not
     * cleared here.
     */
    public void destory() {
        isDestory = true;
        webViewReference = null;
        mContext = null;
        ShareManager.getInstance().releaseContext();

        if (mAdWorkers != null) {
            Iterator<AdWorker> iterator = mAdWorkers.values().iterator();
            while (iterator.hasNext()) {
                AdWorker worker = iterator.next();
                if (worker != null) {
                    worker.destroy();
                }
            }
            mAdWorkers = null;
        }
        mAdLoaded = null;
        destoryAdTipView();

        if (mAdWorkersForNative != null) {
            Iterator<AdWorker> iterator = mAdWorkersForNative.values().iterator();
            while (iterator.hasNext()) {
                AdWorker worker = iterator.next();
                if (worker != null) {
                    worker.destroy();
                }
            }
            mAdWorkersForNative = null;
        }
        if (mVideoAdSupport != null) {
            mVideoAdSupport.destroy();
        }
        if (mFeedAdDisplaySupport != null) {
            mFeedAdDisplaySupport.destroy();
        }
        if (networkStatusChangedListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
        }
    }

    /**
     * Dismisses and clears the tip view. A second call does nothing because the field is already
     * null.
     */
    final void destoryAdTipView() {
        if (mAdTipView != null) {
            mAdTipView.dismiss();
            mAdTipView = null;
        }
    }

    @Override
    @JavascriptInterface
    public void getLaunchStatus(JSONObject args, CompletionHandler handler) {

        // No reply is sent from here. The LaunchStatusEvent carries the handler, and whichever
        // receiver handles the event is the one that answers the page.
        EventBus.getDefault().post(new LaunchStatusEvent(handler));

    }

    @Override
    @JavascriptInterface
    public String getNetworkState(JSONObject args) {

        // The synchronous form returns the network state string directly.
        return ICocosBridgeHandle.sGetNetworkState();

    }

    @Override
    @JavascriptInterface
    public void getNetworkState(JSONObject args, CompletionHandler handler) {
        // The callback form completes the handler with the same string that the synchronous
        // overload returns.
        handler.complete(ICocosBridgeHandle.sGetNetworkState());
    }


    @JavascriptInterface
    public void registerNetworkStatusChangedListener(JSONObject params) {

        // Only one listener is kept: the previous one is unregistered before a new one replaces
        // it.
        if (networkStatusChangedListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
        }

        // A single state object is shared by both callbacks. Each change overwrites the same key
        // and pushes the whole object to the page again, for example {key:false} on disconnect and
        // then {key:true} on reconnect.
        JSONObject state = new JSONObject();

        networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                try {
                    state.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + state.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                try {
                    state.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (getWebView() != null) {
                    DWebView webView = getWebView();
                    String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + state.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }

            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
    }

    @JavascriptInterface
    public void unregisterNetworkStatusChangedListener(JSONObject params) {

        // The field is not cleared, so destory() will unregister the same listener again later.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
    }


    /**
     * An inner, non-static class, so reporters can reach getWebView() on the enclosing bridge. The
     * worker is supplied through setWorker after the load call returns.
     */
    abstract class AdResultReporter implements FeedAdCallback {

        protected AdWorker worker;

        /**
         * Passes the raw JSON callback to dispatch.
         */
        @Override
        public void call(String json) {
            dispatch(json);
        }

        public void setWorker(AdWorker adWorker) {
            this.worker = adWorker;
        }

        /**
         * Adds source details to the object and then sends it twice: as progress data through the
         * handler, which keeps the call open, and as a script url loaded into the web view when
         * one is still present.
         */
        public void reportAdResult(JSONObject object, CompletionHandler handler) {
            fillAdInfo(object);

            handler.setProgressData(object.toString());
            DWebView webView = getWebView();
            if (webView != null) {
                String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            }
        }

        /**
         * Adds the source type, position id and eCPM taken from the worker's loader. It does
         * nothing when the worker or loader is missing, and a null source type removes its key
         * instead of storing null.
         */
        public void fillAdInfo(JSONObject object) {
            if (worker == null) {
                return;
            }
            AdLoader adLoader = worker.getAdLoader();
            if (adLoader == null) {
                return;
            }
            AdSource adSource = adLoader.getSource();
            String source = null;
            if (adSource != null) {
                source = adSource.getSourceType();
            }
            String sourcePositionId = adLoader.getPositionId();
            try {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourcePositionId);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adLoader.getAdInfo().getEcpm());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    @JavascriptInterface
    public void openByBrowser(JSONObject params, CompletionHandler handler) {


        // Opening the browser and answering through the handler are both left to the shared static
        // helper.
        ICocosBridgeHandle.sOpenByBrowser(mContext, params, handler);

    }

    @Override
    @JavascriptInterface
    public void showNoNetworkDialog(JSONObject args, CompletionHandler handler) {


        // The shared helper shows the no-network dialog and answers the page through the handler.
        ICocosBridgeHandle.sShowNoNetworkDialog(mContext, handler);


    }

    /**
     * Answers with the status bar height in raw pixels from BarUtils, whereas
     * updateCoveredTitleBar reports the same height converted to dp.
     */
    @JavascriptInterface
    public void getStatusBarHeight(JSONObject args, CompletionHandler handler) {

        int statusBarHeight = BarUtils.getStatusBarHeight();

        JSONObject result = new JSONObject();
        {
            try {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusBarHeight);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        handler.complete(result.toString());
    }

    @Override
    @JavascriptInterface
    public String getItem(JSONObject args) {

        // Storage access is left to the shared helper. getItem, setItem and removeItem all work on
        // the argument object in the same way.
        return ICocosBridgeHandle.sGetItem(args);

    }

    @Override
    @JavascriptInterface
    public boolean setItem(JSONObject args) {


        // Returns the helper's success flag as it stands.
        return ICocosBridgeHandle.sSetItem(args);

    }

    @Override
    @JavascriptInterface
    public void removeItem(JSONObject args) {

        // Removal is done entirely by the shared helper, and nothing is returned to the page.
        ICocosBridgeHandle.sRemoveItem(args);

    }


    @Override
    @JavascriptInterface
    public double notchHeight(JSONObject args) {
        // The shared helper measures the notch height from the activity. The brand check below
        // replaces only a zero result.
        double height = ICocosBridgeHandle.sNotchHeight(getActivity());

        if (HostConstants.DEVICE_BRAND.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && height == 0.0) {
            // fall back to the status bar height as the notch height
            return DimenUtils.pxToDp(BarUtils.getStatusBarHeight());
        }
        return height;
    }

    @Override
    @JavascriptInterface
    public String userInfo(JSONObject args) {
        // Returns the user info string built by the shared helper.
        return ICocosBridgeHandle.sUserInfo();
    }


    @Override
    @JavascriptInterface
    public boolean isCloseAd(JSONObject args) {
        // Reads the close-ad setting from AppConfig. It is not the same check as isAdDisabled,
        // which the ad methods use.
        return AppConfig.getInstance().isCloseAd();
    }


    @Override
    @JavascriptInterface
    public void downloadApk(JSONObject args) {


        // The shared helper reads the download details from the argument.
        ICocosBridgeHandle.sDownloadApk(args);

    }

    @Override
    @JavascriptInterface
    public void downloadApkByProgressRate(JSONObject args, CompletionHandler handler) {


        // The helper reports download progress through the handler.
        ICocosBridgeHandle.sDownloadApkByProgressRate(args, handler);

    }

    @Override
    @JavascriptInterface
    public void downloadedApkFileList(JSONObject args, CompletionHandler handler) {

        // The helper answers through the handler with the list of downloaded files.
        ICocosBridgeHandle.sDownloadApkFile(args, handler);

    }

    @Override
    @JavascriptInterface
    public String saveDateForCompress(JSONObject args) {
        // Returns the helper's string result directly.
        return ICocosBridgeHandle.sSaveDateForCompress(args);
    }

    @Override
    @JavascriptInterface
    public void vibrate(JSONObject args) {
        // The shared helper reads the vibration settings from the argument.
        ICocosBridgeHandle.sVibrate(args);
    }

    /**
     * Lowercases the key, places it between a fixed prefix and a fixed suffix, and returns the
     * lowercased MD5 of the result. Keys "AbC" and "abc" therefore give the same value. A missing
     * key counts as an empty string.
     */
    @JavascriptInterface
    public String value(JSONObject params) {
        String key = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return Md5Utils.md5(StringDecoder.decode(new byte[]{}, new byte[]{}) + key.toLowerCase() + StringDecoder.decode(new byte[]{}, new byte[]{})).toLowerCase();
    }

    @JavascriptInterface
    public void startPermissionRequest(JSONObject params) {
        // new Handler() binds to the calling thread's Looper, and on a thread without one the
        // Android constructor throws a RuntimeException.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                MustCheckPermissionActivity.checkPermission();
            }
        });

    }

    @JavascriptInterface
    public long getAppUserTime(JSONObject params) {
        // Returns the time value kept by ForegroundTracker, and the argument is ignored.
        return ForegroundTracker.getInstance().getUserTime();
    }

    @JavascriptInterface
    public boolean isSkipAd(JSONObject params) {
        // True when the build channel equals SKIP_AD_CHANNEL. In debug builds it is also true when
        // a stored string parses as true; Boolean.parseBoolean ignores case and treats any other
        // text as false.
        return TextUtils.equals(ChannelUtils.getChannel(AppContextHolder.getAppContext()), HostConstants.SKIP_AD_CHANNEL)
                || (AppContext.isDebug() && Boolean.parseBoolean(LocalStorage.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

    @JavascriptInterface
    public void showCoverPageLoading(JSONObject params) {
        if (getActivity() == null) {
            return;
        }
        // The defaults are a fixed text, the loading image shown, and the back button hidden.
        String text = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean showLoadingImg = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        boolean showBack = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false);
        // The dismiss of the old dialog is queued before the creation of the new one, and the
        // field is replaced only inside the second runnable.
        if (coverPageLoadingDialog != null) {
            BackgroundExecutor.execute(()->{
                coverPageLoadingDialog.dismiss();
            });
        }
        BackgroundExecutor.execute(() -> {
            coverPageLoadingDialog = new CoverPageLoadingDialog(getActivity(), text, showLoadingImg , showBack);
            coverPageLoadingDialog.show();
        });
    }

    @JavascriptInterface
    public void hideCoverPageLoading(JSONObject params) {
        // The reference is kept, so a second hide dismisses the same dialog again.
        if (coverPageLoadingDialog != null) {
            BackgroundExecutor.execute(()->{
                coverPageLoadingDialog.dismiss();
            });
        }
    }

    @JavascriptInterface
    public boolean isNaturalChannel(JSONObject params) {
        // Returns the channel flag held in AppConfig.
        return AppConfig.getInstance().isNaturalChannel();
    }


    @JavascriptInterface
    public void logout(JSONObject params) {
        // Needs a live container, because getContainer() is dereferenced directly.
        SceneAdSdk.logout(getContainer().getActivity());
    }


    @JavascriptInterface
    public void onInputHeight(JSONObject params, CompletionHandler handler) {
        // A second call replaces the stored handler, so the first handler stops receiving updates
        // and is never completed.
        inputHeightHandler = handler;
        InputHeightListener.register(getActivity(), new InputHeightListener.OnInputHeightListener() {
            @Override
            public void onInputHeight(int height) {
                if (inputHeightHandler != null) {
                    // Each height change is sent as progress data, with the dp value placed
                    // between two fixed strings. A height of 0 also hides the navigation bar.
                    inputHeightHandler.setProgressData(StringDecoder.decode(new byte[]{}, new byte[]{}) + DimenUtils.pxToDp(height) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (height == 0) {
                        BarUtils.setNavBarVisibility(getActivity(), false);
                    }
                }


            }
        });
    }

    @JavascriptInterface
    public void offInputHeight(JSONObject params) {
        // Stops listening to the window first. It then completes the stored handler with the
        // current input height between the same fixed strings and clears it, so later height
        // events are not sent.
        InputHeightListener.unregister(getActivity().getWindow());
        if (inputHeightHandler != null) {
            inputHeightHandler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}) + InputHeightListener.getInputHeight(getActivity().getWindow()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            inputHeightHandler = null;
        }
    }

    @JavascriptInterface
    public String getPushInfo(JSONObject params) {
        // The registration id is expected to be JSON object text. It is parsed and written out
        // again, and a null id or text that does not parse returns a fixed fallback string.
        String registrationId = AnalyticsManager.getInstance().getPushManager().getRegistrationId();
        if (registrationId != null) {
            try {
                return new JSONObject(registrationId).toString();
            } catch (Exception e) {
                //ignore
            }
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @JavascriptInterface
    public void showOpenOrInstallAppDialog(JSONObject params) {
        // Each check result and each dialog close only writes a log line for its type. Nothing is
        // returned to the page, and the parameters are ignored.
        com.telmeno.core.gdtcore.apk.GdtApkChecker.check(new com.telmeno.core.gdtcore.apk.GdtApkCheckCallback() {
            @Override
            public void onCheckResult(GdtApkType.Type type) {
                switch (type) {
                    case INSTALL:
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case OPEN:
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case NO_APP:
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                }
            }

            @Override
            public void onDialogClosed(GdtApkType.Type type) {
                switch (type) {
                    case INSTALL:
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case OPEN:
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case NO_APP:
                        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                }
            }
        });
    }

    /**
     * Encrypts the given content with the current user's crypto key and the iv from params.
     * Missing content, a missing iv, no user, an empty key, or an exception during encryption all
     * give an empty string.
     */
    @JavascriptInterface
    public String et(JSONObject params) {
        String content = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String iv = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(iv)) {
            LoginInfo info = AnalyticsManager.getInstance().getAccountManager().getCurrentUser();
            if (info != null && !TextUtils.isEmpty(info.cryptoKey)) {
                try {
                    return CryptoUtils.encrypt(content, info.cryptoKey, iv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * The inverse of et: it uses the same key and iv source and returns an empty string under the
     * same conditions.
     */
    @JavascriptInterface
    public String dt(JSONObject params) {
        String content = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String iv = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(iv)) {
            LoginInfo info = AnalyticsManager.getInstance().getAccountManager().getCurrentUser();
            if (info != null && !TextUtils.isEmpty(info.cryptoKey)) {
                try {
                    return CryptoUtils.decrypt(content, info.cryptoKey, iv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }


    @JavascriptInterface
    public void showPackageInfo(JSONObject params) {


        // The activity passed on is found from mContext, so the call depends on that context still
        // being set.
        AnalyticsManager.getInstance().getAuthManager().showPackageInfo(ActivityUtils.getActivityByContext(mContext));

    }


    @JavascriptInterface
    public void trackMGet(JSONObject params) {
        if (params == null) {
            return;
        }
        // Logs the parameters, then offers them to the feed support first. If the feed support
        // claims them by returning true, the video support is not asked.
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
        if (mFeedAdDisplaySupport != null && mFeedAdDisplaySupport.trackGet(params)) {
            return;
        }

        if (mVideoAdSupport != null && mVideoAdSupport.trackGet(params)) {
            return;
        }
    }


    @JavascriptInterface
    public void trackMPrepare(JSONObject params) {
        if (params == null) {
            return;
        }
        // Same order as trackMGet: the feed support is tried first and the video support only if
        // the feed support does not claim the parameters.
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
        if (mFeedAdDisplaySupport != null && mFeedAdDisplaySupport.trackPrepare(params)) {
            return;
        }
        if (mVideoAdSupport != null && mVideoAdSupport.trackPrepare(params)) {
            return;
        }
    }

    @JavascriptInterface
    public void enterMainPage(JSONObject params) {
        // Records entry to the main page with both trackers. The second tracker's status is set to
        // -2.
        StatisticsTracker.onEnterMainPage();
        StatisticsTracker2.pageTracker.updateStatus(-2);
    }


}
