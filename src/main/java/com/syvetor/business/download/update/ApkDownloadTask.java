package com.syvetor.business.download.update;

import com.syvetor.base.utils.Md5Utils;

import java.io.File;

import unnamed.DownloadManager;
import unnamed.DownloadProgressListener;
import unnamed.DownloadRequest;

/**
 * Puts an APK download into its folder under the name {@link #getFileName} gives, where the
 * downloaded-list job looks for it.
 */
public class ApkDownloadTask implements DownloadProgressListener {

    private final String folderName;

    public ApkDownloadTask(String folderName) {
        this.folderName = folderName;
    }

    @Override
    public void onPrepare(DownloadRequest request) {
        request.setDir(getDownloadDir(folderName));
        request.setFileName(getFileName(request.getFileName()));
    }

    public static File getDownloadDir(String folderName) {
        return new File(new File(DownloadManager.getInstance().getDownloadDir(), "apk"), folderName == null ? "" : folderName);
    }

    /** A file name for an APK name or url: kept when it is a plain name, else its MD5; ends in .apk. */
    public static String getFileName(String name) {
        String base = name != null && name.matches("[\\w.-]{1,100}") ? name : Md5Utils.md5(String.valueOf(name));
        return base.endsWith(".apk") ? base : base + ".apk";
    }
}
