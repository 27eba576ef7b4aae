package com.syvetor.business.download.update;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import unnamed.DownloadProgressListener;

/**
 * Warns when a download that may use mobile data starts while not on Wi-Fi.
 */
public class MobileDataWarningListener implements DownloadProgressListener {

    @Override
    public void onStart() {
        Context context = Utils.getApp();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            Toast.makeText(context, "Downloading over mobile data", Toast.LENGTH_LONG).show();
        }
    }
}
