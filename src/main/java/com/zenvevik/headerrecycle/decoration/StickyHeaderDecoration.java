/*
 * Variant of the header overlay that rebinds and re-lays out the header on every pass instead of
 * consulting shouldUpdateHeader. headerOnVisible chooses the header from the child crossing the
 * padding line rather than from the first child. pushEnabled lets the next sticky child push the
 * header out by clipping and translating as the base class does.
 */
package com.zenvevik.headerrecycle.decoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Sticky
 */
public class StickyHeaderDecoration extends HeaderDecoration {

    /**
     * 是否以可视边缘上的Item决定显示的Header
     */
    private boolean headerOnVisible = false;

    /**
     * 粘性状态下是否可以移动
     */
    private boolean pushEnabled = false;

    public StickyHeaderDecoration(DecorationCallback callback) {
        super(callback);
    }

    /**
     * Each setter also forces the other flag to true whatever value it is given; both flags start
     * false.
     */
    public void setHeaderOnVisible(boolean headerOnVisible) {
        this.headerOnVisible = headerOnVisible;
        this.pushEnabled = true;
    }

    public void setPushEnabled(boolean canPush) {
        this.pushEnabled = canPush;
        this.headerOnVisible = true;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (callback == null) {
            return;
        }
        boolean horizontalLayout = isHorizontalLayout(parent);

        View topView = findHeaderView(horizontalLayout, state, parent);

        int position;
        // With headerOnVisible false, the first child is used even when another child straddles
        // the edge, and the current child index is reset to 0.
        if (topView != null && headerOnVisible) {
            position = parent.getChildAdapterPosition(topView);
        } else {
            View firstChild = parent.getChildAt(0);
            setCurrentPosition(0);
            position = parent.getChildAdapterPosition(firstChild);
        }
        //判断当前position是否有Header
        if (!callback.isHeaderPosition(position)) {
            return;
        }
        //第一个可视Header对于Item
        int headerPos = callback.getHeaderPosition(position, parent);
        View header = viewCache.get(headerPos);
        if (header == null) {
            //re-create header
            header = callback.getHeaderView(position, headerPos, parent);
            viewCache.put(headerPos, header);
        }

        callback.bindHeaderView(position, headerPos, parent, header);
        layoutHeader(parent, header, horizontalLayout);

        calculateHeaderRect(rect, parent, header, horizontalLayout);

        int saveCount = c.save();
        if (pushEnabled) {

            //sticky两个header相互推动
            offset = calculateNextPushOffset(offset, getCurrentPosition(), rect, parent, state, horizontalLayout);
            offsetRect(rect, offset);

            c.clipRect(rect);

            resetHeaderRect(rect, parent, offset);
            //confirm the header view position to draw
            c.translate(rect.left, rect.top);
        } else {
            // Without pushing, the canvas is not translated, so the header draws at its laid-out
            // origin 0,0 and only the clip limits it to the header rect.
            c.clipRect(rect);
        }
        header.draw(c);
        c.restoreToCount(saveCount);
    }
}
