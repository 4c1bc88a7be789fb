// Stand-in for the HighLight guide library (zhy.com.highlight): not served; a circle around the view.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class CircleLightShape extends BaseLightShape {
    public CircleLightShape() {
        super(0, 0);
    }

    @Override
    public void draw(Canvas canvas, Paint clearPaint, RectF rect) {
        float r = Math.max(rect.width(), rect.height()) / 2;
        canvas.drawCircle(rect.centerX(), rect.centerY(), r, clearPaint);
    }
}
