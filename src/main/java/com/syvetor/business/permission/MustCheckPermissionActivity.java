/*
 * Full-screen activity that shows a permission statement and requests permissions through
 * PermissionDispatcher, recording requests and results with StatisticsTracker. Callers use
 * needRequestPermission to decide and checkPermission to launch it. A denial stores a timestamp in
 * preferences, and for the next 24 hours needRequestPermission returns false and onCreate finishes
 * at once. isNotNeedImeiPermission picks one of two request paths, each with its own callbacks
 * below. Every grant, denial and never-ask-again callback ends the activity.
 */
package com.syvetor.business.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.business.R;
import com.syvetor.business.statistics.StatisticsTracker;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.AppContextHolder;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.PreferenceHelper;
import com.syvetor.vipgift.StringDecoder;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public class MustCheckPermissionActivity extends AppCompatActivity {



    /**
     * The context comes from AppContextHolder rather than an activity, so FLAG_ACTIVITY_NEW_TASK
     * is needed for startActivity to accept it.
     */
    public static void checkPermission() {
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(context, MustCheckPermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean needRequestPermission(Context context) {
        // True only when permission is missing and no denial was saved within the last 24 hours.
        return !hasPermission(context) && !hasDenied();
    }

    public static boolean hasPermission(Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.hasSelfPermissions(context,
                    new String[]{});
        } else {
            return PermissionUtils.hasSelfPermissions(context,
                    new String[]{});
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //检测到拒绝权限一天内，不再申请
        if (hasDenied()) {
            finish();
            return;
        }

        setContentView(R.layout.permission_statement);


        TextView permissionStroage = findViewById(R.id.permission_storage);
        SpannableString ss = new SpannableString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Bolds the first 5 characters of the decoded text; an end past the text length would make
        // setSpan throw.
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        permissionStroage.setText(ss);


        TextView permissionPhone = findViewById(R.id.permission_phonestate);
        SpannableString ss1 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        permissionPhone.setText(ss1);


        // When phone state can be skipped, its line is hidden and only the storage request runs;
        // otherwise both are requested and both requests are tracked.
        if (isNotNeedImeiPermission()) {
            permissionPhone.setVisibility(View.GONE);
            PermissionDispatcher.requestStorageNotPhoneState(this);
            StatisticsTracker.trackStoragePermissionRequest();
        } else {
            //申请全部权限
            PermissionDispatcher.requestStoragePermissionAndPhoneState(this);
            StatisticsTracker.trackStoragePermissionRequest();
            StatisticsTracker.trackPhoneStatePermissionRequest();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private boolean hasStoragePermission() {
        return PermissionUtils.hasSelfPermissions(AppContextHolder.getContext(),
                new String[]{});
    }

    private boolean hasPhoneStatePermission() {
        return PermissionUtils.hasSelfPermissions(AppContextHolder.getContext(),
                new String[]{});
    }

    /**
     * 获得存储权限和 phone state 权限后的回调
     */

    void checkStorageNeedPermission() {
        StatisticsTracker.trackStoragePermissionResult(true);
        StatisticsTracker.trackPhoneStatePermissionResult(true);

        finish();
    }

    void checkStorageNotPhoneStateNeedPermission() {
        StatisticsTracker.trackStoragePermissionResult(true);

        finish();
    }

    /**
     * 存储权限或者phone state拒绝时回调
     */
    void onStorageDenied() {
        // Saving the denial starts the 24-hour cooldown. Results are read back from the current
        // state because, in the combined request, one permission may still have been granted.
        saveDenied();

        StatisticsTracker.trackStoragePermissionResult(hasStoragePermission());
        StatisticsTracker.trackPhoneStatePermissionResult(hasPhoneStatePermission());

        finish();
    }

    void onStorageNotPhoneStateDenied() {
        saveDenied();

        StatisticsTracker.trackStoragePermissionResult(false);

        finish();
    }

    /**
     * 弹出权限 dialog 之前的回调
     */
    void onStorageShowRationale(PermissionRequest request) {
        request.proceed();
    }


    void onStorageNotPhoneStateShowRationale(PermissionRequest request) {
        request.proceed();
    }

    /**
     * 用户勾选了不再提醒后的回调
     */
    void onStorageNeverAskAgain() {
        // No denial is saved here, so never-ask-again does not start the cooldown.
        StatisticsTracker.trackStoragePermissionResult(hasStoragePermission());
        StatisticsTracker.trackPhoneStatePermissionResult(hasPhoneStatePermission());

        finish();
    }

    void onStorageNotPhoneStateNeverAskAgain() {
        StatisticsTracker.trackStoragePermissionResult(false);

        finish();
    }

    @Override
    public void finish() {
        StatisticsTracker.trackPermissionPageFinish();

        // Every exit, including the early cooldown exit in onCreate, passes through here, so the
        // finish event is tracked and RESULT_OK is set whatever the outcome; the zero transitions
        // suppress the closing animation.
        setResult(Activity.RESULT_OK, null);
        super.finish();
        overridePendingTransition(0, 0);
    }

    private static void saveDenied() {
        PreferenceHelper helper = PreferenceHelper.getInstance(AppContextHolder.getContext());
        helper.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        helper.apply();
    }

    private static boolean hasDenied() {
        PreferenceHelper helper = PreferenceHelper.getInstance(AppContextHolder.getContext());
        // Defaults to 0 when nothing is stored, so with no saved denial the difference is the
        // whole current time and the check returns false.
        long deniedTime = helper.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, and it fits in an int. For example, a
        // denial saved 3,600,000 ms ago gives 3,600,000 < 86,400,000, so true.
        return System.currentTimeMillis() - deniedTime < 24 * 60 * 60 * 1000;
    }

    /**
     * Whether the phone state permission can be skipped on this device.
     */
    private static boolean isNotNeedImeiPermission() {
        // Phone state is needed only below Android Q when AppConfig reports an IMEI restriction;
        // on Q or later, or without the restriction, result is true and the info line is logged.
        boolean result = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && AppConfig.getInstance().isImeiRestricted());

        if (result) {
            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
