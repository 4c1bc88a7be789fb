/*
 * Lays out a header or footer view inside a container and keeps the chosen offset in a
 * HeaderBinder supplied by the caller. onItemBound runs layout in header state, while
 * onFooterBound and onItemMeasured run it in footer state. While needsMeasure is set, a pass
 * measures the container into containerSize, picks an offset into headerSize.x and a height into
 * headerSize.y, binds the offset, and then positions the view within the margins. Failures go to
 * an OffsetListener as codes built from the state.
 */
package com.zenvevik.headerrecycle.header;

import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.zenvevik.headerrecycle.util.DimensionUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class HeaderHelper {

    @Retention(RetentionPolicy.SOURCE)
    public @interface PositionMode {}
    public static final int POSITION_TOP = 0;
    public static final int POSITION_BOTTOM = 1;
    public static final int POSITION_LEFT = 2;
    public static final int POSITION_RIGHT = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutMode {}
    public static final int STATE_HEADER = 0;
    public static final int STATE_FOOTER = 1;

    private boolean layoutDirty = false;

    private int state = STATE_HEADER;
    /**
     * Negative until setHeaderOffset or a layout pass fills it; a negative value makes layout use
     * the computed best offset.
     */
    private int cachedOffset = -1;

    private boolean enabledFlag = true;
    private boolean pendingFlag = false;
    private boolean offsetChanged = false;
    private boolean autoScroll = true;
    /**
     * True at start and after requestMeasure; any layout pass that measures clears it.
     */
    private boolean needsMeasure = true;
    private boolean reverse = false;

    private Point containerSize = null;
    private Point headerSize = null;
    private Rect margins = null;

    private AbstractHeaderHelper.OffsetListener offsetListener = null;

    public HeaderHelper() {
        containerSize = new Point();
        headerSize = new Point();
        margins = new Rect();
    }

    // ========================================================================
    // API functions.
    // ========================================================================

    /**
     * Set the listener that is notified when the header cannot be laid out
     * or is not at the limit.
     *
     * @param listener A {@link AbstractHeaderHelper.OffsetListener} to handle the notification.
     */
    public void setOffsetListener(AbstractHeaderHelper.OffsetListener listener) {
        offsetListener = listener;
    }

    /**
     * Set the reverse flag.
     *
     * @param flag  'true' if you want to enable reverse, 'false' otherwise.
     *
     * @return      'true' The header is at the limit.
     *              'false' The header is not at the limit.
     */
    public boolean setReverse(boolean flag) {
        reverse = flag;
        return isAtLimit();
    }

    /**
     * Check whether the reverse flag matches whether the measured
     * container width is not greater than its height.
     */
    public boolean isAtLimit() {
        // For example, a 600x300 container has width greater than height, so only reverse false
        // gives true.
        return (reverse == (containerSize.x <= containerSize.y));
    }


    public boolean isReverse() {
        return reverse;
    }


    public void setMargins(int left, int top, int right, int bottom) {
        if (margins.left == left && margins.top == top
                && margins.right == right && margins.bottom == bottom) {
            return;
        }
        margins.set(left, top, right, bottom);
        // Only a real change to a margin marks layout dirty; equal values return early.
        layoutDirty = true;
    }

    public void setMarginsAll(int margins) {
        setMargins(margins, margins, margins, margins);
    }

    public int getLeftMargin() {
        return margins.left;
    }

    public int getRightMargin() {
        return margins.right;
    }

    public int getTopMargin() {
        return margins.top;
    }

    public int getBottomMargin() {
        return margins.bottom;
    }

    public int getHeaderWidth() {
        // headerSize.x holds the best offset computed at the last measure, not a measured width.
        return headerSize.x;
    }


    public int getHeaderHeight() {
        return headerSize.y;
    }

    public void requestMeasure() {
        needsMeasure = true;
    }

    public void setAutoScroll(boolean flag) {
        autoScroll = flag;
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    public void setState(@LayoutMode int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public boolean isStateHeader() {
        return (state == HeaderHelper.STATE_HEADER);
    }

    public boolean isStateFooter() {
        return (state == HeaderHelper.STATE_FOOTER);
    }

    public void setHeaderOffset(int offset, @NonNull HeaderBinder headerBinder) {
        // Offset 0 is bound directly, and other offsets reset a bound 0 to -1 first. If the
        // binder's position then differs from the offset, the offset is cached and offsetChanged
        // makes the next pass recompute.
        if (offset == 0) {
            headerBinder.bindHeaderPosition(offset);
        } else if (headerBinder.getHeaderPosition() == 0) {
            headerBinder.bindHeaderPosition(-1);
        }

        if (offset != headerBinder.getHeaderPosition()) {
            cachedOffset = offset;
            offsetChanged = true;
        }
    }

    public void onItemBound(@NonNull HeaderBinder headerBinder, @NonNull View itemView, @NonNull ViewGroup parentView) {
        if (!isStateHeader()) return;
        layoutHeader(headerBinder, parentView, itemView, 0);
    }

    public void onFooterBound(@NonNull HeaderBinder headerBinder, @NonNull ViewGroup parentView, @Nullable View footerView) {
        if (!isStateFooter()) return;
        layoutHeader(headerBinder, parentView, footerView, 1);
    }

    public void onItemMeasured(@NonNull HeaderBinder headerAdapter, @NonNull ItemViewHolder itemViewHolder) {
        if (!isStateFooter()) return;
        // Takes the container and the view from the view holder, not from the binder argument.
        layoutHeader(headerAdapter, itemViewHolder.getHeaderAdapter().getParentView(), itemViewHolder.getItemView(), 1);
    }

    private void layoutHeader(HeaderBinder headerBinder, ViewGroup container, View header, int state) {
        if (headerBinder == null || container == null || header == null) {
            // A missing binder, container or view ends the pass with code 0 in header state or 2
            // in footer state.
            if (offsetListener != null) offsetListener.onOffsetChanged(state << 0x01);
            return;
        }
        if (needsMeasure) {
            DimensionUtil.measureContainer(container, containerSize);
            headerSize.x = DimensionUtil.computeBestOffset(containerSize.x, containerSize.y, reverse);

            if (!isAtLimit()) {
                // Code 1 for a header or 3 for a footer. Clearing needsMeasure means later passes
                // reuse the old sizes without measuring until requestMeasure is called.
                if (offsetListener != null) offsetListener.onOffsetChanged((state << 0x01) | 0x01);
                needsMeasure = false;
                return;
            }
        }

        // Entered after a successful measure or after setHeaderOffset changed the offset.
        if (needsMeasure | offsetChanged) {
            if (autoScroll || cachedOffset < 0) {
                cachedOffset = headerSize.x;
            } else {
                // With auto scroll off, the bound offset is kept; when it is beyond the best
                // offset and a height already exists, requestLayout is posted to run after this
                // pass.
                if ((cachedOffset > headerSize.x) && (headerSize.y > 0)) {
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            container.requestLayout();
                        }
                    });
                }
            }
            headerSize.y = DimensionUtil.computeHeaderHeight(containerSize.x, containerSize.y, cachedOffset, reverse);
            // The chosen offset is written back to the binder before the flags are cleared.
            headerBinder.bindHeaderPosition(cachedOffset);

            offsetChanged   = false;
            needsMeasure  = false;
        }
        // Runs for every pass not ended above, even when nothing was recomputed.
        DimensionUtil.layoutHeaderView(header,
                margins.left, margins.top, margins.right, margins.bottom,
                headerSize.y, containerSize.x, containerSize.y, reverse);
    }


    public interface OffsetListener {
        void onOffsetChanged(int state);
    }
}
