// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served; the chart's description text; setEnabled(enabled) shows or hides it.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
