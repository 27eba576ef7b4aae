package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The listeners of one download, told in the order they were added.
 */
public class DownloadListenerChain implements DownloadProgressListener {

    private final List<DownloadProgressListener> listeners = new ArrayList<>();

    /** A fresh chain for each request. */
    public static DownloadListenerChain getInstance() {
        return new DownloadListenerChain();
    }

    public DownloadListenerChain add(DownloadProgressListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    @Override
    public void onPrepare(DownloadRequest request) {
        for (DownloadProgressListener listener : listeners) {
            listener.onPrepare(request);
        }
    }

    @Override
    public void onStart() {
        for (DownloadProgressListener listener : listeners) {
            listener.onStart();
        }
    }

    @Override
    public void onProgress(long total, long size) {
        for (DownloadProgressListener listener : listeners) {
            listener.onProgress(total, size);
        }
    }

    @Override
    public void onComplete(File file) {
        for (DownloadProgressListener listener : listeners) {
            listener.onComplete(file);
        }
    }

    @Override
    public void onError(Throwable t) {
        for (DownloadProgressListener listener : listeners) {
            listener.onError(t);
        }
    }
}
