package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a request's url with HttpURLConnection on a worker thread into the download folder,
 * telling the request's listener chain start, progress, complete or error on the main thread.
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static final long PROGRESS_INTERVAL_MS = 200;
    private static DownloadManager sInstance;

    private final Context context;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static DownloadManager getInstance() {
        return getInstance(Utils.getApp());
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager(context);
        }
        return sInstance;
    }

    /** The folder downloads go to unless a listener sets another. */
    public File getDownloadDir() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : new File(context.getFilesDir(), "download");
    }

    /** Downloads url into the download folder as fileName (a page's download). */
    public void startDownload(String fileName, String url, DownloadListenerChain chain, boolean wifiOnly) {
        DownloadRequest request = new DownloadRequest();
        request.setUrl(url);
        request.setFileName(fileName);
        request.setWifiOnly(wifiOnly);
        enqueue(request, chain != null ? chain : DownloadListenerChain.getInstance());
    }

    public void enqueue(DownloadRequest request, DownloadListenerChain chain) {
        chain.onPrepare(request);
        BackgroundExecutor.runInBackground(() -> {
            try {
                if (TextUtils.isEmpty(request.getUrl())) {
                    throw new IOException("no url");
                }
                if (request.isWifiOnly() && !isWifi()) {
                    throw new IOException("waiting for Wi-Fi: not on Wi-Fi");
                }
                BackgroundExecutor.post(chain::onStart);
                File file = download(request, chain);
                BackgroundExecutor.post(() -> chain.onComplete(file));
            } catch (Exception e) {
                Log.w(TAG, "download failed: " + request.getUrl(), e);
                BackgroundExecutor.post(() -> chain.onError(e));
            }
        });
    }

    private File download(DownloadRequest request, DownloadListenerChain chain) throws IOException {
        File dir = request.getDir() != null ? request.getDir() : getDownloadDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // a name is one path segment: a url given as the name keeps its last one
        String fileName = TextUtils.isEmpty(request.getFileName())
                ? String.valueOf(System.currentTimeMillis()) : new File(request.getFileName()).getName();
        File file = new File(dir, fileName);
        File part = new File(dir, fileName + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + request.getUrl());
            }
            long size = connection.getContentLengthLong();
            long total = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        long done = total;
                        BackgroundExecutor.post(() -> chain.onProgress(done, size));
                    }
                }
            }
            long done = total;
            BackgroundExecutor.post(() -> chain.onProgress(done, size));
        } finally {
            connection.disconnect();
        }
        if (file.exists() && !file.delete() || !part.renameTo(file)) {
            throw new IOException("cannot write " + file);
        }
        return file;
    }

    private boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
