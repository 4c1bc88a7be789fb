/*
 * Draws one header view over a RecyclerView after its items are drawn, keeping it at the leading
 * edge and letting the next sticky item push it out. On each onDrawOver pass it finds the child
 * crossing the top (or left) padding line and asks the DecorationCallback whether that adapter
 * position has a header and which position heads its group. The header view comes from viewCache,
 * or is created there. It is rebound and laid out only when shouldUpdateHeader reports a change,
 * then clipped by the overlap with the next sticky child and drawn through a translated canvas.
 * rect, offset and currentPosition are scratch state that these steps share within one pass.
 */
package com.zenvevik.headerrecycle.decoration;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Header
 */
public class HeaderDecoration extends RecyclerView.ItemDecoration {
    //==============================================================================================
    /**
     * 需要外部定义的一些接口
     */
    public interface DecorationCallback {
        /**
         * 获取相应的组索引的第一条条目的位置
         * 相应的第一条条目与其余条目相比较
         */
        int getHeaderPosition(int position, RecyclerView parent);

        /**
         * 判断是否属于同一组
         */
        boolean isSameGroup(int startPosition, int anotherPosition);

        /**
         * 构造{@link View}并设置
         */
        View getHeaderView(int position, int headerPosition, RecyclerView parent);

        /**
         * 修改布局显示
         */
        void bindHeaderView(int pos, int headerPosition, RecyclerView parent, View headerView);

        /**
         * 是否是会推动当前Header的条目
         */
        boolean isStickyPosition(int position);

        /**
         * 是否是粘贴的条目
         */
        boolean isHeaderPosition(int position);
    }

    //==============================================================================================

    /**
     * 回调接口
     */
    protected DecorationCallback callback = null;

    /**
     * header 缓存
     */
    protected SparseArrayCompat<View> viewCache = null;

    /**
     * Scratch rectangle reused by every pass: it first holds the header bounds, then the clip
     * area, then the translated draw origin.
     */
    protected Rect rect = null;
    /**
     * Push offset, zero or negative: the negated overlap between the next sticky child and the
     * header.
     */
    protected Point offset = null;

    /**
     * Orientation seen on the previous pass; if it changes, the header is rebound and laid out
     * again.
     */
    protected boolean lastOrientation = false;
    /**
     * True until the first shouldUpdateHeader call, which always reports a change.
     */
    private boolean firstLayout = true;
    //当前Visible position
    private int currentPosition = 0;

    /**
     * Header position from the previous pass, compared through isSameGroup to decide whether the
     * cached header still shows the right group.
     */
    private int lastPosition = 0;
    private RecyclerView recyclerView = null;

    /**
     * The callback may be null, in which case onDrawOver draws nothing until setCallback supplies
     * one.
     */
    public HeaderDecoration(DecorationCallback callback) {
        this.callback = callback;
        viewCache = new SparseArrayCompat<>();
        rect = new Rect();
        offset = new Point();
    }

    /**
     * 修改回调
     */
    public void setCallback(DecorationCallback callback) {
        // The cached headers were built by the previous callback, so they are dropped and the new
        // callback creates fresh views.
        viewCache.clear();
        this.callback = callback;
    }


