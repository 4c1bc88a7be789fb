// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served; turns a slice value into the text drawn beside it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
