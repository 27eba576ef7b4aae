/*
 * Serializable Lombok bean describing an ad's origin: placement and style as ints, and source,
 * source id and type as strings, with its own toString.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import com.syvetor.vipgift.StringDecoder;

import java.io.Serializable;

import lombok.Data;

/**
 * Field names are kept as written, so the generated accessors include getAd_source_id and
 * getAd_style; Lombok's toString is skipped since one is defined below.
 */
@Data
public class OriginAdInfo implements Serializable {
    private int adPlacement;
    private String adSource;
    private String ad_source_id;
    private int ad_style;
    private String adType;

    @Override
    public String toString() {
        // Joins decoded label strings with each field, read through its getter in declaration
        // order.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPlacement()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAdSource() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getAd_source_id()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAd_style() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
