// Stand-in for the Umeng share SDK (com.umeng.socialize.media.UMImage): a shared image, by url or bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    private final String imageUrl;
    private final Bitmap bitmap;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.imageUrl = null;
        this.bitmap = bitmap;
    }

    public String asUrlImage() {
        return imageUrl;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }
}
