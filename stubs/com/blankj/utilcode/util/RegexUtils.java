/* Stand-in for Blankj utilcode (com.blankj:utilcode): the served build needs androidx, which cannot sit beside the support library; only the members the app calls. */
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    private static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    private static final String REGEX_ZH = "^[\\u4e00-\\u9fa5]+$";

    private RegexUtils() {
    }

    public static boolean isEmail(CharSequence input) {
        return isMatch(REGEX_EMAIL, input);
    }

    public static boolean isZh(CharSequence input) {
        return isMatch(REGEX_ZH, input);
    }

    /** Whole-input match; null or empty input never matches. */
    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
