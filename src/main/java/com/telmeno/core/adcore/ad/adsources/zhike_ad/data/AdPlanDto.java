package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.common.CommonAdDownloadInfo;

import java.io.Serializable;

import unnamed.LaunchBuilder;

public class AdPlanDto implements Serializable{

    @JSONField(name = "planId")
    private String planId ;
    @JSONField(name = "prdId")
    private String prdId;
    @JSONField(name = "adType")
    private int adType;
    @JSONField(name = "materialId")
    private String materialId;
    @JSONField(name = "creativeId")
    private String creativeId;
    @JSONField(name = "appName")
    private String appName;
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
    @JSONField(name = "")
    private double promotionPrdEcpm;

    @JSONField(name = "commonAdDownloadInfo")
    private CommonAdDownloadInfo commonAdDownloadInfo;

    @JSONField(name = "statisticsAdBean")
    private StatisticsAdBean statisticsAdBean;

    protected boolean canEqual(Object other) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = other instanceof AdPlanDto;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override // java.lang.Object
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
            AdPlanDto zhikeAdResponse = (AdPlanDto) obj;
            if (!zhikeAdResponse.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1668153576311L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (getAdType() != zhikeAdResponse.getAdType()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1668153576311L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (getAdStyle() != zhikeAdResponse.getAdStyle()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1668153576311L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (Double.compare(getPromotionPrdEcpm(), zhikeAdResponse.getPromotionPrdEcpm()) != 0) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1668153576311L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                String planId = getPlanId();
                String planId2 = zhikeAdResponse.getPlanId();
                if (planId == null) {
                    if (planId2 != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!planId.equals(planId2)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String prdId = getPrdId();
                String prdId2 = zhikeAdResponse.getPrdId();
                if (prdId == null) {
                    if (prdId2 != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!prdId.equals(prdId2)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String materialId = getMaterialId();
                String materialId2 = zhikeAdResponse.getMaterialId();
                if (materialId == null) {
                    if (materialId2 != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!materialId.equals(materialId2)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String creativeId = getCreativeId();
                String creativeId2 = zhikeAdResponse.getCreativeId();
                if (creativeId == null) {
                    if (creativeId2 != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!creativeId.equals(creativeId2)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String appName = getAppName();
                String appName2 = zhikeAdResponse.getAppName();
                if (appName == null) {
                    if (appName2 != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!appName.equals(appName2)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String downloadLink = getDownloadLink();
                String downloadLink2 = zhikeAdResponse.getDownloadLink();
                if (downloadLink == null) {
                    if (downloadLink2 != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!downloadLink.equals(downloadLink2)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String packageName = getPackageName();
                String packageName2 = zhikeAdResponse.getPackageName();
                if (packageName == null) {
                    if (packageName2 != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!packageName.equals(packageName2)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String title = getTitle();
                String title2 = zhikeAdResponse.getTitle();
                if (title == null) {
                    if (title2 != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!title.equals(title2)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String icon2 = getIcon();
                String icon3 = zhikeAdResponse.getIcon();
                if (icon2 == null) {
                    if (icon3 != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!icon2.equals(icon3)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String imageUrl2 = getImageUrl();
                String imageUrl3 = zhikeAdResponse.getImageUrl();
                if (imageUrl2 == null) {
                    if (imageUrl3 != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!imageUrl2.equals(imageUrl3)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String remark2 = getRemark();
                String remark3 = zhikeAdResponse.getRemark();
                if (remark2 == null) {
                    if (remark3 != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!remark2.equals(remark3)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String adTag2 = getAdTag();
                String adTag3 = zhikeAdResponse.getAdTag();
                if (adTag2 == null) {
                    if (adTag3 != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!adTag2.equals(adTag3)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                CommonAdDownloadInfo commonAdDownloadInfo2 = getCommonAdDownloadInfo();
                CommonAdDownloadInfo commonAdDownloadInfo3 = zhikeAdResponse.getCommonAdDownloadInfo();
                if (commonAdDownloadInfo2 == null) {
                    if (commonAdDownloadInfo3 != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!commonAdDownloadInfo2.equals(commonAdDownloadInfo3)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                StatisticsAdBean statisticsAdBean2 = getStatisticsAdBean();
                StatisticsAdBean statisticsAdBean3 = zhikeAdResponse.getStatisticsAdBean();
                if (statisticsAdBean2 == null) {
                    if (statisticsAdBean3 != null) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1668153576311L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else if (!statisticsAdBean2.equals(statisticsAdBean3)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1668153576311L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1668153576311L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

    @Override // java.lang.Object
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int adStyle = ((getAdType() + 59) * 59) + getAdStyle();
        long promotionPrdEcpm = Double.doubleToLongBits(getPromotionPrdEcpm());
        int hash = ((adStyle * 59) + ((int) (promotionPrdEcpm ^ (promotionPrdEcpm >>> 32)))) * 59;
        String planId = getPlanId();
        int statisticsHash = 43;
        int hashCode = planId == null ? 43 : planId.hashCode();
        String prdId = getPrdId();
        int hashCode2 = (((hash + hashCode) * 59) + (prdId == null ? 43 : prdId.hashCode())) * 59;
        String materialId = getMaterialId();
        int hashCode3 = hashCode2 + (materialId == null ? 43 : materialId.hashCode());
        String creativeId = getCreativeId();
        int hashCode4 = (hashCode3 * 59) + (creativeId == null ? 43 : creativeId.hashCode());
        String appName = getAppName();
        int hashCode5 = appName == null ? 43 : appName.hashCode();
        String downloadLink = getDownloadLink();
        String packageName = getPackageName();
        int hashCode6 = (((((hashCode4 * 59) + hashCode5) * 59) + (downloadLink == null ? 43 : downloadLink.hashCode())) * 59) + (packageName == null ? 43 : packageName.hashCode());
        String title = getTitle();
        int hashCode7 = (hashCode6 * 59) + (title == null ? 43 : title.hashCode());
        String icon2 = getIcon();
        int hashCode8 = (hashCode7 * 59) + (icon2 == null ? 43 : icon2.hashCode());
        String imageUrl2 = getImageUrl();
        int hashCode9 = (hashCode8 * 59) + (imageUrl2 == null ? 43 : imageUrl2.hashCode());
        String remark2 = getRemark();
        int hashCode10 = (hashCode9 * 59) + (remark2 == null ? 43 : remark2.hashCode());
        String adTag2 = getAdTag();
        int hashCode11 = (hashCode10 * 59) + (adTag2 == null ? 43 : adTag2.hashCode());
        CommonAdDownloadInfo commonAdDownloadInfo2 = getCommonAdDownloadInfo();
        int hashCode12 = (hashCode11 * 59) + (commonAdDownloadInfo2 == null ? 43 : commonAdDownloadInfo2.hashCode());
        StatisticsAdBean statisticsAdBean2 = getStatisticsAdBean();
        int partial = hashCode12 * 59;
        if (statisticsAdBean2 != null) {
            statisticsHash = statisticsAdBean2.hashCode();
        }
        int result = partial + statisticsHash;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdStyle(int adStyle) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adStyle = adStyle;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdTag(String adTag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adTag = adTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdType(int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adType = adType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAppName(String appName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.appName = appName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCommonAdDownloadInfo(CommonAdDownloadInfo commonAdDownloadInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        this.commonAdDownloadInfo = commonAdDownloadInfo;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCreativeId(String creativeId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.creativeId = creativeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDownloadLink(String downloadLink) {
        long currentTimeMillis = System.currentTimeMillis();
        this.downloadLink = downloadLink;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIcon(String icon) {
        long currentTimeMillis = System.currentTimeMillis();
        this.icon = icon;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setImageUrl(String imageUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMaterialId(String materialId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.materialId = materialId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPackageName(String packageName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.packageName = packageName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlanId(String planId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.planId = planId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPrdId(String prdId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.prdId = prdId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPromotionPrdEcpm(double promotionPrdEcpm) {
        long currentTimeMillis = System.currentTimeMillis();
        this.promotionPrdEcpm = promotionPrdEcpm;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRemark(String remark) {
        long currentTimeMillis = System.currentTimeMillis();
        this.remark = remark;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStatisticsAdBean(StatisticsAdBean statisticsAdBean) {
        long currentTimeMillis = System.currentTimeMillis();
        this.statisticsAdBean = statisticsAdBean;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // java.lang.Object
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlanId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMaterialId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCreativeId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDownloadLink() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdStyle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIcon() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getImageUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRemark() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPromotionPrdEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCommonAdDownloadInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getStatisticsAdBean() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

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

    public String getDownloadLink() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.downloadLink;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.packageName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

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

    public double getPromotionPrdEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        double value = this.promotionPrdEcpm;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public CommonAdDownloadInfo getCommonAdDownloadInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        CommonAdDownloadInfo value = this.commonAdDownloadInfo;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        long currentTimeMillis = System.currentTimeMillis();
        StatisticsAdBean value = this.statisticsAdBean;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean effectiveDownload() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = !TextUtils.isEmpty(this.downloadLink) && !TextUtils.isEmpty(this.packageName);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String makeDownLoadLaunch() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.commonAdDownloadInfo == null) {
            CommonAdDownloadInfo info = new CommonAdDownloadInfo();
            info.setAppName(this.appName);
            info.setPackageName(this.packageName);
            info.setNeedNotify(false);
            info.setDownloadUrl(this.downloadLink);
            this.commonAdDownloadInfo = info;
        }
        String launch = LaunchBuilder.build(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(this));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1668153576311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launch;
    }
}
