/*
 * Implements the bridge methods that the game script calls, on top of CocosBridgeBase and a
 * GamePage. Each method takes the JSON argument sent from the script side and either answers at
 * once or posts its work to BackgroundExecutor. Many methods pass their work straight to static
 * helpers on ICocosBridgeHandle. The ad methods create a FeedAdDisplaySupport or VideoAdSupport on
 * first load and keep it; their load callbacks send results back into the script engine on the
 * game thread. The loading dialog and both ad helpers are kept as fields between calls, and
 * destroy releases the ad helpers after the base teardown.
 */
package com.syvetor.business.cocos.bridge_interface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.syvetor.business.cocos.feed_display_support.FeedAdDisplaySupport;
import com.syvetor.business.cocos.feed_display_support.VideoAdSupport;
import com.syvetor.business.dialog.LoadingV2Dialog;
import com.syvetor.business.net.HttpHeaders;
import com.syvetor.business.router.cocos.ICocosService;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.AppContextHolder;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContext;
import unnamed.AnalyticsManager;
import unnamed.BackgroundExecutor;
import unnamed.GamePage;
import unnamed.LaunchStatusEvent;

import wendu.dsbridge.CompletionHandler;

public class CocosInterfaceImpl extends CocosBridgeBase implements ICocosBridgeHandle {
   
    /**
     * Fetched once in the constructor and used to evaluate the scripts that report ad load
     * results.
     */
    private final ICocosService cocosService;

    private FeedAdDisplaySupport mFeedAdDisplaySupport;
    private VideoAdSupport mVideoAdSupport;

    public CocosInterfaceImpl(GamePage gamePage) {
        super(gamePage);
        cocosService = AnalyticsManager.getInstance().getCocosService();
    }

    @Override
    public String getPheadString(JSONObject object) {
        return HttpHeaders.getPhead(AppContextHolder.getContext(),true).toString();
    }

    public String getHost(JSONObject object) {
        return HttpHeaders.getHost(AppContext.get());
    }

