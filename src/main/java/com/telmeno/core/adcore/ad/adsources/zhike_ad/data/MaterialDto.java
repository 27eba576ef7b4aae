/*
 * Holds one ad creative's material (button text, detail, icons, image, label, video and a numeric
 * id) as a serializable bean whose accessors come from Lombok, apart from two hand-written
 * methods.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals and hashCode, but skips getButton and toString because
 * they are written out below.
 */
@Data
public class MaterialDto implements Serializable {
    private String button;
    private String detail;
    private String icons;
    private String image;
    private String label;
    private String video;
    private int id;

    public String getButton() {
        // A null or empty button is replaced by a decoded default string rather than returning the
        // stored value.
        return TextUtils.isEmpty(button) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : button;
    }

    @Override
    public String toString() {
        // Interleaves decoded separator strings with each getter's value, and goes through
        // getButton so an empty button appears as its default.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getButton()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDetail()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIcons()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getImage()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVideo()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getId()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
