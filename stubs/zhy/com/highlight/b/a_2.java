// Stand-in for the HighLight guide library (zhy.com.highlight): not served; places the tip view
// next to the highlighted rectangle by filling the margin info. b is the offset given to it.
package zhy.com.highlight.b;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class a_2 {
    protected float b;

    public a_2() {
    }

    public a_2(float offset) {
        this.b = offset;
    }

    /**
     * @param rectLeft   space right of the rectangle
     * @param rectTop    space below the rectangle
     * @param rectF      the highlighted rectangle in overlay coordinates
     * @param marginInfo margins of the tip view to fill in
     */
    public abstract void a(float rectLeft, float rectTop, RectF rectF, HighLight.c marginInfo);
}
