// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served; the slices with their look. setSliceSpace,
// setSelectionShift, setColors, setValueLinePart1OffsetPercentage / setValueLinePart1Length /
// setValueLinePart2Length value line offset and part lengths, setValueLineColor value line colour,
// setXValuePosition / setYValuePosition where labels and values are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    final List<PieEntry> entries;
    final String label;
    float sliceSpace;
    float selectionShift = 18f;
    List<Integer> colors = new ArrayList<>();
    float linePart1Offset = 75f;
    float linePart1Length = 0.3f;
    float linePart2Length = 0.4f;
    int valueLineColor = Color.BLACK;
    ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE;
    ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    /**
     * Stored as given; MPAndroidChart clamps the space to 0–20 dp and converts it to pixels.
     */
    public void setSliceSpace(float sliceSpace) { this.sliceSpace = sliceSpace; }
    /**
     * Stored as given, whereas the library converts the dp value to pixels.
     */
    public void setSelectionShift(float shift) { this.selectionShift = shift; }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public void setValueLinePart1OffsetPercentage(float percent) { this.linePart1Offset = percent; }
    public void setValueLinePart1Length(float length) { this.linePart1Length = length; }
    public void setValueLinePart2Length(float length) { this.linePart2Length = length; }
    public void setValueLineColor(int color) { this.valueLineColor = color; }
    public void setXValuePosition(ValuePosition position) { this.xValuePosition = position; }
    public void setYValuePosition(ValuePosition position) { this.yValuePosition = position; }

    public List<PieEntry> getEntries() { return entries; }

    int colorAt(int i) {
        return colors.get(i % colors.size());
    }
}
