package com.syvetor.business.download.update;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import java.io.File;

import unnamed.DownloadProgressListener;

/**
 * Tells the user how the download ended.
 */
public class DownloadStateListener implements DownloadProgressListener {

    @Override
    public void onComplete(File file) {
        Toast.makeText(Utils.getApp(), "Download complete", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable t) {
        Toast.makeText(Utils.getApp(), "Download failed", Toast.LENGTH_SHORT).show();
    }
}
