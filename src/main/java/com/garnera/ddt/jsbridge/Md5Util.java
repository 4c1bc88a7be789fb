/*
 * Returns the MD5 digest of a text as 32 lower-case hex characters.
 */
package com.garnera.ddt.jsbridge;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lower-case hex MD5 of a text, used as a cache file name.
 */
public class Md5Util {

    public static String toMd5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // null hashes like the empty string; fixed UTF-8 gives the same digest on every
            // device.
            byte[] digest = md.digest((text == null ? "" : text).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // & 0xff maps a negative byte into 0..255 and %02x pads, so 10 prints "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
