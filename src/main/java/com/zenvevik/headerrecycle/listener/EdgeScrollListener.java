/*
 * Reports when a list at rest shows its first or last item, and separately when the scroll
 * direction flips. onScrollStateChanged runs the edge checks only when scrolling is idle under a
 * LinearLayoutManager, bottom first unless reverseOrder is set. loopEnabled also runs the other
 * check after a hit. When no check succeeds, onEdgeChanged(false, false) is sent. onScrolled
 * compares each single-axis delta with the last reported one, and detach forgets that direction.
 */
package com.zenvevik.headerrecycle.listener;

import android.support.annotation.IntRange;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 判断顶、底端, 滚动方向
 */
public class EdgeScrollListener extends RecyclerView.OnScrollListener {

    /**
     * List attached through setRecyclerView; the scroll methods use the list they are handed, not
     * this field.
     */
    private RecyclerView recyclerView = null;
    private ScrollCallback scrollCallback = null;
    private EdgeCallback edgeCallback = null;

    public EdgeScrollListener(EdgeCallback callback) {
        this.edgeCallback = callback;
    }

    private boolean loopEnabled = false;        //检测到一端时同时检测另一端
    private boolean reverseOrder = false;       //先检测顶端再检测底端

    private boolean bottomEdgeEnabled = false;  //true-同时判断底端偏移
    private boolean topEdgeEnabled = false;     //false-只判断[top]Item is visible

    /**
     * Pixel tolerances used only when topEdgeEnabled or bottomEdgeEnabled is set; checkTopEdge
     * subtracts them from the padded edges while checkBottomEdge adds them, and the IntRange
     * annotation does not reject negative values at runtime.
     */
    private int topOffset = 0;
    private int bottomOffset = 0;

