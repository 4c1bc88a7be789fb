package com.zenvevik.headerrecycle.util;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes of the header laid out in a container: the container's inner size, the best offset
 * (a third of the side the list scrolls along; reverse means the height), and the header height.
 */
public final class DimensionUtil {

    private DimensionUtil() {
    }

    public static void measureContainer(ViewGroup container, Point out) {
        out.set(container.getWidth() - container.getPaddingLeft() - container.getPaddingRight(),
                container.getHeight() - container.getPaddingTop() - container.getPaddingBottom());
    }

    public static int computeBestOffset(int width, int height, boolean reverse) {
        return (reverse ? height : width) / 3;
    }

    public static int computeHeaderHeight(int width, int height, int offset, boolean reverse) {
        return Math.max(0, Math.min(offset, reverse ? height : width));
    }

    public static void layoutHeaderView(View header, int left, int top, int right, int bottom,
                                        int headerHeight, int width, int height, boolean reverse) {
        int w = reverse ? width - left - right : headerHeight;
        int h = reverse ? headerHeight : height - top - bottom;
        header.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, w), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(0, h), View.MeasureSpec.EXACTLY));
        header.layout(left, top, left + header.getMeasuredWidth(), top + header.getMeasuredHeight());
    }
}
