/*
 * Turns JSON arguments from a DSBridge script call into native Android actions: network status,
 * toasts, ARouter navigation, preference storage, loading dialogs, APK downloads, compression and
 * vibration. The static helpers read each argument with a key produced by StringDecoder. Results
 * go back either as a return value or through a CompletionHandler, which may be completed on
 * another thread. Download helpers build a DownloadRequest, attach listeners to the
 * DownloadListenerChain returned by getInstance(), and enqueue both with DownloadManager. The
 * dialog helper hands the LoadingV2Dialog back to the caller, which keeps it and passes it in
 * again to reuse or hide it.
 */
package com.syvetor.business.cocos.bridge_interface;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.base.utils.ActivityHelper;
import com.syvetor.base.utils.ApkFileUtils;
import com.syvetor.base.utils.BrowserUtils;
import com.syvetor.base.utils.CompressUtils;
import com.syvetor.base.utils.DimenUtils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.dialog.LoadingV2Dialog;
import com.syvetor.business.download.update.ApkDownloadTask;
import com.syvetor.business.download.update.DownloadStartListener;
import com.syvetor.business.download.update.DownloadStateListener;
import com.syvetor.business.download.update.MobileDataWarningListener;
import com.syvetor.business.download.update.NotificationInstallCreator;
import com.syvetor.business.download.update.ProgressTrackingListener;
import com.syvetor.business.utils.AppContextHolder;
import com.syvetor.business.utils.PreferenceHelper;
import com.syvetor.business.utils.SessionInfo;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.BackgroundExecutor;
import unnamed.DownloadListenerChain;
import unnamed.DownloadManager;
import unnamed.DownloadProgressListener;
import unnamed.DownloadRequest;
import unnamed.WorkerExecutor;

import wendu.dsbridge.CompletionHandler;

/**
 * Pairs each bridge method name with a JSONObject of arguments; overloads that take a
 * CompletionHandler answer asynchronously, the others return directly. The static s-prefixed
 * helpers hold shared logic.
 */
public interface ICocosBridgeHandle {
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////  工具类功能  ////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 获取网络链接状态
     */
    void getNetworkState(JSONObject jsonObject, CompletionHandler handler);

    /**
     * 获取网络链接状态
     */
    String getNetworkState(JSONObject jsonObject);

    /**
     * 吐司
     */
    void toast(JSONObject jsonObject);

    /**
     * 通过Arouter跳转到其他页面
     */
    void launch(JSONObject jsonObject);

    /**
     * 获取本地数据
     */
    String getItem(JSONObject jsonObject);

    /**
     * 设置本地数据
     */
    boolean setItem(JSONObject jsonObject);

    /**
     * 移除本地的数据
     */
    void removeItem(JSONObject jsonObject);

    /**
     * 开启onResume/onPause事件回调
     */
    void enableOnResumeOnPause(JSONObject jsonObject);

    /**
     * 开启返回键事件回调
     */
    void enableOnBackpressed(JSONObject jsonObject);

    /**
     * 获取phead字符串
     */
    String getPheadString(JSONObject jsonObject);

    /**
     * 获取刘海屏高度
     */
    double notchHeight(JSONObject jsonObject);

    /**
     * 获取用户模块数据
     */
    String userInfo(JSONObject jsonObject);

    /**
     * 下载apk
     */
    void downloadApk(JSONObject jsonObject);
    /**
     * 判断app是否已安装
     *
     * 已安装 true
     * 未安装 false
     */
    boolean isAppInstall(JSONObject jsonObject);

    /**
     * 关闭界面
     */
    void close(JSONObject jsonObject);

    /**
     * 使用默认浏览器打开
     */
    void openByBrowser(JSONObject jsonObject, CompletionHandler handler);

    /**
     * 提示无网络连接
     */
    void showNoNetworkDialog(JSONObject jsonObject, CompletionHandler handler);

    /**
     * 显示loading
     */
    void showLoading(JSONObject jsonObject);

