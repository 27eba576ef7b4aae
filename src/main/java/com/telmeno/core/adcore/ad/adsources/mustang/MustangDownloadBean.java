/*
 * Serializable record of an app download tied to an ad: the app name, the package name, the
 * download URL, the last update time and the ad plan it came from. It is built either empty and
 * then filled through setters, or through the four-argument constructor. Equality and hashing
 * depend on the download URL alone, so beans for the same URL act as one entry in hash sets and
 * maps, whatever their other fields hold.
 */
package com.telmeno.core.adcore.ad.adsources.mustang;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;

import java.io.Serializable;

public class MustangDownloadBean implements Serializable {
    private String appName;
    private String packageName;
    private String downloadUrl;
    /**
     * Set only through its setter, so it is 0 for beans made by either constructor until a value
     * is stored.
     */
    private long lastUpdateTime;
    /**
     * Part of the serialized state, so AdPlanDto must be serializable as well, or writing the bean
     * throws NotSerializableException.
     */
    private AdPlanDto adPlanDto;

    public void setAdPlanDto(AdPlanDto adPlanDto) {
        long startTime = System.currentTimeMillis();
        // Stores the plan reference as given, with no check for null.
        this.adPlanDto = adPlanDto;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1668153576306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAppName(String appName) {
        long startTime = System.currentTimeMillis();
        this.appName = appName;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1668153576306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDownloadUrl(String downloadUrl) {
        long startTime = System.currentTimeMillis();
        this.downloadUrl = downloadUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1668153576306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        long startTime = System.currentTimeMillis();
        this.lastUpdateTime = lastUpdateTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1668153576306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPackageName(String packageName) {
        long startTime = System.currentTimeMillis();
        this.packageName = packageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1668153576306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppName() {
        long startTime = System.currentTimeMillis();
        String ret = appName;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1668153576306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String ret = packageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1668153576306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getDownloadUrl() {
        long startTime = System.currentTimeMillis();
        String ret = downloadUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1668153576306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public long getLastUpdateTime() {
        long startTime = System.currentTimeMillis();
        long ret = lastUpdateTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1668153576306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public AdPlanDto getAdPlanDto() {
        long startTime = System.currentTimeMillis();
        // Returns the same plan reference that was stored.
        AdPlanDto ret = adPlanDto;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1668153576306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
    /**
     * Leaves every field null or 0, for callers that fill the bean through setters.
     */
    public MustangDownloadBean(){

    }

    /**
     * The URL comes first, ahead of the app name, and lastUpdateTime stays 0.
     */
    public MustangDownloadBean(String url, String appName, String packageName, AdPlanDto adPlanDto){
        this.appName = appName;
        this.packageName = packageName;
        downloadUrl = url;
        this.adPlanDto = adPlanDto;
    }

    /**
     * Only downloadUrl is compared, so two beans with the same URL but different app names or
     * plans are equal.
     */
    @Override
    public boolean equals(Object obj) {
        long startTime = System.currentTimeMillis();
        if(obj instanceof MustangDownloadBean){
            // TextUtils.equals counts two null URLs as equal, so two beans without a URL match
            // each other.
            boolean ret = TextUtils.equals(downloadUrl, ((MustangDownloadBean) obj).downloadUrl);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1668153576306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        // For a non-bean, or for null, this is Object identity, which is false here because obj
        // cannot be this bean.
        boolean ret = super.equals(obj);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1668153576306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Agrees with equals by hashing only the URL.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // A null URL hashes to 0, so beans that are equal through two null URLs share the same
        // hash.
        int ret = downloadUrl != null ? downloadUrl.hashCode() : 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1668153576306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
