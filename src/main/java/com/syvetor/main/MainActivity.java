package com.syvetor.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.syvetor.base.utils.ActivityHelper;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.activity.BaseTransparentActivity;
import com.syvetor.business.fragment.LayoutBaseFragment;
import com.syvetor.business.permission.MustCheckPermissionActivity;
import com.syvetor.business.statistics.StatisticsHelper;
import com.syvetor.business.statistics.StatisticsTracker;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.AppContextHolder;
import com.syvetor.business.utils.ChannelChecker;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.PreferenceHelper;
import com.syvetor.business.view.CommonErrorView;
import com.syvetor.business.web.WebViewContainerFragment;
import com.syvetor.main.view.SplashScreen;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.csjcore.TTSplashUtil;
import com.telmeno.core.deviceActivate.DeviceActivateManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.UMShareAPI;

import java.util.Date;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackgroundExecutor;
import unnamed.HostConstants;
import unnamed.NatureChannelManager;
import unnamed.AnalyticsManager;
import unnamed.AppContext;
import unnamed.LaunchStatusEvent;
import unnamed.AppStartEvent;
import unnamed.ChannelInfoHelper;
import unnamed.SplashClickEyeEvent;
import unnamed.EcpmUploadedEvent;
import unnamed.AppInfo;
import unnamed.AppInfoCallback;

import wendu.dsbridge.CompletionHandler;

public class MainActivity extends BaseTransparentActivity {
    private static final int REQUEST_PERMISSION = 221;
    private HashSet<CompletionHandler> pendingLaunchStatusHandlers = new HashSet<>();

    private long mLastBackPressTime;
    private ViewStub mErrorLayoutStub;
    private CommonErrorView mErrorView;
    private LayoutBaseFragment fragment;
    private View loading;
    private SplashScreen mSplashScreen;

    private static final int QUIT_CLICK_DURATION = 1500;
    private boolean splashScreenInVisible = false;

    @Override
    protected int layoutResID() {
        return R.layout.main_layout_activity;
    }

    @Override
    protected void initBeforeContentView() {
        super.initBeforeContentView();
        AnalyticsManager.getInstance().getActivityService().attach(this);
        setNavBarListener(this);
        ActivityHelper.init(this);
        if(!HostConstants.HOST.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        BarUtils.setNavBarVisibility(this, false);
        AdCore.activateDevice(this, new com.telmeno.core.deviceActivate.operation.ActivateCallback() {
            @Override
            public void onActivated() {}

            @Override
            public void onResult(boolean success) {}
        });
        if (!AppConfig.getInstance().isStatisticsReported() && !AppConfig.getInstance().isMarketMode()) {
            BackgroundExecutor.runInBackground(StatisticsHelper::report);
        }
        if(!AppConfig.getInstance().isMarketMode()){
            AdCore.preloadAd();
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        loading = findViewById(R.id.loading);
        if (AppContext.isDebug()) {
            findViewById(R.id.debug_item).setVisibility(View.VISIBLE);
            findViewById(R.id.debug_item).setOnClickListener(v -> com.syvetor.main.debug.DebugPage.open(this));
        }
        findViewById(R.id.v_channel).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ToastUtils.show(MainActivity.this, ChannelInfoHelper.getChannelInfo(MainActivity.this));
                return false;
            }
        });

