package com.syvetor.business.download.update;

import java.io.File;

import unnamed.DownloadProgressListener;

/**
 * Hands a download's start, progress (once per whole percent) and end to a listener.
 */
public class ProgressTrackingListener implements DownloadProgressListener {

    private final DownloadProgressListener listener;
    private long lastPercent = -1;

    public ProgressTrackingListener(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        listener.onStart();
    }

    @Override
    public void onProgress(long total, long size) {
        long percent = size > 0 ? total * 100 / size : total;
        if (percent != lastPercent) {
            lastPercent = percent;
            listener.onProgress(total, size);
        }
    }

    @Override
    public void onComplete(File file) {
        listener.onComplete(file);
    }

    @Override
    public void onError(Throwable t) {
        listener.onError(t);
    }
}
