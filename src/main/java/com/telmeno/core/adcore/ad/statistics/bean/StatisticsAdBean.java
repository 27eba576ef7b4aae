package com.telmeno.core.adcore.ad.statistics.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * Statistics data of one served ad, carried with the ad plan.
 */
public class StatisticsAdBean implements Serializable {

    private String positionId;
    private String sourceType;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StatisticsAdBean)) return false;
        StatisticsAdBean that = (StatisticsAdBean) o;
        return Objects.equals(positionId, that.positionId) && Objects.equals(sourceType, that.sourceType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(positionId, sourceType);
    }
}
