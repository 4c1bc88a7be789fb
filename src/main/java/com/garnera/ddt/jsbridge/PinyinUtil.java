package com.garnera.ddt.jsbridge;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of contact names for sorting and search: Chinese characters become lower-case pinyin
 * without tones, other characters stay as they are.
 */
public class PinyinUtil {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    private static String pinyinOf(char c) {
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (all != null && all.length > 0) {
                return all[0];
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // the format above is a valid combination
        }
        return String.valueOf(c);
    }

    /** "张三" gives "zhangsan"; null gives "". */
    public static String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            for (char c : text.toCharArray()) {
                sb.append(pinyinOf(c));
            }
        }
        return sb.toString();
    }

    /** First letter of each character's pinyin: "张三" gives "zs". */
    public static String toPinyinAbbr(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            for (char c : text.toCharArray()) {
                String p = pinyinOf(c);
                if (p.length() > 0) {
                    sb.append(p.charAt(0));
                }
            }
        }
        return sb.toString();
    }
}
