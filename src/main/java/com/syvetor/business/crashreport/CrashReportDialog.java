/*
 * Shows a crash-report prompt as an activity and acts on the user's choice. The crash text comes
 * from the launching intent and is held in crashInfo, which onCreate fills and reportCrash reads.
 * Confirming hands that text and the application context to a new CrashReporter.ReportThread,
 * starts it, then closes the screen. Cancelling only closes the screen. On creation the crash
 * notification posted under CrashReporter.NOTIFICATION_ID is removed, whichever button is pressed
 * later.
 */
package com.syvetor.business.crashreport;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syvetor.business.R;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class CrashReportDialog extends Activity {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    String crashInfo = null;

    /**
     * 显示崩溃上报弹窗，并取消崩溃通知
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_crash);
        final Intent intent = getIntent();
        crashInfo = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without crash text there is nothing to report, so the activity is closed. finish() does
        // not return early, so the rest of onCreate still runs.
        if(crashInfo == null){
            finish();
        }

        Button sure = findViewById(R.id.sure_report);
        Button cancelReport = findViewById(R.id.cancel_report);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportCrash();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        cancelReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Runs on every creation, so the notification is gone even if the user later cancels.
        cancelNotification();
    }


    protected void cancelNotification(){
        // The cast assumes the decoded service name resolves to a NotificationManager. Any other
        // service would throw ClassCastException here.
        NotificationManager notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        notificationManager.cancel(CrashReporter.NOTIFICATION_ID);
    }

    private void reportCrash(){


        try{
            CrashReporter reporter = CrashReporter.getInstance();
            // ReportThread is an inner class, so it must be created through the reporter instance.
            CrashReporter.ReportThread reportThread = reporter.new ReportThread();
            reportThread.setCrashInfo(crashInfo);
            // The application context is used because this activity finishes right after the
            // thread starts.
            reportThread.setContext(getApplicationContext());
            reportThread.start();
        }catch (Exception e){
            // A failure to start the report is only logged, and the screen still closes below.
            LogUtils.e(TAG,"",e);
        }


        finish();
    }

    private void closeDialog(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the crash text so a destroyed instance holds no reference to it.
        crashInfo = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
