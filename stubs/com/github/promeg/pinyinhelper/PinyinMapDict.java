// Stand-in for TinyPinyin (com.github.promeg): not served; a PinyinDict given as a map from word to readings.
package com.github.promeg.pinyinhelper;

import java.util.Map;
import java.util.Set;

public abstract class PinyinMapDict implements PinyinDict {
    public abstract Map<String, String[]> mapping();

    @Override
    public Set<String> words() {
        return mapping().keySet();
    }

    @Override
    public String[] toPinyin(String word) {
        return mapping().get(word);
    }
}
