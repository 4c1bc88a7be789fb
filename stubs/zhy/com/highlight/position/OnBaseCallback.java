// Stand-in for the HighLight guide library (zhy.com.highlight): not served; places the tip view
// next to the highlighted rectangle by filling the margin info. offset is the offset given to it.
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class OnBaseCallback {
    protected float offset;

    public OnBaseCallback() {
    }

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }

    /**
     * @param rightMargin  space right of the rectangle
     * @param bottomMargin space below the rectangle
     * @param rectF        the highlighted rectangle in overlay coordinates
     * @param marginInfo   margins of the tip view to fill in
     */
    public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo);
}
