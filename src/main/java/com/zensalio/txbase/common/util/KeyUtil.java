package com.zensalio.txbase.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keys made from text, safe to use as file names.
 */
public final class KeyUtil {

    private KeyUtil() {
    }

    /**
     * The MD5 of the text as 32 lowercase hex digits: the same URL always gives the same key.
     */
    public static String keyOf(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder key = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff maps each byte to 0–255, e.g. -1 gives "ff"; two digits for
                // each of 16 bytes make 32.
                key.append(String.format("%02x", b & 0xff));
            }
            return key.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected.
            throw new IllegalStateException(e);
        }
    }
}
