// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served; the key of slice colours and labels. setDrawInside,
// setWordWrapEnabled, setMaxSizePercent, setTextSize (dp), setXEntrySpace, setYEntrySpace, setYOffset (dp).
package com.github.mikephil.charting.components;

/**
 * Setters only store their argument; MPAndroidChart's setTextSize clamps to 6–24 and converts dp
 * to pixels, and its setYOffset converts dp, which this stub skips.
 */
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
    public void setDrawInside(boolean drawInside) { this.drawInside = drawInside; }
    public void setWordWrapEnabled(boolean wordWrap) { this.wordWrap = wordWrap; }
    public void setMaxSizePercent(float maxSizePercent) { this.maxSizePercent = maxSizePercent; }
    public void setTextSize(float textSize) { this.textSize = textSize; }
    public void setXEntrySpace(float space) { this.xEntrySpace = space; }
    public void setYEntrySpace(float space) { this.yEntrySpace = space; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; }
}
