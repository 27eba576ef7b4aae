/*
 * Holds one ad plan that fastjson reads from and writes to JSON: identifiers, display text and
 * images, a download link with its package name, a price value, and two nested objects for
 * download and statistics data. Every method wraps its work in a wall-clock timing check that
 * prints only when the elapsed milliseconds exceed a fixed constant, and the printing never
 * changes what the method returns. equals and hashCode cover all seventeen fields, and canEqual
 * keeps equality symmetric across subclasses. effectiveDownload tells whether both the link and
 * the package name are present. makeDownLoadLaunch fills in the download info from those fields if
 * it is missing, then serializes the whole object into a launch string, so the object's equality
 * and hash can change after that call.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.common.CommonAdDownloadInfo;

import java.io.Serializable;

import unnamed.LaunchBuilder;

/**
 * Mutable bean with only the implicit no-argument constructor, which fastjson uses to create
 * instances when parsing. Java object-stream serialization of an instance also writes both nested
 * objects, so it succeeds only if their classes are Serializable too.
 */
public class AdPlanDto implements Serializable{

    /**
     * Each annotation fixes the JSON key for its field, so renaming a Java field keeps the same
     * key as long as the annotation value stays the same.
     */
    @JSONField(name = "planId")
    private String planId ;
    @JSONField(name = "prdId")
    private String prdId;
    /**
     * Plain int with no range check here; equals compares it before any reference field, and
     * hashCode starts from it.
     */
    @JSONField(name = "adType")
    private int adType;
    @JSONField(name = "materialId")
    private String materialId;
    @JSONField(name = "creativeId")
    private String creativeId;
    @JSONField(name = "appName")
    private String appName;
    /**
     * Together with packageName this decides effectiveDownload. It is copied into a built download
     * info only when makeDownLoadLaunch finds none.
     */
    @JSONField(name = "downloadLink")
    private String downloadLink;

