package unnamed;

import java.io.File;

/**
 * What a download tells its listeners. Every element of a {@link DownloadListenerChain} is one;
 * onPrepare lets an element set where the file goes before the download starts.
 */
public interface DownloadProgressListener {

    default void onPrepare(DownloadRequest request) {
    }

    default void onStart() {
    }

    /** @param total bytes downloaded so far, @param size the file's length (-1 when unknown) */
    default void onProgress(long total, long size) {
    }

    default void onComplete(File file) {
    }

    default void onError(Throwable t) {
    }
}
