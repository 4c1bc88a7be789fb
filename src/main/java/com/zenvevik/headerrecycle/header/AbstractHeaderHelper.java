/*
 * Lays out a header or footer view inside its container on top of HeaderItems.HeaderItemBase:
 * bindHeader does this in header state and bindView in footer state, both through layoutHeader. A
 * pass measures the container only while the reverse field is set, derives an offset and a height
 * from it, and reports failures to an OffsetListener. The field names are easy to misread:
 * headerSize holds the measured container size, margins holds the offset in x and the height in y,
 * and containerSize holds the flag set by setReverse.
 */
package com.zenvevik.headerrecycle.header;

import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.zenvevik.headerrecycle.util.DimensionUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class AbstractHeaderHelper<T> extends HeaderItems.HeaderItemBase<T> {
    @Retention(RetentionPolicy.SOURCE)
    public @interface PositionMode {}
    public static final int  POSITION_TOP   = 0;
    public static final int  POSITION_BOTTOM= 1;
    public static final int  POSITION_LEFT  = 2;
    public static final int  POSITION_RIGHT = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutMode {}
    public static final int STATE_HEADER       = 0;
    public static final int STATE_FOOTER       = 1;

    private boolean layoutDirty            = false;

    private int state              = STATE_HEADER;
    /**
     * Negative until an offset is bound or computed; a negative value makes layoutHeader take the
     * computed best offset.
     */
    private int cachedOffset       = -1;

    private boolean enabledFlag    = true;
    private boolean pendingUpdate  = false;
    private boolean offsetChanged  = false;
    private boolean autoScroll     = true;
    /**
     * Works as the needs-measure flag: it is true at start and after requestMeasure, and any pass
     * that measures clears it.
     */
    private boolean reverse        = true;
    private boolean containerSize  = false;

    private Point headerSize       = null;
    private Point   margins        = null;

    private Rect    marginRect     = null;

    private OffsetListener offsetListener = null;

    public AbstractHeaderHelper() {
        headerSize  =   new Point();
        margins     =   new Point();
        marginRect  =   new Rect();
    }

    // ========================================================================
    // API functions.
    // ========================================================================

    /**
     * Set the listener that is notified when the header cannot be laid out
     * or is not at the limit.
     *
     * @param listener A {@link OffsetListener} to handle the notification.
     */
    public void setOffsetListener(OffsetListener listener) {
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
        // The flag is stored in containerSize, which isAtLimit and the DimensionUtil calls read.
        containerSize = flag;
        return isAtLimit();
    }

    /**
     * Check whether the reverse flag matches whether the measured
     * container width is not greater than its height.
     */
    public boolean isAtLimit() {
        // For example, a measured 400x800 container has width <= height, so the result is true
        // only when the flag is true.
        return (containerSize == (headerSize.x <= headerSize.y));
    }


    public boolean isReverse() {
        return containerSize;
    }


    public void setMargins(int left, int top, int right, int bottom) {
        if (marginRect.left == left && marginRect.top == top
                && marginRect.right == right && marginRect.bottom == bottom) {
            return;
        }
        marginRect.set(left, top, right, bottom);
        layoutDirty = true;
    }

    public void setMarginsAll(int margins) {
        setMargins(margins, margins, margins, margins);
    }

    public int getLeftMargin() {
        return marginRect.left;
    }

    public int getRightMargin() {
        return marginRect.right;
    }

    public int getTopMargin() {
        return marginRect.top;
    }

    public int getBottomMargin() {
        return marginRect.bottom;
    }

    public int getHeaderWidth() {
        // Returns the computed offset from the last measure, not a measured width.
        return margins.x;
    }


    public int getHeaderHeight() {
        return margins.y;
    }

    public void requestMeasure() {
        reverse = true;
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
        return (state == AbstractHeaderHelper.STATE_HEADER);
    }

    public boolean isStateFooter() {
        return (state == AbstractHeaderHelper.STATE_FOOTER);
    }

    @Override
    public void bindPosition(int position) {
        // Position 0 goes straight to the superclass; any other position first resets a stored 0
        // to -1. A position that then differs from getPosition() is cached and makes the next pass
        // recompute.
        if (position == 0) {
            super.bindPosition(position);
        } else if (getPosition() == 0) {
            super.bindPosition(-1);
        }

        if (position != getPosition()) {
            cachedOffset = position;
            offsetChanged = true;
        }
    }

    @Override
    public void bindHeader(@NonNull View headerView, @NonNull ViewGroup parentView, @NonNull BaseHeaderAdapter headerAdapter, int position) {
        if (!isStateHeader()) return;
        layoutHeader(headerAdapter.getParentView(), headerView, 0);
    }

    @Override
    public void bindView(@NonNull T itemData, int itemPosition, @NonNull ItemViewHolder itemViewHolder) {
        if (!isStateFooter()) return;
        layoutHeader(itemViewHolder.getHeaderAdapter().getParentView(), itemViewHolder.getItemView(), 1);
    }

    private void layoutHeader(ViewGroup container, View header, int state) {
        if (container == null || header == null) {
            // Missing views end the pass with code state << 1, which is 0 in header state and 2 in
            // footer state.
            if (offsetListener != null) offsetListener.onOffsetChanged(state << 0x01);
            return;
        }
        if (reverse) {
            DimensionUtil.measureContainer(container, headerSize);
            // headerSize is passed to measureContainer to be filled, and the best offset for that
            // size and flag goes into margins.x.
            margins.x = DimensionUtil.computeBestOffset(headerSize.x, headerSize.y, containerSize);

            if (!isAtLimit()) {
                // Reports code (state << 1) | 1, which is 1 for a header or 3 for a footer.
                // Clearing the flag means later passes reuse the old sizes until requestMeasure is
                // called.
                if (offsetListener != null) offsetListener.onOffsetChanged((state << 0x01) | 0x01);
                reverse = false;
                return;
            }
        }

        if (reverse | offsetChanged) {
            if (autoScroll || cachedOffset < 0) {
                cachedOffset = margins.x;
            } else {
                // With auto scroll off, a bound offset is kept. If it exceeds the best offset and
                // a height already exists, a new layout is posted to run after this pass.
                if ((cachedOffset > margins.x) && (margins.y > 0)) {
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            container.requestLayout();
                        }
                    });
                }
            }
            // The height comes from the container size, the chosen offset and the flag; the offset
            // is stored through storePosition before both flags are cleared.
            margins.y   = DimensionUtil.computeHeaderHeight(headerSize.x, headerSize.y, cachedOffset, containerSize);

            storePosition(cachedOffset);

            offsetChanged   = false;
            reverse  = false;
        }
        // Runs on every pass not ended above, even when nothing was recomputed, using the last
        // height.
        DimensionUtil.layoutHeaderView(header,
                marginRect.left, marginRect.top, marginRect.right, marginRect.bottom,
                margins.y, headerSize.x, headerSize.y, containerSize);
    }


    public interface OffsetListener {
        void onOffsetChanged(int state);
    }
}