    /**
     * 隐藏loading
     */
    void hideLoading(JSONObject jsonObject);

    /**
     * 下载apk并回调下载进度
     */
    void downloadApkByProgressRate(JSONObject jsonObject, CompletionHandler handler);

    /**
     * 获取已下载的apk列表
     */
    void downloadedApkFileList(JSONObject jsonObject, CompletionHandler handler);

    /**
     * 压缩数据并Base64编码
     */
    String saveDateForCompress(JSONObject jsonObject);

    /**
     * 内置广告sdk初始化
     */
    void loadAdSdk(JSONObject jsonObject, CompletionHandler handler);
    /**
     * 内置广告加载广告
     */
    void loadAdView(JSONObject jsonObject);
    /**
     * 内置广告隐藏广告
     */
    void hideAdView(JSONObject jsonObject);

    /**
     * 内置广告显示广告
     */
    void showAdView(JSONObject jsonObject);


    /**
     * 是否关闭广告
     */
    boolean isCloseAd(JSONObject jsonObject);

    /**
     * 获取启动状态
     */
    void getLaunchStatus(JSONObject jsonObject, CompletionHandler handler);
    /**
     * 显示广告
     */
    void showAd(JSONObject jsonObject);
    /**
     * 手机振动
     */
    void vibrate(JSONObject jsonObject);
    /**
     * Without a connection, and for any connected type outside the listed cases, status stays
     * empty. The answer is therefore always a one-key JSON object, never null.
     */
    static String sGetNetworkState() {
        // 是否有网络
        boolean isConnected = NetworkUtils.isConnected();
        String status = "";
        // Each recognised NetworkType gets its own label string; the default branch leaves status
        // empty.
        if (isConnected) {
            NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
            switch (type) {
                case NETWORK_ETHERNET:
                    status = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_WIFI:
                    status = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_4G:
                    status = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_3G:
                    status = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_2G:
                    status = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_UNKNOWN:
                    status = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    break;
            }
        }
        JSONObject respose = new JSONObject();
        try {
            // put can throw JSONException only for a null key or a non-finite number, so on
            // failure the caller gets "{}".
            respose.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return respose.toString();
    }

    /**
     * Does nothing for a null argument or an empty message, so the script may call it freely
     * without checks.
     */
    static void sTosat(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        final String message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // The toast is handed to BackgroundExecutor instead of being shown on the caller's thread,
        // since bridge calls need not arrive on the main thread.
        BackgroundExecutor.execute(() -> ToastUtils.makeText(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT).show());
    }


    /**
     * The path is parsed as a Uri and resolved by ARouter; an empty path returns without
     * navigating.
     */
    static void sLaunch(JSONObject jsonObject, NavCallback navCallback) {
        if (jsonObject == null) {
            return;
        }
        String path = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needResult = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            Postcard postcard = ARouter.getInstance().build(Uri.parse(path));
            // Only when the flag is true is navCallback attached, so the caller learns the
            // outcome; the context passed is null, leaving ARouter to pick its own. Without the
            // flag this is fire-and-forget.
            if (needResult) {
                postcard.navigation(null, navCallback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads from the shared PreferenceHelper under a fixed prefix plus the script's key, which
     * keeps script data apart from other preferences. The argument's default value is returned
     * when the key is absent, or "" if none was given.
     */
    static String sGetItem(JSONObject jsonObject) {
        final String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(AppContextHolder.getContext());
        return preferenceHelper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
    }


    /**
     * Uses the same prefix as sGetItem and sRemoveItem; all three must keep it identical or stored
     * values can no longer be found. The result is what commit() returns.
     */
    static boolean sSetItem(JSONObject jsonObject) {
        final String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String value = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(AppContextHolder.getContext());
        preferenceHelper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        return preferenceHelper.commit();
    }


    static void sRemoveItem(JSONObject jsonObject) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(AppContextHolder.getContext());
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Removes the prefixed key; an absent key falls back to optString's empty string, so
        // prefix + "" is removed.
        preferenceHelper.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
    }

    /**
     * The handler receives "{}" only once the dialog helper invokes its callback, so the script
     * waits on the user's response.
     */
    static void sShowNoNetworkDialog(Context context, CompletionHandler handler) {
        AnalyticsManager.getInstance().getNetworkDialogHelper().show(context, () -> handler.complete(new JSONObject().toString()));
    }

    /**
     * Reports the boolean result of BrowserUtils.canOpen for the URL in the answer object. The
     * handler is completed on the calling thread before this method returns.
     */
    static void sOpenByBrowser(Context context, JSONObject jsonObject, CompletionHandler handler) {
        String url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject retValue = new JSONObject();
        try {
            if (BrowserUtils.canOpen(context, url)) {
                retValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                retValue.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(retValue.toString());
    }

    /**
     * Reuses the dialog passed in; otherwise it builds one on the context's Activity or, failing
     * that, on SessionInfo's current Activity. If neither exists, nothing is shown and null is
     * returned, so the caller must store the result and pass it back.
     */
    static LoadingV2Dialog sShowLoading(Context context, LoadingV2Dialog loadingV2Dialog, JSONObject jsonObject) {
        if (loadingV2Dialog == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = SessionInfo.getInstance().getCurrentActivity();
            }
            if (activity != null) {
                loadingV2Dialog = new LoadingV2Dialog(activity);
            }
        }
        if (loadingV2Dialog != null) {
            // Options are applied only when arguments are present: the image URL defaults to ""
            // and cancelable defaults to false. On a reused dialog, settings from an earlier call
            // stay in place when jsonObject is null.
            if (jsonObject != null) {
                String imgUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                boolean isCancelable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                loadingV2Dialog.setImageUrl(imgUrl);
                loadingV2Dialog.setCancelable(isCancelable);
            }
            loadingV2Dialog.show();
        }
        return loadingV2Dialog;
    }

    /**
     * A null dialog, such as one sShowLoading could not create, is ignored.
     */
    static void sHideLoading(LoadingV2Dialog loadingV2Dialog) {
        if (loadingV2Dialog != null) {
            loadingV2Dialog.dismiss();
        }
    }

    /**
     * The notch height from ActivityHelper is converted with DimenUtils.toDp, so the script gets
     * density-independent units as a double.
     */
    static double sNotchHeight(Activity activity) {
        return DimenUtils.toDp(ActivityHelper.getNotchHeight(activity));
    }

    /**
     * Serialises the user session data with fastjson, so its field names follow fastjson's bean
     * rules.
     */
    static String sUserInfo() {
        return JSON.toJSONString(AnalyticsManager.getInstance().getUserSession().getData());
    }

    /**
     * A missing file name falls back to the current time in milliseconds, giving each unnamed
     * download a distinct name.
     */
    static void sDownloadApk(JSONObject jsonObject) {
        boolean isWifiOnly = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String fileName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.setWifiOnly(isWifiOnly);
        downloadRequest.setUrl(url);
        downloadRequest.setFileName(fileName);
        // Listeners are added in this order. When downloads are not Wi-Fi only, a
        // MobileDataWarningListener goes between the start listener and the notification
        // installer.
        DownloadListenerChain chain = DownloadListenerChain.getInstance();
        chain.add(new DownloadStartListener());
        if (!isWifiOnly) {
            chain.add(new MobileDataWarningListener());
        }
        chain.add(new NotificationInstallCreator());
        chain.add(new DownloadStateListener());
        DownloadManager.getInstance().enqueue(downloadRequest, chain);
    }


    /**
     * Null arguments or an empty package name give false before any package lookup.
     */
    static boolean sIsAppinstall(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String packageName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return AppContextHolder.isAppInstalled(AppContextHolder.getContext(), packageName);
    }

    /**
     * The file name defaults to the URL and the folder to a fixed name. An empty URL returns at
     * once, and then the handler is never completed.
     */
    static void sDownloadApkByProgressRate(JSONObject jsonObject, CompletionHandler handler) {
        String url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String packageName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        String folderName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(url)) return;
        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.setWifiOnly(false);
        downloadRequest.setUrl(url);
        downloadRequest.setFileName(packageName);

        DownloadListenerChain chain = DownloadListenerChain.getInstance();
        chain.add(new ApkDownloadTask(folderName));
        chain.add(new DownloadStateListener());
        // The progress listener reports an integer status: 0 on start and 1 on progress through
        // setProgressData, which keeps the script call open; 2 on completion and -1 on error
        // through complete, which ends it.
        chain.add(new ProgressTrackingListener(new DownloadProgressListener() {
            @Override
            public void onStart() {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.setProgressData(json.toString());
            }

            @Override
            public void onComplete(File file) {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(json.toString());
            }

            @Override
            public void onProgress(long total, long size) {
                JSONObject json = new JSONObject();
                // The rate is total divided by size. For example total 50 and size 200 give 0.25,
                // which becomes 25.0 through the format string, then has a suffix appended.
                double rate = (double) total / size;
                String rateStr;
                // A ratio above 1 is replaced with a fixed string instead of a percentage over
                // 100.
                if (rate > 1) {
                    rateStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    rateStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), rate * 100) + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), total);
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rateStr);
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.setProgressData(json.toString());
            }

            @Override
            public void onError(Throwable t) {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(json.toString());
            }
        }));
        DownloadManager.getInstance().enqueue(downloadRequest, chain);
    }

    /**
     * Returns without answering when the item array is missing. Otherwise the directory scan runs
     * on WorkerExecutor, and the handler is completed from that worker thread.
     */
    static void sDownloadApkFile(JSONObject params, CompletionHandler handler) {
        JSONArray itemsArray = params.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (itemsArray == null) {
            return;
        }
        int arrayLength = itemsArray.length();
        WorkerExecutor.getInstance().execute(() -> {
            try {
                JSONArray cachedArray = new JSONArray();
                // For each item, looks for a file in the item's download folder whose name equals
                // ApkDownloadTask.getFileName of the APK name. The item is kept only if that file
                // is not a directory and ApkFileUtils reports it valid.
                for (int i = 0; i < arrayLength; i++) {
                    JSONObject itemJson = itemsArray.getJSONObject(i);
                    String url = itemJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String apkName = itemJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                    String folderName = itemJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    File file = ApkDownloadTask.getDownloadDir(folderName);
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File downloadFile : files) {
                            String downloadName = downloadFile.getName();
                            String name = ApkDownloadTask.getFileName(apkName);
                            if (downloadName.equals(name) && !downloadFile.isDirectory()) {
                                if (ApkFileUtils.isValid(AppContextHolder.getContext(), downloadFile.getAbsolutePath())) {
                                    cachedArray.put(itemJson);
                                }
                                // Scanning stops at the first name match even if that file fails
                                // validation, so one item is added at most once.
                                break;
                            }
                        }
                    }
                }
                JSONObject cachedJson = new JSONObject();
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedArray);
                // The answer holds the subset of the input items that are already downloaded, in
                // input order, each as the original item object.
                handler.complete(cachedJson.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Adds a timestamp to the caller's own JSONObject before serialising it. The compressed bytes
     * are Base64-encoded with NO_WRAP, so the result is one line.
     */
    static String sSaveDateForCompress(JSONObject data) {
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // getBytes() uses the platform default charset, while the Base64 output is decoded as
            // UTF-8; this makes no difference for the ASCII Base64 alphabet.
            byte[] input = data.toString().getBytes();
            byte[] bytes = CompressUtils.compress(input, 3);
            return new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, and returns the plain uncompressed JSON text, which
        // already includes the timestamp if put succeeded.
        return data.toString();
    }

    static void sVibrate(JSONObject jsonObject) {
        // Vibrates for 500 ms when no duration is given; the system service is checked with
        // hasVibrator first, so devices without one do nothing.
        int mills = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppContextHolder.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(mills);
        }
    }
}
