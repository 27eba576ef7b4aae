package com.syvetor.vipgift.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.base.utils.ApkFileUtils;
import com.syvetor.business.scenead.ADSdkPageLaunchChecker;
import com.syvetor.business.statistics.StatisticsTracker;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.AppContextHolder;
import com.syvetor.business.utils.IntentLauncher;
import com.syvetor.business.utils.LaunchUtils;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.PreferenceHelper;
import com.syvetor.business.utils.SessionInfo;
import com.syvetor.main.MainActivity;
import com.syvetor.vipgift.LaunchActivity;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.vipgift.router.AppRouterConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsManager;
import unnamed.AppStartEvent;
import unnamed.BackgroundExecutor;
import unnamed.ForegroundTracker;
import unnamed.PageLaunchChecker;
import unnamed.ResourcesManager;
import unnamed.SplashActivity;

public class VipgiftApplication extends MultiDexApplication {

    private AppProxy applicationProxy;
    public static VipgiftApplication vipgiftApplication;
    private int mCount;
    private long mStartTime = System.currentTimeMillis();
    private long mLastStopTime = -1L;
    private int pullUpTimes = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        vipgiftApplication = this;
        closeAndroidPDialog();
        initIGlobalConsts();
        AppProxy proxy;
        if(isMainProcess(this)){
            proxy = new MainProcessAppProxy(this);
        }else {
            proxy = new ChildProcessAppProxy(this);
        }
        applicationProxy = proxy;
        proxy.init();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(android.app.Activity activity, Bundle bundle) {
                String actName = activity.getLocalClassName();
                if (actName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(SplashActivity.class.getCanonicalName(),actName)){
                        return;
                    }
                    SessionInfo.getInstance().addActivity(activity);
                }
                if(activity instanceof MainActivity && !AppConfig.getInstance().isLaunchGuideShown() && applicationProxy instanceof MainProcessAppProxy){
                    ((MainProcessAppProxy)applicationProxy).onMainActivityCreated();
                }
            }

            @Override
            public void onActivityStarted(android.app.Activity activity) {
                mCount++;
                if (mCount == 1) {
                    ForegroundTracker.getInstance().onForeground();
                    mStartTime = System.currentTimeMillis();
                    if (mLastStopTime != -1) {
                        int interruptInterval = AppConfig.getInstance()
                                .getInterruptIntervalSeconds() * 1000;
                        if (mStartTime - mLastStopTime > interruptInterval
                                && AppConfig.getInstance().isPullUpEnabled()
                                && AppConfig.getInstance().isInterceptEnabled()
                                ) {
                            PageLaunchChecker launchChecker = AppConfig.getInstance().getPageLaunchChecker();
                            if(launchChecker!=null&&launchChecker instanceof ADSdkPageLaunchChecker){
                                ((ADSdkPageLaunchChecker)launchChecker).setIsIntercept(true);
                            }
                            if(!LaunchUtils.isLaunchBlocked(false)) {
                                ARouter.getInstance()
                                        .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .withTransition(0, 0)
                                        .navigation(activity);
                            }
                        }
                        mLastStopTime = -1;
                    }
                    BackgroundExecutor.removeCallbacks(pullUpRunable);
                    BackgroundExecutor.removeCallbacks(pullUpLiveRunable);
                }
            }

            @Override
            public void onActivityResumed(android.app.Activity activity) {
                SessionInfo.getInstance().setResumedActivity(activity);
            }

            @Override
            public void onActivityPaused(android.app.Activity activity) {

            }

            @Override
            public void onActivityStopped(android.app.Activity activity) {
                mCount--;
                if (mCount == 0) {
                    ForegroundTracker.getInstance().onBackground();
                    mLastStopTime = System.currentTimeMillis();
                    PreferenceHelper helper = PreferenceHelper.getInstance(AppContextHolder.getContext());
                    boolean isLaunched = helper.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int delaySeconds = helper.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isLaunched + delaySeconds);
                    if (!isLaunched && !AppConfig.getInstance().isSilentMode() && delaySeconds > 0) {
                        BackgroundExecutor.runLater(pullUpRunable, delaySeconds * 1000);
                        BackgroundExecutor.postDelayed(pullUpLiveRunable, 10 * 1000);
                    }
                    StatisticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(android.app.Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(android.app.Activity activity) {
                SessionInfo.getInstance().removeActivity(activity);
            }
        });

        Utils.OnAppStatusChangedListener listener = new Utils.OnAppStatusChangedListener() {

            @Override
            public void onForeground(Activity activity) {
            }

            @Override
            public void onBackground(Activity activity) {
            }

        };

        AppUtils.registerAppStatusChangedListener(listener);

    }

    private void initIGlobalConsts() {
        AnalyticsManager.getInstance().register(new AppRouterConfig(this));
    }

    public AppProxy createProxy(Application application){
        String processName = ApkFileUtils.getProcessName(application);
        if(!TextUtils.isEmpty(processName)&& processName.equals(application.getPackageName())){
            return new MainProcessAppProxy(application);
        }else {
            return new ChildProcessAppProxy(application);
        }
    }

    private boolean isMainProcess(Application application){
        String processName = ApkFileUtils.getProcessName(application);
        if(!TextUtils.isEmpty(processName)&& processName.equals(application.getPackageName())){
            return true;
        }else {
            return false;
        }
    }

    private Runnable pullUpRunable = () -> {
        IntentLauncher.launchActivity(getApplicationContext(), new Intent(getApplicationContext(), LaunchActivity.class));
        EventBus.getDefault().post(new AppStartEvent());
        PreferenceHelper helper = PreferenceHelper.getInstance(AppContextHolder.getContext());
        helper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        helper.apply();
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pullUpTimes);
    };

    // Reschedules itself every 10 seconds while the app stays in the background
    private Runnable pullUpLiveRunable = () -> {
        pullUpTimes += 10;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pullUpTimes);
        BackgroundExecutor.postDelayed(this.pullUpLiveRunable, 10 * 1000);
    };

    @Override
    public Resources getResources() {
        return ResourcesManager.getInstance().wrap(super.getResources());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }



    private void closeAndroidPDialog(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        try {
            Class aClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            Object instance = declaredMethod.invoke(null);
            Field declaredField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredField.setAccessible(true);
            declaredField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public MainProcessAppProxy getApplicationProxy(){
        if(applicationProxy instanceof MainProcessAppProxy){
            return (MainProcessAppProxy) applicationProxy;
        }
        return null;
    }
}
