// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served; the data set with its value text style.
// setValueTextSize text size, setValueFormatter formatter, setValueTextColor text colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

public class PieData {
    private final PieDataSet dataSet;
    private float valueTextSize = 13f;
    private int valueTextColor = Color.BLACK;
    private IValueFormatter formatter;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() { return dataSet; }
    /**
     * Stores the size as given, whereas MPAndroidChart hands it to each data set, which converts
     * dp to pixels.
     */
    public void setValueTextSize(float size) { this.valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueFormatter(IValueFormatter formatter) { this.formatter = formatter; }
    public void setValueTextColor(int color) { this.valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }

    public String format(PieEntry e) {
        return formatter != null ? formatter.getFormattedValue(e.getValue(), e, 0) : String.valueOf(e.getValue());
    }

    public float getYValueSum() {
        float sum = 0;
        for (PieEntry e : dataSet.entries) {
            sum += e.getValue();
        }
        return sum;
    }

    public int colorAt(int i) { return dataSet.colorAt(i); }
    public float sliceSpace() { return dataSet.sliceSpace; }
    public int valueLineColor() { return dataSet.valueLineColor; }
    public boolean valuesOutside() { return dataSet.yValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE; }
    public float linePart1Offset() { return dataSet.linePart1Offset; }
    public float linePart1Length() { return dataSet.linePart1Length; }
    public float linePart2Length() { return dataSet.linePart2Length; }
}
