package com.syvetor.vipgift;

import java.nio.charset.StandardCharsets;

/**
 * Gives the data bytes back as UTF-8 text, as they stand. It decodes nothing and does
 * nothing with the key: the hidden strings of the code stay hidden ("" for empty arrays).
 */
public class StringDecoder {

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
