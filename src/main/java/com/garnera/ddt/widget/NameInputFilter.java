package com.garnera.ddt.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for person names: keeps Chinese characters, Latin letters and the middle dot
 * "·" of transliterated names; every other typed character is dropped.
 */
public class NameInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean chinese = c >= '\u4e00' && c <= '\u9fa5';
            boolean latin = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            if (chinese || latin || c == '·' || c == '•') {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        return changed ? kept.toString() : null;
    }
}
