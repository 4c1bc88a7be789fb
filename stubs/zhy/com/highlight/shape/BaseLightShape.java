// Stand-in for the HighLight guide library (zhy.com.highlight): not served; the shape cut out of
// the dimmed overlay around a highlighted view.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class BaseLightShape {
    protected final float dx;
    protected final float dy;

    protected BaseLightShape(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }

    /** Clears the shape around rect on the overlay canvas. */
    public abstract void draw(Canvas canvas, Paint clearPaint, RectF rect);
}
