package com.syvetor.base.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

public class CompressUtils {

    /**
     * Deflates (zlib format) the bytes at the given compression level (0-9).
     */
    public static byte[] compress(byte[] input, int level) {
        Deflater deflater = new Deflater(level);
        deflater.setInput(input);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length);
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }
}
