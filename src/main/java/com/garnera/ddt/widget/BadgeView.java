/*
 * Builds a red rounded badge with white centred text that stays hidden until show is called. When
 * given a target, the constructor moves the target into a new FrameLayout at the same index in its
 * parent and adds the badge as the later child, so the badge draws over it. Position and margins
 * are kept in fields and turned into FrameLayout.LayoutParams by applyLayout, which
 * setBadgePosition, setBadgeMargin and show each call, so the latest values always win.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small round text badge pinned to a corner of a target view. The target is wrapped in a
 * FrameLayout that takes its place in the parent, and the badge is laid over it.
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    /**
     * Values other than 1, 3, 4 and 5 take the default branch of applyLayout, which places the
     * badge top right.
     */
    private int badgePosition = POSITION_TOP_RIGHT;
    private int horizontalMargin;
    private int verticalMargin;

    public BadgeView(Context context, View target) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // dip truncates the scaled value, e.g. at density 1.5 the 8 dp radius is 12 px and the 4
        // dp padding is 6 px.
        background.setCornerRadius(dip(8));
        setBackgroundDrawable(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int pad = dip(4);
        setPadding(pad, 0, pad, 0);
        setVisibility(View.GONE);
        if (target != null) {
            attachTo(target);
        }
    }

    private int dip(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void attachTo(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        FrameLayout container = new FrameLayout(getContext());
        // Without a parent the target and badge still go into the container, but the container
        // itself is added to no view.
        if (parent != null) {
            // The container takes the target's place and layout params; the target keeps its size.
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(container, index, lp);
        }
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Only width and height are copied from the old params, so margins and weights stay with
        // the container; a target with no params wraps its content.
        container.addView(target, new FrameLayout.LayoutParams(lp == null ? wrap : lp.width, lp == null ? wrap : lp.height));
        // The badge is added without params, but it is GONE, so its placement only matters once
        // show applies the computed layout.
        container.addView(this);
    }

    public void setBadgePosition(int position) {
        this.badgePosition = position;
        applyLayout();
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        this.horizontalMargin = horizontal;
        this.verticalMargin = vertical;
        applyLayout();
    }

    private void applyLayout() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                break;
            default:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        // Each margin goes on both sides of its axis; with a corner gravity only the side at that
        // edge moves the badge, e.g. top right with (4, 2) shifts it 4 px left and 2 px down.
        lp.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        setLayoutParams(lp);
    }

    public void show() {
        // Reapplies the layout so the stored position and margins hold even when no setter ran
        // before showing.
        applyLayout();
        setVisibility(View.VISIBLE);
    }
}
