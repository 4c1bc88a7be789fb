package com.garnera.ddt.capabilities.convert;

import com.garnera.ddt.jsbridge.Md5Util;

/**
 * Conversion of the security bridge (AppModule.transform): the MD5 text of the string.
 */
public class StringConverter {

    public static String convert(String s) {
        return Md5Util.toMd5(s);
    }
}
