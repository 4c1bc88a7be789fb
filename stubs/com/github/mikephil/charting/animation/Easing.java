// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served; easing of the chart's entry animation.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear, EaseInOutQuad;

        public float apply(float t) {
            if (this == Linear) {
                return t;
            }
            return t < 0.5f ? 2 * t * t : 1 - (float) Math.pow(-2 * t + 2, 2) / 2;
        }
    }
}
