// Stand-in for MPAndroidChart (com.github.mikephil.charting): not served. Draws the slices of a
// PieData as a ring (hole and grey circle behind it), values outside the slices on a bent line,
// and a legend of colours and labels; animateY(ms, easing) grows the slices in. setExtraOffsets(l,
// t, r, b) are extra offsets in dp. Tapping, rotation and highlighting are kept as settings only.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    /**
     * This stub keeps the description but never draws it; the library draws its text at the bottom
     * right when it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private PieData data;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    /**
     * This stub never draws entry labels, whatever these three settings hold; the library draws
     * each entry's label on its slice when enabled.
     */
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private boolean drawEntryLabels = true;
    private float offLeft, offTop, offRight, offBottom;
    private float phase = 1f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offLeft = left * density;
        offTop = top * density;
        offRight = right * density;
        offBottom = bottom * density;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }


    /** No slice stays highlighted; the argument lists those to highlight (none here). */
    public void highlightValues(Object[] highs) {
        invalidate();
    }

    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = easing.apply((Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, while the library shows its no-data text.
        if (data == null) {
            return;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        float legendHeight = drawLegend(canvas, entries);
        float w = getWidth() - offLeft - offRight;
        float h = getHeight() - offTop - offBottom - legendHeight;
        float textRoom = data.valuesOutside() ? data.getValueTextSize() * density * 4 : 0;
        float radius = Math.max(0, Math.min(w, h) / 2 - textRoom);
        float cx = offLeft + w / 2;
        float cy = offTop + h / 2;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sum = data.getYValueSum();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(data.getValueTextSize() * density);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = sum > 0 ? e.getValue() / sum * 360f * phase : 0;
            if (sweep > 0) {
                paint.setColor(data.colorAt(i));
                canvas.drawArc(oval, angle + data.sliceSpace() / 2, Math.max(0, sweep - data.sliceSpace()), true, paint);
                drawValue(canvas, e, i, cx, cy, radius, angle + sweep / 2, sum);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * Math.min(transparentCircleRadius, 100f) / 100f, paint);
            paint.setAlpha(255);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
    }

    private void drawValue(Canvas canvas, PieEntry e, int i, float cx, float cy, float r, float mid, float sum) {
        double rad = Math.toRadians(mid);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        // Here percent text ignores the data's formatter and always has one decimal; the library
        // passes the percentage to the data set's value formatter.
        String text = usePercentValues ? String.format("%.1f %%", e.getValue() / sum * 100) : data.format(e);
        if (!data.valuesOutside()) {
            paint.setColor(data.getValueTextColor());
            float tr = r * 0.75f;
            canvas.drawText(text, cx + tr * cos - paint.measureText(text) / 2, cy + tr * sin, paint);
            return;
        }
        float r0 = r * data.linePart1Offset() / 100f;
        float r1 = r * (1 + data.linePart1Length());
        float x0 = cx + r0 * cos, y0 = cy + r0 * sin;
        float x1 = cx + r1 * cos, y1 = cy + r1 * sin;
        float x2 = x1 + (cos >= 0 ? 1 : -1) * r * data.linePart2Length();
        paint.setColor(data.valueLineColor());
        paint.setStrokeWidth(density);
        canvas.drawLine(x0, y0, x1, y1, paint);
        canvas.drawLine(x1, y1, x2, y1, paint);
        paint.setColor(data.getValueTextColor());
        float tx = cos >= 0 ? x2 + 2 * density : x2 - 2 * density - paint.measureText(text);
        canvas.drawText(text, tx, y1 + paint.getTextSize() / 3, paint);
    }

    /** Draws the legend at the bottom, wrapping rows, and returns the height it takes. */
    private float drawLegend(Canvas canvas, List<PieEntry> entries) {
        if (legend.form == Legend.LegendForm.NONE || entries.isEmpty()) {
            return 0;
        }
        paint.setTextSize(legend.textSize * density);
        float form = paint.getTextSize() * 0.8f;
        float space = legend.xEntrySpace * density;
        float lineH = paint.getTextSize() + legend.yEntrySpace * density + 4 * density;
        float maxW = getWidth() * legend.maxSizePercent;
        int rows = 1;
        float x = 0;
        for (PieEntry e : entries) {
            float itemW = form + 4 * density + paint.measureText(String.valueOf(e.getLabel())) + space;
            if (x + itemW > maxW && x > 0 && legend.wordWrap) {
                rows++;
                x = 0;
            }
            x += itemW;
        }
        float height = rows * lineH + legend.yOffset * density;
        float top = getHeight() - height;
        // Here legend rows start at the left of a centred band maxW wide; the library places the
        // legend by its alignment settings, bottom left by default.
        x = (getWidth() - maxW) / 2;
        float y = top;
        for (int i = 0; i < entries.size(); i++) {
            String label = String.valueOf(entries.get(i).getLabel());
            float itemW = form + 4 * density + paint.measureText(label) + space;
            if (x + itemW > (getWidth() + maxW) / 2 && legend.wordWrap) {
                x = (getWidth() - maxW) / 2;
                y += lineH;
            }
            paint.setColor(data.colorAt(i));
            if (legend.form == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2, y + lineH / 2, form / 2, paint);
            } else {
                canvas.drawRect(x, y + (lineH - form) / 2, x + form, y + (lineH + form) / 2, paint);
            }
            // This stub fixes the label colour to dark grey; the library uses the legend's text
            // colour, black by default.
            paint.setColor(Color.DKGRAY);
            canvas.drawText(label, x + form + 4 * density, y + lineH / 2 + paint.getTextSize() / 3, paint);
            x += itemW;
        }
        return height;
    }
}
