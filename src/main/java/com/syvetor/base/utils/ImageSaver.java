package com.syvetor.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class ImageSaver {

    /**
     * Writes the bitmap to filePath (with the app's name in its lower right corner when montageWatermark),
     * then hands the file to the media scanner. A missing bitmap or a failed write throws, and no file is scanned.
     */
    public static void save(Context context, Bitmap bitmap, boolean montageWatermark, String filePath, String fileName,
                            Bitmap.CompressFormat format) {
        if (bitmap == null) {
            throw new IllegalArgumentException("no image to save");
        }
        Bitmap output = montageWatermark ? watermark(context, bitmap) : bitmap;
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            output.compress(format, 100, out);
        } catch (IOException e) {
            file.delete();
            throw new UncheckedIOException(e);
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    private static Bitmap watermark(Context context, Bitmap source) {
        Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(12, copy.getWidth() / 24f));
        paint.setTextAlign(Paint.Align.RIGHT);
        String text = String.valueOf(ApkFileUtils.getAppName(context, context.getPackageName()));
        new Canvas(copy).drawText(text, copy.getWidth() - paint.getTextSize(), copy.getHeight() - paint.getTextSize(), paint);
        return copy;
    }
}
