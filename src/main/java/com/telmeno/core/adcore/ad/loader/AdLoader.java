package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.ad.source.AdSource;

/**
 * One ad of one network for one position.
 */
public class AdLoader {

    private final String positionId;
    private final AdSource source;

    public AdLoader(String positionId, AdSource source) {
        this.positionId = positionId;
        this.source = source;
    }

    public String getPositionId() {
        return positionId;
    }

    public AdSource getSource() {
        return source;
    }

    public AdInfo getAdInfo() {
        return new AdInfo(source.getSourceType(), source.getEcpm());
    }
}
