package com.syvetor.business.crashreport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.syvetor.business.R;
import com.syvetor.business.net.HttpHeaders;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's crash handler: an uncaught exception posts notification 1008, whose tap opens
 * {@link CrashReportDialog} with the crash text, then goes on to the previous handler.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashReporter";
    static final int NOTIFICATION_ID = 1008;
    private static final String CHANNEL_ID = "crash_report";
    private static final CrashReporter INSTANCE = new CrashReporter();

    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            showNotification("Thread: " + thread.getName() + "\n" + Log.getStackTraceString(throwable));
        } catch (Throwable t) {
            Log.e(TAG, "cannot post the crash notification", t);
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    private void showNotification(String crashInfo) {
        Intent intent = new Intent(context, CrashReportDialog.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), crashInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.mipmap.business_app_icon)
                .setContentTitle("The app stopped")
                .setContentText("Tap to send a crash report")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Crash reports", NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL_ID);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Uploads one crash report to the backend.
     */
    public class ReportThread extends Thread {

        private String crashInfo;
        private Context context;

        public void setCrashInfo(String crashInfo) {
            this.crashInfo = crashInfo;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            JSONObject body = new JSONObject();
            try {
                body.put("crash", crashInfo);
            } catch (JSONException e) {
                Log.e(TAG, "bad crash report", e);
                return;
            }
            HttpHeaders.post(context, "/api/crash/upload", body,
                    response -> Log.i(TAG, "crash report uploaded: " + response),
                    error -> Log.e(TAG, "crash report upload failed", error));
        }
    }
}
