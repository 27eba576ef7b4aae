/*
 * Receiver that reads the active network on each broadcast and posts a NetworkChangeEvent on the
 * default EventBus, with code 0 when a network is present and available and code 1 otherwise.
 */
package com.syvetor.business.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

import com.syvetor.vipgift.StringDecoder;

import unnamed.NetworkChangeEvent;

public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null active network, meaning none is connected, is treated like an unavailable one and
        // yields code 1.
        if (networkInfo != null && networkInfo.isAvailable()) {
            //连上网络
            EventBus.getDefault().post(new NetworkChangeEvent(0));
        } else {
            //断网
            EventBus.getDefault().post(new NetworkChangeEvent(1));
        }


    }
}
