package com.telmeno.core.adcore.ad.loader;

/**
 * What is known of a loaded ad: its network and its ecpm.
 */
public class AdInfo {

    private final String sourceType;
    private final double ecpm;

    public AdInfo(String sourceType, double ecpm) {
        this.sourceType = sourceType;
        this.ecpm = ecpm;
    }

    public String getSourceType() {
        return sourceType;
    }

    /** The ecpm of the ad. */
    public double getEcpm() {
        return ecpm;
    }
}
