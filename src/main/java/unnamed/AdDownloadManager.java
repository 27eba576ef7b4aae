package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.syvetor.business.download.update.ApkDownloadTask;
import com.syvetor.business.download.update.DownloadStartListener;
import com.syvetor.business.download.update.DownloadStateListener;
import com.syvetor.business.download.update.NotificationInstallCreator;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads the APKs of advertised apps and installs them; forgets (and deletes) an APK once its app is installed.
 */
public class AdDownloadManager {

    private static final String FOLDER = "ad";
    private static AdDownloadManager sInstance;

    private final Context context;
    private final Map<String, File> downloads = new ConcurrentHashMap<>();

    private AdDownloadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AdDownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdDownloadManager(context);
        }
        return sInstance;
    }

    /**
     * @param needNotify true: a notification offers the install; false: the installer opens as soon as the APK is there
     */
    public void download(String url, String appName, String packageName, boolean needNotify) {
        Log.i("AdDownloadManager", "download " + appName + " (" + packageName + ") from " + url);
        PendingInstallStore.getInstance().add(packageName);
        InstallCreator installer = needNotify ? new NotificationInstallCreator() : new InstallCreator() {
            @Override
            public Dialog createDialog(Activity activity) {
                onConfirm();
                return null;
            }
        };
        DownloadListenerChain chain = DownloadListenerChain.getInstance()
                .add(new ApkDownloadTask(FOLDER))
                .add(new DownloadStartListener())
                .add(new DownloadProgressListener() {
                    @Override
                    public void onComplete(File file) {
                        downloads.put(packageName, file);
                    }
                })
                .add(installer)
                .add(new DownloadStateListener());
        DownloadManager.getInstance(context).startDownload(packageName, url, chain, false);
    }

    public void onAppInstalled(String packageName) {
        File apk = downloads.remove(packageName);
        if (apk != null && !apk.delete()) {
            Log.w("AdDownloadManager", "cannot delete " + apk);
        }
    }
}