    /**
     * 设置{@link RecyclerView}
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        // Passing the same list again does nothing, so the decoration is never added twice. A
        // different list first removes it from the old one, and null only detaches.
        if (this.recyclerView != recyclerView) {
            detach();

            this.recyclerView = recyclerView;
            if (null != this.recyclerView) {
                this.recyclerView.addItemDecoration(this);
            }
        }
    }

    /**
     * 取消
     */
    public void detach() {
        if (null != recyclerView) {
            recyclerView.removeItemDecoration(this);
            recyclerView = null;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (callback == null) {
            return;
        }
        // Only a LinearLayoutManager with HORIZONTAL orientation counts as horizontal; any other
        // layout manager is treated as vertical.
        boolean horizontalLayout = isHorizontalLayout(parent);
        //recyclerView visible item
        View topView = findHeaderView(horizontalLayout, state, parent);

        int position;
        // If no child straddles the padding line, child 0 is used and the current child index is
        // reset to 0.
        if (topView != null) {
            position = parent.getChildAdapterPosition(topView);
        } else {
            View firstChild = parent.getChildAt(0);
            setCurrentPosition(0);
            position = parent.getChildAdapterPosition(firstChild);
        }
        // Items without a header leave the overlay empty for this frame.
        if (!callback.isHeaderPosition(position)) {
            return;
        }
        //the first visible position of Header 对应粘贴条目的第一条
        int headerPos = callback.getHeaderPosition(position, parent);
        // Views are cached per header position, so each group builds its view once until
        // setCallback clears the cache.
        View header = viewCache.get(headerPos);
        if (header == null) {
            //re-create header
            header = callback.getHeaderView(position, headerPos, parent);
            viewCache.put(headerPos, header);
        }

        // Binding and measuring are skipped while the same group stays on top with an already
        // measured header.
        boolean changed = shouldUpdateHeader(header, horizontalLayout, headerPos);
        if (changed) {
            //Bind
            callback.bindHeaderView(position, headerPos, parent, header);
            layoutHeader(parent, header, horizontalLayout);
        }

        calculateHeaderRect(rect, parent, header, horizontalLayout);

        //设置偏移量 重叠区域
        offset = calculateNextPushOffset(offset, getCurrentPosition(), rect, parent, state, horizontalLayout);
        // Shrinks the clip to the part of the header not covered by the next sticky child.
        // Example: a header rect with top 0 and bottom 100, and a next sticky child whose top is
        // at 60, give offset y -40, so the clip becomes 0..60.
        offsetRect(rect, offset);

        // Saving and restoring keeps this clip and translation from affecting anything else drawn
        // on the same canvas.
        int saveCount = c.save();
        c.clipRect(rect);
        // After clipping, rect is reused as the draw origin (padding start plus offset). In the
        // example the header is drawn from -40, so its lower 40 pixels fall outside the clip.
        resetHeaderRect(rect, parent, offset);
        //confirm the header view position to draw
        c.translate(rect.left, rect.top);
        header.draw(c);
        c.restoreToCount(saveCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * Holds a child index among the attached children, not an adapter position;
     * calculateNextPushOffset starts its search one child after it.
     */
    protected void setCurrentPosition(int topPosition) {
        currentPosition = topPosition;
    }

    protected int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Returns the first child, in child order, whose span covers the leading padding line and
     * records its child index; returns null when no child crosses that line.
     */
    protected View findHeaderView(boolean horizontal, RecyclerView.State state, RecyclerView listView) {
        for (int i = 0, c = listView.getChildCount(); i < c; i++) {
            View child = listView.getChildAt(i);
            if (isViewAtEdge(child, listView, horizontal)) {
                setCurrentPosition(i);
                return child;
            }
        }
        return null;
    }

    protected boolean isHorizontalLayout(RecyclerView listView) {
        RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = ((LinearLayoutManager) layoutManager);
            return llm.getOrientation() == LinearLayoutManager.HORIZONTAL;
        }
        return false;
    }

    /**
     * A view counts when it starts at or before the padding line and ends after it. Example with
     * padding 0: top -30 and bottom 0 gives false; top -30 and bottom 5 gives true.
     */
    protected boolean isViewAtEdge(View view, RecyclerView listView, boolean horizontal) {
        if (view == null) return false;
        int edge = horizontal ? listView.getPaddingLeft() : listView.getPaddingTop();
        int start = horizontal ? view.getLeft() : view.getTop();
        int end = horizontal ? view.getRight() : view.getBottom();
        return start <= edge && end > edge;
    }

    /**
     * Overlap is counted only when the next header's leading side lies strictly inside the rect; a
     * leading side at either rect edge gives 0. The negated result is written into the given
     * Point, or into a new one when it is null.
     */
    protected Point calculatePushOffset(Point offset, View nextHeader, Rect rect,
                                        RecyclerView listView, boolean horizontal) {
        int offsetX = 0, offsetY = 0;

        if (nextHeader != null) {
            if (horizontal) {
                offsetX = (nextHeader.getLeft() < rect.right && nextHeader.getLeft() > rect.left) ?
                        rect.right - nextHeader.getLeft() : 0;
            } else {
                offsetY = (nextHeader.getTop() < rect.bottom && nextHeader.getTop() > rect.top) ?
                        rect.bottom - nextHeader.getTop() : 0;
            }
        }
        if (offset == null) {
            offset = new Point();
        }
        offset.set(offsetX * -1, offsetY * -1);
        return offset;
    }

    /**
     * Walks child indices from startPosition and returns the first child whose adapter position
     * the callback marks sticky, storing that child index in its tag under key -1.
     */
    protected View findHeaderInRange(int startPosition, int endPosition, RecyclerView listView) {
        int position = startPosition;
        for (; position < endPosition; position++) {
            View header = listView.getChildAt(position);
            int headerPosition = listView.getChildAdapterPosition(header);
            boolean sticky = callback.isStickyPosition(headerPosition);
            if (sticky) {
                header.setTag(-1, position);
                return header;
            }
        }
        return null;
    }

    /**
     * With one item or none there is nothing to push against, so a new zero Point is returned,
     * which onDrawOver keeps as its offset field.
     */
    protected Point calculateNextPushOffset(Point offset, int gapPos, Rect rect,
                                            RecyclerView listView, RecyclerView.State state, boolean horizontal) {
        if (state.getItemCount() <= 1) {
            return new Point(0, 0);
        }
        View nextHeader = findHeaderInRange(gapPos + 1, state.getItemCount(), listView);
        return calculatePushOffset(offset, nextHeader, rect, listView, horizontal);
    }

    /**
     * Left and top stay fixed while the negative offset is added to width and height, so the rect
     * shrinks from the right or bottom.
     */
    protected void offsetRect(Rect rect, Point offset) {
        rect.set(rect.left, rect.top, rect.left + rect.width() + offset.x, rect.top + rect.height() + offset.y);
    }

    /**
     * Reports a change on the first call, on an orientation change, when the header has no size
     * yet, or when the callback puts lastPosition and headerPos in different groups; lastPosition
     * is updated in every case.
     */
    protected boolean shouldUpdateHeader(View header, boolean horizontalLayout, int headerPos) {
        boolean changed = true;
        if (firstLayout) {
            lastOrientation = horizontalLayout;
            firstLayout = false;
        } else if (lastOrientation != horizontalLayout) {
            lastOrientation = horizontalLayout;
        } else if (header.getWidth() > 0 && header.getHeight() > 0 &&
                callback.isSameGroup(lastPosition, headerPos)) {
            changed = false;
        }
        lastPosition = headerPos;
        return changed;
    }

    /**
     * Right and bottom are zeroed because only left and top are read afterwards, as the canvas
     * translation.
     */
    protected void resetHeaderRect(Rect rect, RecyclerView listView, Point offset) {
        rect.set(listView.getPaddingLeft(), listView.getPaddingTop(), 0, 0);
        rect.offset(offset.x, offset.y);
    }

    /**
     * Vertical headers span the padded width and take their own height; horizontal ones take their
     * own width and reach down to the bottom padding. Left, top and right margins then shrink the
     * rect, but the bottom margin is not applied.
     */
    protected void calculateHeaderRect(Rect rect, RecyclerView listView, View header, boolean horizontal) {
        int left = listView.getPaddingLeft();
        int top = listView.getPaddingTop();
        int right, bottom;
        if (horizontal) {
            right = left + header.getWidth();
            bottom = listView.getHeight() - listView.getPaddingBottom() - listView.getPaddingTop() + top;
        } else {
            right = left + (listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight());
            bottom = top + header.getHeight();
        }
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) lp;
            left += margin.leftMargin;
            top += margin.topMargin;
            right -= margin.rightMargin;
        }
        rect.set(left, top, right, bottom);
    }

    /**
     * The axis across the scroll direction is measured exactly and the scrolling axis unspecified,
     * with list padding removed by getChildMeasureSpec. Example: a vertical list 1080 wide with 16
     * px side padding and a MATCH_PARENT header measures it at exactly 1048. The header is laid
     * out at 0,0 because drawing is placed by the canvas translation.
     */
    protected void layoutHeader(RecyclerView listView, View header, boolean horizontal) {
        // Header views built without a parent may have no LayoutParams, so WRAP_CONTENT is
        // supplied for getChildMeasureSpec to read.
        if (null == header.getLayoutParams()) {
            header.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int widthSpec;
        int heightSpec;

        if (!horizontal) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
            heightSpec = View.MeasureSpec.makeMeasureSpec(listView.getHeight(), View.MeasureSpec.UNSPECIFIED);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
            heightSpec = View.MeasureSpec.makeMeasureSpec(listView.getHeight(), View.MeasureSpec.EXACTLY);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(
                widthSpec,
                listView.getPaddingLeft() + listView.getPaddingRight(),
                header.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(
                heightSpec,
                listView.getPaddingTop() + listView.getPaddingBottom(),
                header.getLayoutParams().height);

        header.measure(childWidthSpec, childHeightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

    }
}
