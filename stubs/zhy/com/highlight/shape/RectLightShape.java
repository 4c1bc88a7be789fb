// Stand-in for the HighLight guide library (zhy.com.highlight): not served; a rounded rectangle
// around the view, widened by dx and dy.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectLightShape extends BaseLightShape {
    private final float radius;

    public RectLightShape(float dx, float dy, float radius) {
        super(dx, dy);
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Paint clearPaint, RectF rect) {
        RectF r = new RectF(rect.left - dx, rect.top - dy, rect.right + dx, rect.bottom + dy);
        canvas.drawRoundRect(r, radius, radius, clearPaint);
    }
}
