package com.syvetor.business.download.update;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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
        String base = name != null && name.matches("[\\w.-]{1,100}") ? name : md5(String.valueOf(name));
        return base.endsWith(".apk") ? base : base + ".apk";
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