    /**
     * Last reported delta per axis; both start at 0, which counts as non-positive.
     */
    private int lastDx = 0;
    private int lastDy = 0;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Without an EdgeCallback, an adapter and at least one child, no callback is sent at all.
        if (null != edgeCallback && null != recyclerView.getAdapter() && recyclerView.getChildCount() > 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                // Dragging or settling states skip the checks and go straight to
                // onEdgeChanged(false, false).
                int firstVisibleItem = llm.findFirstVisibleItemPosition();
                int lastVisibleItem = llm.findLastVisibleItemPosition();

                RecyclerView.Adapter adapter = recyclerView.getAdapter();

                //空闲状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //非倒序 从上往下取数据
                    if (!reverseOrder) {
                        //bottom
                        if (checkBottomEdge(recyclerView, firstVisibleItem, adapter.getItemCount())) {
                            // The second check's result is ignored, but it may still send its own
                            // callback.
                            if (loopEnabled) {
                                checkTopEdge(recyclerView, lastVisibleItem);       //同时检测顶端
                            }
                            return;
                        }
                        //top
                        if (checkTopEdge(recyclerView, lastVisibleItem)) {
                            return;
                        }
                    }
                    //将后面的数据翻转到前面
                    else {
                        //top
                        if (checkTopEdge(recyclerView, lastVisibleItem)) {

                            if (loopEnabled) {
                                //同时检测底端
                                checkBottomEdge(recyclerView, firstVisibleItem, adapter.getItemCount());
                            }
                            return;
                        }
                        //bottom
                        if (checkBottomEdge(recyclerView, firstVisibleItem, adapter.getItemCount())) {
                            // A failed check may already have sent onEdgeChanged with its own
                            // flags, and the trailing onEdgeChanged(false, false) still follows
                            // it.
                            return;
                        }
                    }
                }
            }
            //不是在顶、底端
            edgeCallback.onEdgeChanged(false, false);
        }
    }

    /**
     * 检测顶部数据
     * 1. 设置{@link #setTopEdgeEnabled(boolean)}为true, 则同时计算首尾Item的偏移量,
     * 2. 如果false, 则只计算[top]是否显示
     */
    private boolean checkTopEdge(RecyclerView recyclerView, int lastVisibleItem) {
        // With topEdgeEnabled false, the first visible item being 0 alone counts as the top edge.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
            if (!topEdgeEnabled) {
                edgeCallback.onTopEdge();
                return true;
            }
            //判断第一个visible item是否是当前数据源的第一个
            int childCount = recyclerView.getChildCount();
            View firstChild = recyclerView.getChildAt(0);
            View lastChild = recyclerView.getChildAt(childCount - 1);
            int firstTop = firstChild.getTop();
            int lastBottom = lastChild.getBottom();
            // With offsets enabled, the top edge holds when the first child sits at or below the
            // padded top less topOffset while the last child still extends past the padded bottom
            // less bottomOffset, so content that fits on screen does not count. Example: height
            // 1000, no padding, offsets 0, first top 0 and last bottom 1200 gives onTopEdge; last
            // bottom 800 gives onEdgeChanged(true, false).
            int listPaddingTop = recyclerView.getPaddingTop() - topOffset;
            int bottomEdge = recyclerView.getHeight() - recyclerView.getPaddingBottom() - bottomOffset;

            if (firstTop >= listPaddingTop && lastBottom > bottomEdge) {
                edgeCallback.onTopEdge();
                return true;
            }
            edgeCallback.onEdgeChanged(true, false);
        }
        return false;
    }

    /**
     * 检测底部数据
     * 1. 设置{@link #setBottomEdgeEnabled(boolean)}为true, 则同时计算首尾Item的偏移量,
     * 2. 如果false, 则只计算[bottom]是否显示
     */
    private boolean checkBottomEdge(RecyclerView recyclerView, int firstVisibleItem, int realTotalItem) {
        // Matches only the last index: with 20 items the last visible item must be 19.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1 == realTotalItem) {
            if (!bottomEdgeEnabled) {
                edgeCallback.onBottomEdge();
                return true;
            }
            View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
            View firstChild = recyclerView.getChildAt(0);
            int firstTop = firstChild.getTop();
            int lastBottom = lastChild.getBottom();
            // The bottom edge holds when the last child ends at or above the padded bottom plus
            // bottomOffset and the first child starts above the padded top plus topOffset.
            // Example: height 1000, no padding, bottomOffset 20: last bottom 1015 with first top
            // -300 gives onBottomEdge.
            int bottomEdge = recyclerView.getHeight() - recyclerView.getPaddingBottom() + bottomOffset;
            int listPaddingTop = recyclerView.getPaddingTop() + topOffset;

            if (lastBottom <= bottomEdge && firstTop < listPaddingTop) {
                edgeCallback.onBottomEdge();
                return true;
            }
            edgeCallback.onEdgeChanged(false, true);
        }
        return false;
    }

    /**
     * 滚动的方向
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Reports only when the sign on the moving axis differs from the last report, so there is
        // one callback per direction change. A zero delta on both axes is always passed on, and
        // scrolls that move both axes are ignored. Example: dy of 5, 8, then -3 reports 5 and -3;
        // a first dy of -3 is not reported because the stored 0 is also non-positive.
        if (null != scrollCallback) {
            if (dx == 0 && dy == 0) {
                scrollCallback.onScrollBy(0, 0);
            } else if (dx == 0) {
                if ((dy > 0) != (lastDy > 0)) {
                    // Both axes are stored, so a vertical report resets lastDx to 0.
                    lastDx = dx;
                    lastDy = dy;
                    scrollCallback.onScrollBy(dx, dy);
                }
            } else if (dy == 0) {
                if ((dx > 0) != (lastDx > 0)) {
                    lastDx = dx;
                    lastDy = dy;
                    scrollCallback.onScrollBy(dx, dy);
                }
            }
        }
    }

    /**
     * Called from detach so the next list starts with no remembered direction.
     */
    private void resetScroll() {
        lastDx = 0;
        lastDy = 0;
    }

    /**
     * 设置{@link RecyclerView}
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        // The same list again does nothing; a new list first detaches from the old one, which also
        // resets the direction.
        if (this.recyclerView != recyclerView) {
            detach();

            this.recyclerView = recyclerView;
            if (null != this.recyclerView) {
                this.recyclerView.addOnScrollListener(this);
            }
        }
    }

    /**
     * 取消
     */
    public void detach() {
        if (null != this.recyclerView) {
            this.recyclerView.removeOnScrollListener(this);
            this.recyclerView = null;
        }
        resetScroll();
    }

    //============================================================================================

    /**
     * 滚动方向
     */
    public interface ScrollCallback {
        /**
         * 滚动方向
         *
         * @param dx <0 往左滚动 >0 往右滚动
         * @param dy <0 往上滚动 >0 往下滚动
         */
        void onScrollBy(int dx, int dy);
    }

    /**
     * 顶部或底部
     */
    public interface EdgeCallback {

        /**
         * 到达顶端
         */
        void onTopEdge();

        /**
         * 边缘改变
         *
         * @param changedTop    是否顶部改变
         * @param changedBottom 底部是否改变
         */
        void onEdgeChanged(boolean changedTop, boolean changedBottom);

        /**
         * 到达底端
         */
        void onBottomEdge();
    }

    /**
     * 滚动方向
     */
    public void setScrollCallback(ScrollCallback callback) {
        this.scrollCallback = callback;
    }

    /**
     * 边缘值计算{@link #checkTopEdge(RecyclerView, int)} 顶部偏移 [单位:px]
     */
    public void setTopOffset(@IntRange(from = 0) int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * 边缘值计算{@link #checkBottomEdge(RecyclerView, int, int)} 底部偏移 [单位:px]
     */
    public void setBottomOffset(@IntRange(from = 0) int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    /**
     * 从上向底部计算 {@link #checkTopEdge(RecyclerView, int)}
     * 默认为false, 如果为true, 则同时计算首尾Item的偏移量
     */
    public void setTopEdgeEnabled(boolean topEdgeEnabled) {
        this.topEdgeEnabled = topEdgeEnabled;
    }

    /**
     * 从下往上计算 {@link #checkBottomEdge(RecyclerView, int, int)}
     * 默认为false, 如果为true, 则同时计算首尾Item的偏移量
     */
    public void setBottomEdgeEnabled(boolean bottomEdgeEnabled) {
        this.bottomEdgeEnabled = bottomEdgeEnabled;
    }

    /**
     * 是否是反向显示
     * true - 先检测顶端再检测底端
     */
    public void setReverseOrder(boolean reverseOrder) {
        this.reverseOrder = reverseOrder;
    }

    /**
     * 设置循环状态
     * true - 检测到一端时同时检测另一端
     */
    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

}
