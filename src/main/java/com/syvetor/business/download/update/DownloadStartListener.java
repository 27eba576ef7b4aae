package com.syvetor.business.download.update;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import unnamed.DownloadProgressListener;

/**
 * Tells the user the download has started.
 */
public class DownloadStartListener implements DownloadProgressListener {

    @Override
    public void onStart() {
        Toast.makeText(Utils.getApp(), "Download started", Toast.LENGTH_SHORT).show();
    }
}
