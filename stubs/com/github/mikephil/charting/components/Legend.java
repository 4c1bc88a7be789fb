// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served; the key of slice colours and labels. a draw inside,
// b word wrap, g max size percent, l text size (dp), c x entry space, d y entry space, k y offset (dp).
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }
    public enum LegendForm { NONE, SQUARE, CIRCLE }

    public LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    public LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    public LegendForm form = LegendForm.SQUARE;
    public boolean drawInside;
    public boolean wordWrap;
    public float maxSizePercent = 0.95f;
    public float textSize = 10f;
    public float xEntrySpace = 6f;
    public float yEntrySpace;
    public float yOffset = 3f;

    public void setVerticalAlignment(LegendVerticalAlignment a) { this.verticalAlignment = a; }
    public void setOrientation(LegendOrientation o) { this.orientation = o; }
    public void setForm(LegendForm form) { this.form = form; }
    public void a(boolean drawInside) { this.drawInside = drawInside; }
    public void b(boolean wordWrap) { this.wordWrap = wordWrap; }
    public void g(float maxSizePercent) { this.maxSizePercent = maxSizePercent; }
    public void l(float textSize) { this.textSize = textSize; }
    public void c(float space) { this.xEntrySpace = space; }
    public void d(float space) { this.yEntrySpace = space; }
    public void k(float yOffset) { this.yOffset = yOffset; }
}
