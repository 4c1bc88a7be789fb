// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served; the slices with their look. a(float) slice space,
// f selection shift, a(colors), i/j/k value line offset and part lengths, a(int) value line colour,
// a/b(ValuePosition) where labels and values are drawn.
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

    public void a(float sliceSpace) { this.sliceSpace = sliceSpace; }
    public void f(float shift) { this.selectionShift = shift; }
    public void a(List<Integer> colors) { this.colors = colors; }
    public void i(float percent) { this.linePart1Offset = percent; }
    public void j(float length) { this.linePart1Length = length; }
    public void k(float length) { this.linePart2Length = length; }
    public void a(int color) { this.valueLineColor = color; }
    public void a(ValuePosition position) { this.xValuePosition = position; }
    public void b(ValuePosition position) { this.yValuePosition = position; }

    public List<PieEntry> getEntries() { return entries; }

    int colorAt(int i) {
        return colors.get(i % colors.size());
    }
}
