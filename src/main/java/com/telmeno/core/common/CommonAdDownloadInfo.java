package com.telmeno.core.common;

import java.io.Serializable;
import java.util.Objects;

/**
 * What an ad's app download needs: url, app and package name, and whether to notify before installing.
 */
public class CommonAdDownloadInfo implements Serializable {

    private String downloadUrl;
    private String appName;
    private String packageName;
    private boolean needNotify;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommonAdDownloadInfo)) {
            return false;
        }
        CommonAdDownloadInfo that = (CommonAdDownloadInfo) o;
        return needNotify == that.needNotify && Objects.equals(downloadUrl, that.downloadUrl)
                && Objects.equals(appName, that.appName) && Objects.equals(packageName, that.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(downloadUrl, appName, packageName, needNotify);
    }
}
