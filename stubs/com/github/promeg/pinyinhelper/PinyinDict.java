// Stand-in for TinyPinyin (com.github.promeg): not served; a word list with fixed readings, used before the single-character readings.
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {
    Set<String> words();

    String[] toPinyin(String word);
}
