/*
 * Draws the 27 index labels in equal cells down the view and maps the y position of a touch to one
 * of them. onTouchEvent keeps the touched index in choose, which onDraw paints blue, and passes
 * each new letter through onLetter to the listener. Lifting or cancelling clears choose and calls
 * the empty onLetterReleased hook, which subclasses can fill.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter index bar (A-Z and #). Touching or dragging over it reports the letter under
 * the finger each time it changes.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    protected static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter, or -1 when no letter is touched.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height, and the text size is 80% of the smaller
        // of that slice and the width, so the letter fits both ways.
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399FF") : Color.GRAY);
            // The baseline sits 80% of the way down the cell: with 20 px cells, letter 2 is drawn
            // at y 40 + 16 = 56.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With height 540 and y 50 this gives 50/540*27 = 2.5, truncated to 2, which is letter C.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                onLetterReleased();
                invalidate();
                break;
            default:
                // Skipping an unchanged index reports each letter once while the finger stays on
                // it. The range check drops touches dragged past either end.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    onLetter(LETTERS[index]);
                    invalidate();
                }
                break;
        }
        return true;
    }

    /** Called with each newly touched letter. */
    protected void onLetter(String letter) {
        if (listener != null) {
            listener.onTouchingLetterChanged(letter);
        }
    }

    /** Called when the finger leaves the bar. */
    protected void onLetterReleased() {
    }
}