    @JSONField(name = "packageName")
    private String packageName;
    @JSONField(name = "adStyle")
    private int adStyle;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "icon")
    private String icon;
    @JSONField(name = "imageUrl")
    private String imageUrl;
    @JSONField(name = "remark")
    private String remark;
    @JSONField(name = "adTag")
    private String adTag;
    /**
     * Stored as a double. equals compares it with Double.compare, and hashCode folds its bit
     * pattern, so NaN equals NaN while 0.0 and -0.0 count as different values in both methods.
     */
    @JSONField(name = "")
    private double promotionPrdEcpm;

    /**
     * Null until a setter supplies one or makeDownLoadLaunch builds one. Once it is non-null it is
     * not rebuilt, so later changes to appName, packageName or downloadLink do not reach it.
     */
    @JSONField(name = "commonAdDownloadInfo")
    private CommonAdDownloadInfo commonAdDownloadInfo;

    /**
     * Compared and hashed through its own equals and hashCode, so two plans that differ only here
     * are unequal unless that class reports its instances as equal.
     */
    @JSONField(name = "statisticsAdBean")
    private StatisticsAdBean statisticsAdBean;

    /**
     * equals calls this on the other object with this one as the argument. A subclass that adds
     * state can override it to return false for plain AdPlanDto instances, which keeps a.equals(b)
     * and b.equals(a) in agreement.
     */
    protected boolean canEqual(Object other) {
        // Start of the wall-clock measurement repeated in every method. The difference is printed
        // with a decoded suffix only when it exceeds the constant below, and the returned value is
        // computed separately from it.
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = other instanceof AdPlanDto;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true for the same reference. Returns false for a non-AdPlanDto or when the other
     * side's canEqual refuses. Then it compares the three primitive fields first and each
     * reference field in declaration order, returning false at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        if (obj == this) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1668153576311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (!(obj instanceof AdPlanDto)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1668153576311L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            AdPlanDto other = (AdPlanDto) obj;
            // Asking the other object, not this one, lets a subclass on either side veto equality,
            // so mixed comparisons give the same answer in both directions.
            if (!other.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1668153576311L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (getAdType() != other.getAdType()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1668153576311L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (getAdStyle() != other.getAdStyle()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1668153576311L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (Double.compare(getPromotionPrdEcpm(), other.getPromotionPrdEcpm()) != 0) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1668153576311L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // Null-safe pattern repeated for every reference field: two nulls match, one null
                // against a value is unequal, and otherwise the field's own equals decides.
                // Example: planId null on both sides passes, while null against "P1" returns
                // false.
                String planId = getPlanId();
                String otherPlanId = other.getPlanId();
                if (planId == null) {
                    if (otherPlanId != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!planId.equals(otherPlanId)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String prdId = getPrdId();
                String otherPrdId = other.getPrdId();
                if (prdId == null) {
                    if (otherPrdId != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!prdId.equals(otherPrdId)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String materialId = getMaterialId();
                String otherMaterialId = other.getMaterialId();
                if (materialId == null) {
                    if (otherMaterialId != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!materialId.equals(otherMaterialId)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String creativeId = getCreativeId();
                String otherCreativeId = other.getCreativeId();
                if (creativeId == null) {
                    if (otherCreativeId != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!creativeId.equals(otherCreativeId)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String appName = getAppName();
                String otherAppName = other.getAppName();
                if (appName == null) {
                    if (otherAppName != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!appName.equals(otherAppName)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String downloadLink = getDownloadLink();
                String otherDownloadLink = other.getDownloadLink();
                if (downloadLink == null) {
                    if (otherDownloadLink != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!downloadLink.equals(otherDownloadLink)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String packageName = getPackageName();
                String otherPackageName = other.getPackageName();
                if (packageName == null) {
                    if (otherPackageName != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!packageName.equals(otherPackageName)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String title = getTitle();
                String otherTitle = other.getTitle();
                if (title == null) {
                    if (otherTitle != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!title.equals(otherTitle)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String icon = getIcon();
                String otherIcon = other.getIcon();
                if (icon == null) {
                    if (otherIcon != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!icon.equals(otherIcon)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String imageUrl = getImageUrl();
                String otherImageUrl = other.getImageUrl();
                if (imageUrl == null) {
                    if (otherImageUrl != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!imageUrl.equals(otherImageUrl)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String remark = getRemark();
                String otherRemark = other.getRemark();
                if (remark == null) {
                    if (otherRemark != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!remark.equals(otherRemark)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String adTag = getAdTag();
                String otherAdTag = other.getAdTag();
                if (adTag == null) {
                    if (otherAdTag != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!adTag.equals(otherAdTag)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // The nested objects use their classes' equals. If a class does not override it,
                // only the very same instance counts as equal, so two separately parsed plans
                // could differ here.
                CommonAdDownloadInfo commonAdDownloadInfo = getCommonAdDownloadInfo();
                CommonAdDownloadInfo otherCommonAdDownloadInfo = other.getCommonAdDownloadInfo();
                if (commonAdDownloadInfo == null) {
                    if (otherCommonAdDownloadInfo != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!commonAdDownloadInfo.equals(otherCommonAdDownloadInfo)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                StatisticsAdBean otherStatisticsAdBean = other.getStatisticsAdBean();
                if (statisticsAdBean == null) {
                    if (otherStatisticsAdBean != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!statisticsAdBean.equals(otherStatisticsAdBean)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                // Reached only when every field has matched; apart from the same-reference
                // shortcut, this is the only path that returns true.
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1668153576311L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

    /**
     * Combines the same seventeen fields that equals checks. Each step multiplies the running
     * value by 59 and adds the next field's hash, and 43 is used for a null field, so equal
     * objects get equal hashes as long as the nested classes keep equals and hashCode in
     * agreement. Integer overflow wraps silently, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        // Worked start: adType 1 and adStyle 2 give (1+59)*59+2 = 3542.
        int adStyle = ((getAdType() + 59) * 59) + getAdStyle();
        // Takes the raw 64-bit pattern of the price, so a NaN always maps to the same bits, and
        // 0.0 and -0.0 map to different ones.
        long promotionPrdEcpm = Double.doubleToLongBits(getPromotionPrdEcpm());
        // Folds the 64 bits into 32 by XORing the high half into the low half, as Double.hashCode
        // does. With price 0.0 the bits are 0, so the value becomes (3542*59+0)*59 = 12329702,
        // ready for planId to be added.
        int hash = ((adStyle * 59) + ((int) (promotionPrdEcpm ^ (promotionPrdEcpm >>> 32)))) * 59;
        String planId = getPlanId();
        // Starts at the null value 43 and is replaced only if statisticsAdBean turns out to be
        // non-null at the end.
        int statisticsHash = 43;
        int hashCode = planId == null ? 43 : planId.hashCode();
        String prdId = getPrdId();
        // Some expressions end with the *59 step, so the next field is added without a multiplier;
        // the overall field order still matches equals.
        int hashCode2 = (((hash + hashCode) * 59) + (prdId == null ? 43 : prdId.hashCode())) * 59;
        String materialId = getMaterialId();
        int hashCode3 = hashCode2 + (materialId == null ? 43 : materialId.hashCode());
        String creativeId = getCreativeId();
        int hashCode4 = (hashCode3 * 59) + (creativeId == null ? 43 : creativeId.hashCode());
        String appName = getAppName();
        int hashCode5 = appName == null ? 43 : appName.hashCode();
        String downloadLink = getDownloadLink();
        String packageName = getPackageName();
        // Three fields are folded in one expression here (appName, then downloadLink, then
        // packageName), each preceded by a *59 step as in the rest of the chain.
        int hashCode6 = (((((hashCode4 * 59) + hashCode5) * 59) + (downloadLink == null ? 43 : downloadLink.hashCode())) * 59) + (packageName == null ? 43 : packageName.hashCode());
        String title = getTitle();
        int hashCode7 = (hashCode6 * 59) + (title == null ? 43 : title.hashCode());
        String icon = getIcon();
        int hashCode8 = (hashCode7 * 59) + (icon == null ? 43 : icon.hashCode());
        String imageUrl = getImageUrl();
        int hashCode9 = (hashCode8 * 59) + (imageUrl == null ? 43 : imageUrl.hashCode());
        String remark = getRemark();
        int hashCode10 = (hashCode9 * 59) + (remark == null ? 43 : remark.hashCode());
        String adTag = getAdTag();
        int hashCode11 = (hashCode10 * 59) + (adTag == null ? 43 : adTag.hashCode());
        CommonAdDownloadInfo commonAdDownloadInfo = getCommonAdDownloadInfo();
        int hashCode12 = (hashCode11 * 59) + (commonAdDownloadInfo == null ? 43 : commonAdDownloadInfo.hashCode());
        StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
        // partial already includes the last *59 step, so the statistics hash, or 43 when that
        // field is null, is simply added.
        int partial = hashCode12 * 59;
        if (statisticsAdBean != null) {
            statisticsHash = statisticsAdBean.hashCode();
        }
        int result = partial + statisticsHash;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any int is accepted. Because adStyle feeds equals and hashCode, changing it while the object
     * is a key in a HashMap or a member of a HashSet would leave it under its old hash.
     */
    public void setAdStyle(int adStyle) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adStyle = adStyle;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null is accepted, and equals, hashCode and toString all handle a null tag without throwing.
     */
    public void setAdTag(String adTag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adTag = adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No validation; the value goes straight into equality and hashing.
     */
    public void setAdType(int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adType = adType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The name reaches the download info only if makeDownLoadLaunch runs while
     * commonAdDownloadInfo is still null.
     */
    public void setAppName(String appName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.appName = appName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-null value here makes makeDownLoadLaunch use it as is instead of building one from
     * appName, packageName and downloadLink. Setting null lets the next launch call build a fresh
     * one.
     */
    public void setCommonAdDownloadInfo(CommonAdDownloadInfo commonAdDownloadInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        this.commonAdDownloadInfo = commonAdDownloadInfo;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as given; changing it alters equals and hashCode like every other field.
     */
    public void setCreativeId(String creativeId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.creativeId = creativeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Together with packageName this decides effectiveDownload, which rejects null or zero-length
     * values.
     */
    public void setDownloadLink(String downloadLink) {
        long currentTimeMillis = System.currentTimeMillis();
        this.downloadLink = downloadLink;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only stored and compared; no URL format check happens here.
     */
    public void setIcon(String icon) {
        long currentTimeMillis = System.currentTimeMillis();
        this.icon = icon;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only stored and compared; no URL format check happens here.
     */
    public void setImageUrl(String imageUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as given and compared with String.equals, so case differences make plans unequal.
     */
    public void setMaterialId(String materialId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.materialId = materialId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needed, along with downloadLink, for effectiveDownload to return true, and copied into the
     * download info if makeDownLoadLaunch builds one.
     */
    public void setPackageName(String packageName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.packageName = packageName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * planId is the first reference field equals checks, so a mismatch here ends the comparison
     * early.
     */
    public void setPlanId(String planId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.planId = planId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as given; null is allowed and treated as its own value by equals.
     */
    public void setPrdId(String prdId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.prdId = prdId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * NaN, infinities and negative values are stored unchanged. equals treats two NaN values as
     * equal.
     */
    public void setPromotionPrdEcpm(double promotionPrdEcpm) {
        long currentTimeMillis = System.currentTimeMillis();
        this.promotionPrdEcpm = promotionPrdEcpm;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as given and included in equals, hashCode and toString.
     */
    public void setRemark(String remark) {
        long currentTimeMillis = System.currentTimeMillis();
        this.remark = remark;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored by reference, so later changes to the passed object show up in equals, hashCode,
     * toString and the JSON from makeDownLoadLaunch.
     */
    public void setStatisticsAdBean(StatisticsAdBean statisticsAdBean) {
        long currentTimeMillis = System.currentTimeMillis();
        this.statisticsAdBean = statisticsAdBean;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as given; changing it alters the hash, as with every field.
     */
    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Concatenates a decoded piece before each getter value in field declaration order and appends
     * one more at the end. Null fields appear as the word null through string concatenation, and
     * the nested objects contribute their own toString.
     */
    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlanId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMaterialId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCreativeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDownloadLink() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdStyle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIcon() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getImageUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRemark() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPromotionPrdEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCommonAdDownloadInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getStatisticsAdBean() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Returns the field as stored. equals, hashCode and toString read values through getters, so
     * any transformation added here would flow into all three.
     */
    public String getPlanId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.planId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPrdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.prdId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A primitive, so it reads 0 when neither a setter nor parsed JSON has set it.
     */
    public int getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = this.adType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getMaterialId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.materialId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored reference; may be null.
     */
    public String getCreativeId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.creativeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAppName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.appName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the raw link; effectiveDownload reads the field directly rather than through this
     * getter.
     */
    public String getDownloadLink() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.downloadLink;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the raw package name; effectiveDownload reads the field directly rather than through
     * this getter.
     */
    public String getPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.packageName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A primitive, so it reads 0 when it has not been set.
     */
    public int getAdStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = this.adStyle;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getIcon() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.icon;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.imageUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getRemark() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.remark;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAdTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored double unchanged, including NaN.
     */
    public double getPromotionPrdEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        double value = this.promotionPrdEcpm;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Null before a setter or makeDownLoadLaunch supplies one; after makeDownLoadLaunch it is
     * never null.
     */
    public CommonAdDownloadInfo getCommonAdDownloadInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        CommonAdDownloadInfo value = this.commonAdDownloadInfo;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * May be null, in which case hashCode uses 43 for it and equals requires the other side to be
     * null as well.
     */
    public StatisticsAdBean getStatisticsAdBean() {
        long currentTimeMillis = System.currentTimeMillis();
        StatisticsAdBean value = this.statisticsAdBean;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads the fields directly, not through getters. It returns true only when both downloadLink
     * and packageName are non-null and non-empty, since TextUtils.isEmpty treats null and zero
     * length alike. Example: a link with a null packageName gives false.
     */
    public boolean effectiveDownload() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = !TextUtils.isEmpty(this.downloadLink) && !TextUtils.isEmpty(this.packageName);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Makes sure a download info exists, then serializes this whole object to JSON and passes it,
     * with a decoded first argument, to LaunchBuilder.build, returning that result. It does not
     * consult effectiveDownload, so it runs even when the link or package name is missing.
     */
    public String makeDownLoadLaunch() {
        long currentTimeMillis = System.currentTimeMillis();
        // Built only when absent, so a caller-supplied info is kept and repeated calls reuse the
        // one built the first time.
        if (this.commonAdDownloadInfo == null) {
            CommonAdDownloadInfo info = new CommonAdDownloadInfo();
            info.setAppName(this.appName);
            info.setPackageName(this.packageName);
            // Only these four properties are set on the built info; any others keep the values its
            // constructor gives them.
            info.setNeedNotify(false);
            info.setDownloadUrl(this.downloadLink);
            // Assigned to the field before serializing, so the JSON below carries the download
            // details. From now on the object's equals and hashCode also include this new value.
            this.commonAdDownloadInfo = info;
        }
        // Serialization happens after the lazy build and covers every serialized property of the
        // object, including the nested statistics data.
        String launch = LaunchBuilder.build(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(this));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launch;
    }
}
