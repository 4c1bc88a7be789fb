/*
 * Draws the image by filling a circle with a BitmapShader instead of calling ImageView's own
 * drawing, so the scale type and image matrix have no effect. The drawable is turned into a bitmap
 * once and cached until getDrawable returns a different object. The shader matrix scales the
 * bitmap so its shorter side spans the circle's diameter and centres it on the padded content
 * area.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its picture cropped to the largest circle that fits, centred.
 */
public class CircleImageView extends ImageView {

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private Drawable cachedDrawable;
    private Bitmap cachedBitmap;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // A TransitionDrawable changes its picture while staying the same object, so it is
        // rendered again on every draw instead of taken from the cache.
        if (drawable != cachedDrawable || drawable instanceof TransitionDrawable) {
            cachedDrawable = drawable;
            cachedBitmap = toBitmap(drawable);
        }
        Bitmap bitmap = cachedBitmap;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || width <= 0 || height <= 0) {
            return;
        }
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // Centre-crop the bitmap onto the circle's bounding square.
        float scale = 2 * radius / Math.min(bitmap.getWidth(), bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        // With a 100x80 content area, no padding and a 200x400 bitmap: radius 40, scale 80/200 =
        // 0.4, so the bitmap is drawn 80x160 and moved by (50-40, 40-80) = (10, -40), which
        // centres it on (50, 40).
        shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        // The scaled bitmap always covers the whole circle, so the CLAMP edge stretching never
        // shows.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        canvas.drawCircle(cx, cy, radius, bitmapPaint);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so they are rendered into a 1x1 bitmap that
        // the shader then scales up to fill the circle.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
