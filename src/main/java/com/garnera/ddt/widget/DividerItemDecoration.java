/*
 * Draws a divider drawable between RecyclerView children and reserves room for it after each item.
 * The drawable comes from the theme's listDivider or from a given resource; orientation picks
 * drawVertical, which puts it below each child, or drawHorizontal, which puts it right of each
 * child.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Its intrinsic height or width sets both the space reserved per item and the thickness drawn.
     */
    private Drawable divider;
    private int orientation;
    /**
     * Left inset in pixels, applied only by drawVertical.
     */
    private int margin = 0;


    public DividerItemDecoration(Context context, int orientation, int margin) {
        // Reads the listDivider attribute of the context's theme; the array is recycled once the
        // drawable is taken.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
        this.margin = margin;
    }

    public DividerItemDecoration(Context context, int orientation, int margin, int drawableId) {
        divider = context.getResources().getDrawable(drawableId);
        setOrientation(orientation);
        this.margin = margin;
    }

    /**
     * Any value other than HORIZONTAL or VERTICAL throws, so onDraw's else branch only ever means
     * HORIZONTAL.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL)
            throw new IllegalArgumentException("invalid orientation");
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == VERTICAL)
            drawVertical(c, parent);
        else
            drawHorizontal(c, parent);
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft() + margin;
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Stops one short of the last child, so no divider is drawn under the last visible row.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView v = new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Example: a child ending at 120 with bottomMargin 8 and a 2 px divider gets a line
            // from 128 to 130.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        // Unlike drawVertical, every child, the last included, gets a divider at its right edge.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Every item, the last included, gets this space below or to its right.
        if (orientation == VERTICAL)
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        else
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
    }

}
