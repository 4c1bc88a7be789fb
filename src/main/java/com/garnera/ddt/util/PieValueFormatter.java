/*
 * Rounds chart values half up through BigDecimal; the chart calls getFormattedValue, which ignores
 * the entry and data set index and defers to format.
 */
package com.garnera.ddt.util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.math.BigDecimal;

/**
 * Chart values as money text with a fixed number of decimals, e.g. 2 gives "1234.50".
 */
public class PieValueFormatter implements IValueFormatter {

    private final int digits;

    public PieValueFormatter(int digits) {
        this.digits = digits;
    }

    public String format(float value) {
        // Float.toString gives the float's shortest decimal text, so 2.675f with digits 2 rounds
        // "2.675" up to "2.68" instead of rounding its binary value.
        return new BigDecimal(Float.toString(value)).setScale(digits, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return format(value);
    }
}
