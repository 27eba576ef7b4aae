/*
 * Runs the app's startup screen. onCreate records the launch, reads a scheme from the intent and
 * asks AdCore for privacy consent. Once consent is given, requestPermission either continues
 * straight to handleActivityResult or opens MustCheckPermissionActivity and resumes in
 * onActivityResult. handleActivityResult starts device activation through AdCore. An already
 * activated device opens MainActivity at once; otherwise a LaunchCallback waits for the activation
 * result and then handles the ecpm upload, navigation or a relaunch dialog. The scheme field is
 * written at startup and read by gotoMainActivity, which forwards it to MainActivity.
 */
package com.syvetor.vipgift;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.syvetor.business.activity.BaseActivity;
import com.syvetor.business.permission.MustCheckPermissionActivity;
import com.syvetor.business.statistics.StatisticsTracker;
import com.syvetor.business.statistics.StatisticsTracker2;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.AppContextHolder;
import com.syvetor.business.utils.ChannelChecker;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.PreferenceHelper;
import com.syvetor.main.MainActivity;
import com.syvetor.main.dialog.LaunchAppFailDialog;
import com.syvetor.vipgift.application.MainProcessAppProxy;
import com.syvetor.vipgift.application.VipgiftApplication;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.deviceActivate.DeviceActivateManager;
import com.telmeno.core.privacyAgreement.PrivacyAgreementCallback;
import permissions.dispatcher.PermissionUtils;

import unnamed.AnalyticsManager;
import unnamed.BackgroundExecutor;
import unnamed.EcpmManager;
import unnamed.NatureChannelManager;

/**
 * 启动页
 */
public class LaunchActivity extends BaseActivity {

    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Request code for MustCheckPermissionActivity, matched again in onActivityResult.
     */
    private static final int REQUEST_PERMISSTION = 1;

