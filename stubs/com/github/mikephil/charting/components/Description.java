// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served; the chart's description text; g(enabled) shows or hides it.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void g(boolean enabled) { this.enabled = enabled; }
}
