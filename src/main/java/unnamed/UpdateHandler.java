package unnamed;

import com.syvetor.business.download.update.DownloadStartListener;
import com.syvetor.business.download.update.DownloadStateListener;
import com.syvetor.business.download.update.NotificationInstallCreator;

/**
 * Carries out an app update the user accepted: downloads the new APK and offers to install it.
 */
public class UpdateHandler {

    private final String apkUrl;

    public UpdateHandler(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void update() {
        DownloadRequest request = new DownloadRequest();
        request.setUrl(apkUrl);
        request.setFileName("update.apk");
        DownloadManager.getInstance().enqueue(request, DownloadListenerChain.getInstance()
                .add(new DownloadStartListener())
                .add(new NotificationInstallCreator())
                .add(new DownloadStateListener()));
    }
}