    /**
     * Set by ARouter injection and by onCreate, and forwarded to MainActivity only when non-empty.
     */
    protected String scheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task and the intent carries the tested
        // category and action, it closes at once, before any launch is recorded or consent is
        // asked.
        if (!isTaskRoot()
                && getIntent().hasCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && java.util.Objects.equals(getIntent().getAction(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            finish();
            return;
        }
        AdCore.recordLaunch(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Set before the consent check starts, so gotoMainActivity, which is reached later in the
        // flow, can forward it.
        scheme = IntentParser.getInstance().parseScheme(getIntent());
        checkPrivacyAgreement();
    }

    /**
     * 隐私协议及用户协议检测
     */
    private void checkPrivacyAgreement() {
        // Only onAgreed moves startup forward; onPrivacyAction just records what the user did in
        // the dialog.
        AdCore.checkPrivacyAgreement(this, new PrivacyAgreementCallback() {
            @Override
            public void onAgreed() {
                StatisticsTracker.onPrivacyAgreed();
                StatisticsTracker2.tracker.record(-4);

                requestPermission();
            }

            @Override
            public void onPrivacyAction(int action) {
                // Only action codes 0, 1 and 2 are recorded; any other value is dropped.
                if (action == 0) {
                    upLoadActionRecord(0);
                } else if (action == 1) {
                    upLoadActionRecord(1);
                } else if (action == 2) {
                    upLoadActionRecord(2);
                }
            }
        });
    }

    /**
     * Checks run in order: a non-nature channel, a permission-exempt channel, or a permitted skip
     * each go straight to handleActivityResult without opening the permission screen.
     */
    private void requestPermission() {
        if (!isNatureChannel()) {
            LogUtils.logi(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleActivityResult();
            return;
        }
        if (ChannelChecker.isPermissionExempt(this)) {
            handleActivityResult();
            return;
        }
        // When isForcePermission is true, skipPermission is not consulted and the code always
        // reaches the permission check.
        if (!AppConfig.getInstance().isForcePermission() && skipPermission()) {
            LogUtils.logi(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleActivityResult();
            return;
        }
        LogUtils.logi(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (MustCheckPermissionActivity.needRequestPermission(this)) {
            // The result comes back in onActivityResult, and only RESULT_OK continues startup.
            startActivityForResult(new Intent(this, MustCheckPermissionActivity.class), REQUEST_PERMISSTION);
        } else {
            LogUtils.logi(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleActivityResult();
        }
    }

    /**
     * Returns true if the channel check or the device check allows skipping; the device check runs
     * only when the channel check is false.
     */
    private boolean skipPermission() {
        if (ChannelChecker.isPermissionSkippedByChannel(this)) {
            return true;
        }

        if (ChannelChecker.isPermissionSkippedByDevice(this)) {
            return true;
        }
        return false;
    }

    /**
     * Finishing after startActivity takes the launch screen off the back stack, and the finish
     * override turns off the transition animation.
     */
    private void gotoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        if (!TextUtils.isEmpty(scheme)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), scheme);
        }
        startActivity(intent);
        finish();
    }

    /**
     * 记录用户协议弹窗操作
     */
    private void upLoadActionRecord(int type) {
        AnalyticsManager.getInstance().getPrivacyService().recordAction(type);
    }

    /**
     * For a device that is already activated, activation is still fired, but with a null callback,
     * so its result does not hold up navigation and MainActivity opens immediately. Otherwise
     * navigation waits for the callback.
     */
    private void handleActivityResult() {
        if (AppConfig.getInstance().hasActivated() && !AppConfig.getInstance().needReactivate()) {
            LogUtils.logd(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            deviceActivate(null);
            gotoMainActivity();
            return;
        }
        deviceActivate(new LaunchCallback() {
            @Override
            public void onActivated() {
                // The upload runs in the background because upLoadEcpm can block for up to 100 ×
                // 50 ms = 5 s. gotoMainActivity does not wait for the upload to finish.
                if (!AppConfig.getInstance().isEcpmUploaded()) {
                    LogUtils.logd(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BackgroundExecutor.runInBackground(() -> {
                        upLoadEcpmDeferred();
                    });
                } else {
                    LogUtils.logd(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // When the value was already uploaded, the preference flag is set and
                    // committed directly, and EcpmManager is told with false.
                    PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(AppContextHolder.getContext());
                    preferenceHelper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                    preferenceHelper.commit();
                    EcpmManager.getInstance().markEcpmHandled(false);
                }
                gotoMainActivity();
            }

            private void upLoadEcpmDeferred() {
                upLoadEcpm();
            }

            @Override
            public void onActivationFailed() {
                // Posted to the UI thread because a dialog must be shown there, and the thread
                // this callback runs on is chosen by AdCore.
                BackgroundExecutor.runOnUiThread(() -> {
                    showLaunchFailDialog();
                });
            }

            private void showLaunchFailDialog() {
                LaunchAppFailDialog launchAppFailDialog = new LaunchAppFailDialog(LaunchActivity.this, () -> {
                    relaunchApp();
                });
                // Skips the dialog while the activity is finishing, since a window cannot be
                // attached to an activity that is going away.
                if (!isFinishing()) {
                    launchAppFailDialog.show();
                }
            }

            private void relaunchApp() {
                // Passing true makes the utility restart the app and kill the current process.
                AppUtils.relaunchApp(true);
            }
        });
    }

    private void deviceActivate(LaunchCallback callback) {
        // Becomes 1 when PermissionUtils reports the listed permissions as granted and 2
        // otherwise, and is passed on to AdCore.deviceActivate.
        int permissionSate = PermissionUtils.hasSelfPermissions(this, new String[]{})
                ? 1
                : 2;
        LogUtils.logi(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (permissionSate == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        // The beforeDeviceActivate hook runs only when the application proxy exists.
        MainProcessAppProxy applicationProxy = VipgiftApplication.vipgiftApplication.getApplicationProxy();
        if (applicationProxy != null) {
            applicationProxy.beforeDeviceActivate();
        }
        AdCore.deviceActivate(permissionSate, deviceActivateBean -> {
            // Only code 200 counts as success. The channel, nature flag and attribution count are
            // stored before onActivated runs, so the callback sees the updated AppConfig; they are
            // stored even when callback is null. Any other code calls onActivationFailed.
            if (deviceActivateBean.code == 200) {
                LogUtils.logi(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceActivateBean.isNature() + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceActivateBean.activityChannel + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceActivateBean.attributionCount);

                AnalyticsManager.getInstance().getChannelService().updateChannel(deviceActivateBean.activityChannel);
                AppConfig.getInstance().setNature(deviceActivateBean.isNature());
                AppConfig.getInstance().setAttributionCount(deviceActivateBean.attributionCount);
                if (callback != null) {
                    callback.onActivated();
                }
            } else {
                if (callback != null) {
                    callback.onActivationFailed();
                }
            }
        });
        // Runs right after the activation request is issued, without waiting for its result, so it
        // uses the nature-channel state as it is at that moment.
        if (isNatureChannel()) {
            NatureChannelManager.getInstance().reportNatureChannel();
        }
    }

    /**
     * Blocks the calling thread while polling, so it is only called from the background task in
     * onActivated.
     */
    private void upLoadEcpm() {

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(AppContextHolder.getContext());
        String imei = preferenceHelper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        int count = 0;
        // poll up to 100 times, 50 ms apart, until the value has been stored
        while (TextUtils.isEmpty(imei) && count < 100) {
            // If sleeping or reading throws, the flag is set, a false state is reported, and the
            // loop keeps polling.
            try {
                Thread.sleep(50);
                imei = preferenceHelper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                LogUtils.logi(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
                count++;
            } catch (Exception e) {
                e.printStackTrace();
                preferenceHelper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                preferenceHelper.commit();
                EcpmManager.getInstance().reportEcpmState(false, false);
            }
        }
        // Traced outcomes: an empty value sets the flag and calls reportEcpmMissing; a value equal
        // to the compared string sets the flag and reports state false; any other value is
        // uploaded and reports state true.
        boolean isNullImei = TextUtils.isEmpty(imei);
        boolean isNoValueImei = imei.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isNullImei || isNoValueImei) {
            LogUtils.logi(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            preferenceHelper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            preferenceHelper.commit();
        } else {
            EcpmManager.getInstance().uploadEcpm(imei);
            LogUtils.logi(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
        }

        if (isNullImei) {
            EcpmManager.getInstance().reportEcpmMissing();
        } else {
            EcpmManager.getInstance().reportEcpmState(!isNoValueImei, false);
        }
    }

    private boolean isNatureChannel() {
        return DeviceActivateManager.getInstance().isNatureChannel();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations closes the launch screen without a transition,
        // including the finish called from gotoMainActivity.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed permission screen does not resume startup, so this activity stays
        // as it is.
        if (requestCode == REQUEST_PERMISSTION && resultCode == RESULT_OK) {
            handleActivityResult();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is recorded after super.onBackPressed has handled the back press.
        StatisticsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