    @Override
    public void loadAdView(JSONObject object) {
        // Does nothing when the argument is missing or the page is gone.
        if (object == null || mGamePage == null) return;
        BackgroundExecutor.post(() -> {
            // The helper is created inside the posted task, so a show or hide sent right after the
            // first load can still find the field null and be ignored.
            if (mFeedAdDisplaySupport == null) {
                mFeedAdDisplaySupport = new FeedAdDisplaySupport(mGamePage.getAdContainer(), getActivity());
            }
            try {
                // Each result s is wrapped between two decoded pieces to form a script. The page
                // check stops replies once mGamePage is null.
                mFeedAdDisplaySupport.load(object, s -> {
                    if (mGamePage == null) return;
                    mGamePage.runOnGameThread(() -> cocosService.evalString(StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{})));
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showAdView(JSONObject object) {
        // Unlike hideAdView, this method does not catch exceptions from show inside the posted
        // task.
        if (mFeedAdDisplaySupport == null || object == null) return;
        BackgroundExecutor.post(() -> {
            mFeedAdDisplaySupport.show(object);
        });
    }

    @Override
    public void hideAdView(JSONObject object) {
        if (mFeedAdDisplaySupport == null || object == null) return;
        BackgroundExecutor.post(() -> {
            try {
                mFeedAdDisplaySupport.hide(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void loadAdSdk(JSONObject object, CompletionHandler handler) {
        // Load results reach the script through evalString in the callback below, not through
        // handler.
        if (getActivity() == null || object == null) return;
        BackgroundExecutor.post(() -> {
            // The helper is reused across loads. Only JSONException is caught below, so other
            // exceptions from load escape the posted task.
            if (mVideoAdSupport == null) {
                mVideoAdSupport = new VideoAdSupport(getActivity());
            }
            try {
                mVideoAdSupport.load(object, s -> {
                    if (mGamePage == null) return;
                    mGamePage.runOnGameThread(() -> cocosService.evalString(StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{})));
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showAd(JSONObject object) {
        // Ignored until a loadAdSdk task has created the video helper.
        if (mVideoAdSupport == null || object == null) return;
        BackgroundExecutor.post(() -> {
            try {
                mVideoAdSupport.show(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public String getNetworkState(JSONObject object) {
        return ICocosBridgeHandle.sGetNetworkState();
    }

    /**
     * Returns the same value as the one-argument overload. CocosBridgeHandle.call picks this
     * overload when a callback id is present, so the value goes back through the handler.
     */
    @Override
    public void getNetworkState(JSONObject object, CompletionHandler handler) {
        handler.complete(ICocosBridgeHandle.sGetNetworkState());
    }



    @Override
    public void openByBrowser(JSONObject object, CompletionHandler handler) {
        ICocosBridgeHandle.sOpenByBrowser(mGamePage.getActivity(), object, handler);
    }

    @Override
    public void showNoNetworkDialog(JSONObject object, CompletionHandler handler) {
        BackgroundExecutor.post(() -> {
            ICocosBridgeHandle.sShowNoNetworkDialog(mGamePage.getActivity(), handler);
        });
    }

    @Override
    public void getLaunchStatus(JSONObject object, CompletionHandler handler) {
        // The handler travels inside the event, so the reply comes from whichever EventBus
        // subscriber handles LaunchStatusEvent.
        EventBus.getDefault().post(new LaunchStatusEvent(handler));
    }

    @Override
    public void close(JSONObject object) {
        BackgroundExecutor.post(() -> {
            mGamePage.getActivity().finish();
        });
    }

    @Override
    public void enableOnBackpressed(JSONObject object) {
        if (object == null) return;
        // A missing or non-boolean value reads as false.
        boolean enable = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        BackgroundExecutor.post(() -> {
            mGamePage.enableOnBackPressed(enable);
        }, false);
    }

    @Override
    public void enableOnResumeOnPause(JSONObject object) {
        if (object == null) return;
        boolean enable = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        BackgroundExecutor.post(() -> {
            mGamePage.callbackWhenResumAndPause(enable);
        }, false);
    }

    @Override
    public boolean isAppInstall(JSONObject object) {
        return ICocosBridgeHandle.sIsAppinstall(object);
    }

    @Override
    public void toast(JSONObject object) {
        ICocosBridgeHandle.sTosat(object);
    }

    @Override
    public void launch(JSONObject object) {
        // Only onArrival is overridden, so the page closes only when navigation arrives.
        ICocosBridgeHandle.sLaunch(object, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                // close ignores its argument, so null is accepted here.
                close(null);
            }
        });
    }
    /**
     * Holds the dialog between showLoading and hideLoading. sShowLoading receives the current
     * dialog, and its return value replaces it.
     */
    private  LoadingV2Dialog loadingV2Dialog;
    @Override
    public void showLoading(JSONObject object) {
        BackgroundExecutor.post(() -> {
            loadingV2Dialog = ICocosBridgeHandle.sShowLoading(mGamePage.getActivity(), loadingV2Dialog, object);
        });
    }

    @Override
    public void hideLoading(JSONObject object) {
        BackgroundExecutor.post(() -> {
            // The field is read when the task runs; if no showLoading task has stored a dialog
            // yet, null is passed.
            ICocosBridgeHandle.sHideLoading(loadingV2Dialog);
        });
    }

    @Override
    public String getItem(JSONObject object) {
        return ICocosBridgeHandle.sGetItem(object);
    }

    @Override
    public boolean setItem(JSONObject object) {
        return ICocosBridgeHandle.sSetItem(object);
    }

    @Override
    public void removeItem(JSONObject object) {
        ICocosBridgeHandle.sRemoveItem(object);
    }

    @Override
    public double notchHeight(JSONObject object) {
        return ICocosBridgeHandle.sNotchHeight(mGamePage.getActivity());
    }

    @Override
    public String userInfo(JSONObject object) {
        return ICocosBridgeHandle.sUserInfo();
    }

    @Override
    public boolean isCloseAd(JSONObject object) {
        // Ignores the argument and reports the app-wide ad-closed flag.
        return AppConfig.getInstance().isAdClosed();
    }

    @Override
    public void downloadApk(JSONObject object) {
        ICocosBridgeHandle.sDownloadApk(object);
    }

    @Override
    public void downloadApkByProgressRate(JSONObject object, CompletionHandler handler) {
        ICocosBridgeHandle.sDownloadApkByProgressRate(object, handler);
    }

    @Override
    public void downloadedApkFileList(JSONObject object, CompletionHandler handler) {
        ICocosBridgeHandle.sDownloadApkFile(object, handler);
    }

    @Override
    public String saveDateForCompress(JSONObject object) {
        return ICocosBridgeHandle.sSaveDateForCompress(object);
    }

    @Override
    public void vibrate(JSONObject object) {
        ICocosBridgeHandle.sVibrate(object);
    }

    public void track(JSONObject object) {
        // The event name and properties come from two decoded keys. optJSONObject yields null when
        // the properties key is absent or is not an object.
        SensorsDataAPI.sharedInstance().track(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @Override
    public void destroy() {
        super.destroy();
        // Each helper exists only if a matching load ran, so both are checked for null.
        if (mFeedAdDisplaySupport != null) {
            mFeedAdDisplaySupport.destroy();
        }
        if (mVideoAdSupport != null) {
            mVideoAdSupport.destroy();
        }
    }
}
