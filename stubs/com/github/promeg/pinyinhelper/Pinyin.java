// Stand-in for TinyPinyin (com.github.promeg): not served; upper-case pinyin without tones. Words of the
// configured dictionaries are matched first (longest first); other Chinese characters take their
// first reading from pinyin4j (served); other characters stay as they are.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.ArrayList;
import java.util.List;

public class Pinyin {
    public static class Config {
        final List<PinyinDict> dicts = new ArrayList<>();

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static Config config = new Config();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    protected Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    /** Replaces the dictionaries in use; null keeps character readings only. */
    public static void init(Config newConfig) {
        config = newConfig == null ? new Config() : newConfig;
    }

    public static String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            if (readings != null && readings.length > 0) {
                return readings[0];
            }
        } catch (Exception e) {
            // not a Chinese character
        }
        return String.valueOf(c);
    }

    public static String toPinyin(String str, String separator) {
        if (str == null || str.length() == 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] word = null;
            int wordLen = 0;
            for (PinyinDict dict : config.dicts) {
                for (String w : dict.words()) {
                    // Each position scans every word of every dictionary and keeps only a strictly
                    // longer match, so of two equal-length words the first found wins; TinyPinyin
                    // matches through a trie built from all dictionary words instead.
                    if (w.length() > wordLen && str.startsWith(w, i) && dict.toPinyin(w) != null) {
                        word = dict.toPinyin(w);
                        wordLen = w.length();
                    }
                }
            }
            if (word != null) {
                for (String p : word) {
                    sb.append(sb.length() > 0 ? separator : "").append(p);
                }
                i += wordLen;
            } else {
                sb.append(i > 0 ? separator : "").append(toPinyin(str.charAt(i)));
                i++;
            }
        }
        return sb.toString();
    }
}
