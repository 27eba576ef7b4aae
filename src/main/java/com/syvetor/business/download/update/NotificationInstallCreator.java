/*
 * Replaces the install prompt with a system notification, so createDialog returns no dialog.
 * createDialog first creates and registers a receiver on the application context, then posts the
 * notification. Tapping or dismissing the notification fires a package-scoped broadcast with one
 * of two actions. The receiver unregisters itself, calls onConfirm or onCancel, and removes the
 * notification. notificationManager and notificationId are set by showNotification and read later
 * by the receiver. The receiver therefore works only after a notification has been posted.
 */
package com.syvetor.business.download.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.syvetor.base.utils.ApkFileUtils;
import com.syvetor.business.R;
import com.syvetor.business.utils.NetworkUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.UUID;

import unnamed.InstallCreator;

public class NotificationInstallCreator extends InstallCreator {

    private NotificationManager notificationManager;
    private RequestInstallReceiver receiver;
    private int notificationId;
    private static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{}); // 通知渠道
    private static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each action string is used both in the filter and in one of the pending intents, so both
     * uses must match.
     */
    private static final String ACTION_CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{}); //通知栏事件
    private static final String ACTION_DELETE = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public Dialog createDialog(Activity activity) {
        // The receiver must exist before registerReceiver runs, because that method registers this
        // field.
        receiver = new RequestInstallReceiver();
        registerReceiver(activity);
        showNotification(activity);
        // The caller gets null instead of a dialog. The user's answer arrives asynchronously
        // through the receiver.
        return null;
    }

    @SuppressLint("WrongConstant")
    private void showNotification(Context context) {
        // Kept in a field because the receiver cancels the notification through it.
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        int icon = R.drawable.business_app_icon_small;

        // The white small icon is the default. The colored one is used only when
        // NetworkUtils2.useColorIcon() allows it.
        if(!NetworkUtils2.useColorIcon()) {
            icon = R.drawable.business_app_icon_small_white;
        }


        Notification.Builder builder = new Notification.Builder(context)
                .setDefaults(8)
                .setContentTitle(ApkFileUtils.getAppName(context, context.getPackageName()))
                .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setSmallIcon(icon)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setVibrate(new long[]{0}).setLights(0, 0, 0)
                .setSound(null)
                .setDeleteIntent(createDeleteIntent(context))
                .setContentIntent(createContentIntent(context))
                .setAutoCancel(false);

        // From Android O the channel governs sound and vibration, so the channel is also created
        // silent, with high importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(null, null);
            notificationChannel.setVibrationPattern(new long[0]);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(CHANNEL_ID);
        }

        Notification notification = builder.build();
        int type = NetworkUtils2.getDeviceType();

        // Assigning flags replaces whatever the builder set, including its setAutoCancel(false).
        // Meizu devices additionally get FLAG_ONGOING_EVENT, which keeps the notification from
        // being swiped away.
        if(type == NetworkUtils2.DEVICE_MEIZU){
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        }else{
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        // A random id is used for each call, so repeated calls post separate notifications rather
        // than replacing one. The id is stored so the receiver cancels this exact notification.
        notificationId= Math.abs(UUID.randomUUID().hashCode());
        notificationManager.notify(notificationId,notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
    }

    /**
     * Both pending intents use request code 100 but carry different actions, so they stay
     * distinct. FLAG_CANCEL_CURRENT replaces an earlier pending intent with the same action.
     */
    private PendingIntent createDeleteIntent(Context context){
        Intent intent = new Intent();
        intent.setAction(ACTION_DELETE);
        intent.setPackage(context.getPackageName());
        PushAutoTrackHelper.hookIntentGetBroadcast(context,100,intent,PendingIntent.FLAG_CANCEL_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,100,intent,PendingIntent.FLAG_CANCEL_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context,100,intent,PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    private PendingIntent createContentIntent(Context context){
        Intent intent = new Intent();
        intent.setAction(ACTION_CONTENT);
        intent.setPackage(context.getPackageName());
        PushAutoTrackHelper.hookIntentGetBroadcast(context,100,intent,PendingIntent.FLAG_CANCEL_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,100,intent,PendingIntent.FLAG_CANCEL_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context,100,intent,PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    private void registerReceiver(Context context){
        IntentFilter iFilter =  new IntentFilter();
        iFilter.addAction(ACTION_CONTENT);
        iFilter.addAction(ACTION_DELETE);
        // The receiver is registered on the application context and not exported. Only broadcasts
        // from inside the package, like the ones built above, reach it.
        ContextCompat.registerReceiver(context.getApplicationContext(), receiver, iFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterReceiver(Context context){
        context.unregisterReceiver(receiver);
    }



    public class RequestInstallReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            System.out.println(intent);
            // Unregistering first means each notification is answered at most once.
            unregisterReceiver(context);
            // Only an action equal to this decoded constant confirms. Any other action the filter
            // admits cancels.
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())){
                onConfirm();
            }else{
                onCancel();
            }
            notificationManager.cancel(notificationId);
        }

    }
}