        mErrorLayoutStub = findViewById(R.id.view_stub_error);
        mSplashScreen = findViewById(R.id.layout_startup);
        boolean forceRequest = PreferenceHelper.getInstance(AppContextHolder.getContext())
                .getBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}), false);
        if (!AppConfig.getInstance().needWaitEcpm() || forceRequest) {
            LogUtils.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestAppInfo();
        }

        mSplashScreen.setListener(new SplashScreen.SplashInvisibleListener() {
            @Override
            public void onSplashScreenInVisible() {
                splashScreenInVisible = true;
                if (!pendingLaunchStatusHandlers.isEmpty()) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (CompletionHandler handler : pendingLaunchStatusHandlers) {
                        if (handler != null) {
                            handler.complete(object.toString());
                        }
                    }
                    pendingLaunchStatusHandlers.clear();
                }
                AdCore.onSplashFinished(MainActivity.this);
            }
        });

        if (isNotNatureChannel()) {
            LogUtils.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (ChannelChecker.isAdChannel(MainActivity.this) && StringDecoder.decode(new byte[]{},new byte[]{}).equals(AnalyticsManager.getInstance().getChannelService().getChannel())) {
                LogUtils.info(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }
            if (MustCheckPermissionActivity.needRequestPermission(this)) {
                startActivityForResult(new Intent(this, MustCheckPermissionActivity.class), REQUEST_PERMISSION);
                mSplashScreen.setHoldSplash(true);
                mSplashScreen.cancelTimer();
            } else {
                NatureChannelManager.getInstance().init();
            }
        }
    }

    private boolean isNotNatureChannel() {
        return !DeviceActivateManager.getInstance().isNatureChannel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goToSchemeActivity();
    }

    private void goToSchemeActivity() {
        Intent intent = getIntent();
        if (intent != null) {
            String adsScheme = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(adsScheme)) {
                ARouter.getInstance().build(Uri.parse(adsScheme)).navigation();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        goToSchemeActivity();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus){
            BarUtils.setNavBarVisibility(this, false);
            uploadClipboardText();
        }
        if (null != fragment) {
            fragment.onWindowFocusChanged(hasFocus);
        }
    }

    private void requestAppInfo() {
        String cachedUrl = PreferenceHelper.getInstance(AppContextHolder.getContext())
                .getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), null);
        //已有缓存,并且不是强制更新
        if (!TextUtils.isEmpty(cachedUrl) && !AppConfig.getInstance().isForceUpdate()) {
            showFragment(cachedUrl);
        } else {
            AnalyticsManager.getInstance().getAppInfoService().requestAppInfo(new AppInfoCallback() {
                @Override
                public void onSuccess(AppInfo appInfoData) {
                    MainActivity.this.showFragment(appInfoData.url);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.show(MainActivity.this, message);
                    MainActivity.this.showErrorView();
                }
            });
        }
    }

    private void showFragment(String url) {
        AppConfig.getInstance().setLastOpenDate(com.syvetor.base.utils.date.DateUtils.formatDate(new Date()));
        if (AppConfig.getInstance().isMarketMode()) {
            showMarketFragment();
        } else {
            fragment = (WebViewContainerFragment) ARouter.getInstance()
                            .build(StringDecoder.decode(new byte[]{},new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{},new byte[]{}), url)
                            .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true).navigation();
            addFragment(fragment);
            loading.setVisibility(View.GONE);
            hideErrorView();
        }
    }

    private void addFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss();
    }

    private void showMarketFragment() {
        String cachedUrl = PreferenceHelper.getInstance(AppContextHolder.getContext())
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        fragment = (WebViewContainerFragment) ARouter.getInstance()
                        .build(StringDecoder.decode(new byte[]{},new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{},
                                new byte[]{}), cachedUrl)
                        .withBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}), true)
                        .navigation();
        addFragment(fragment);
        loading.setVisibility(View.GONE);
    }


    private void showErrorView() {
        inflateErrorView();
        loading.setVisibility(View.GONE);
        mErrorView.showError();
    }

    private void hideErrorView() {
        inflateErrorView();
        loading.setVisibility(View.GONE);
        mErrorView.hideError();
    }

    private void inflateErrorView() {
        if (mErrorView == null) {
            mErrorView = (CommonErrorView) mErrorLayoutStub.inflate();
            mErrorView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mErrorView.showLoading();
                    requestAppInfo();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private void setNavBarListener(final Activity activity) {
        Window window = getWindow();
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if (View.SYSTEM_UI_FLAG_VISIBLE == visibility) {
                    BarUtils.setNavBarVisibility(activity, false);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (fragment != null) {
            if (fragment.onBackPressed()) {
                return;
            } else if (mLastBackPressTime == 0 || System.currentTimeMillis() - mLastBackPressTime > QUIT_CLICK_DURATION) {
                mLastBackPressTime = System.currentTimeMillis();
                ToastUtils.makeText(this, StringDecoder.decode(new byte[]{},
                        new byte[]{}), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        StatisticsTracker.track(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        super.onBackPressed();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        if (fragment != null) {
            fragment.onRestart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLaunchStatus(LaunchStatusEvent launchStatusEvent) {
        if (splashScreenInVisible) {
            JSONObject object = new JSONObject();
            try {
                object.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            launchStatusEvent.handler.complete(object.toString());
        } else {
            pendingLaunchStatusHandlers.add(launchStatusEvent.handler);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPullBack(AppStartEvent startEvent) {
        if (fragment != null) {
            fragment.onPullBack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplashClickEye(SplashClickEyeEvent splashClickEye) {
        TTSplashUtil.checkAndShowSplashFinishingTouch(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hadUpLoadECPM(EcpmUploadedEvent upLoadEvent) {
        LogUtils.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        requestAppInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_PERMISSION == requestCode && RESULT_OK == resultCode) {
            mSplashScreen.markReady();
            NatureChannelManager.getInstance().init();
            return;
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void uploadClipboardText() {
    }

}
