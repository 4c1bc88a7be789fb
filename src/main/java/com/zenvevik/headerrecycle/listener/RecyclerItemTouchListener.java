/*
 * Turns touches on a RecyclerView into item click, long-press and double-tap callbacks. Every
 * event offered for interception is fed to a GestureDetectorCompat and never claimed, so scrolling
 * and child touches work as usual. The detector calls the gesture methods here, which find the
 * child under the touch point and its holder and adapter position. They then notify allListener if
 * it is set, or else the matching single-purpose listener. No item callback fires until
 * setRecyclerView has attached a list.
 */
package com.zenvevik.headerrecycle.listener;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Item触摸监听
 */
public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener, GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

    /**
     * Item的单击、双击、长按事件监听
     */
    public interface ItemEventListener extends ItemDoubleTapListener, ItemClickListener, ItemLongClickListener {

    }

    /**
     * Item的点击事件监听
     */
    public interface ItemClickListener {
        boolean onItemClick(View itemView, int position, RecyclerView.ViewHolder itemHolder);
    }

    /**
     * Item的长按
     */
    public interface ItemLongClickListener {
        void onItemLongClick(View itemView, int position, RecyclerView.ViewHolder itemHolder);
    }

    /**
     * Item的双击
     */
    public interface ItemDoubleTapListener {
        boolean onItemDoubleTap(View itemView, int position, RecyclerView.ViewHolder itemHolder);
    }

    /**
     * Single-purpose listeners, consulted only while allListener is null.
     */
    private ItemDoubleTapListener doubleTapListener = null;
    private ItemClickListener clickListener = null;
    private ItemLongClickListener longClickListener = null;
    /**
     * Combined listener that takes precedence: while it is set, the three single listeners are
     * never called.
     */
    private ItemEventListener allListener = null;

    /**
     * This object is both the gesture and the double-tap listener, so the detector's callbacks
     * reach the item dispatch methods below.
     */
    public RecyclerItemTouchListener(Context context) {
        gestureDetector = new GestureDetectorCompat(context, this);
        gestureDetector.setOnDoubleTapListener(this);
    }

    /**
     * Here the detector reports to the supplied listeners instead of this object, so the item
     * callbacks in this class run only if those listeners forward to them.
     */
    public RecyclerItemTouchListener(Context context, GestureDetector.OnGestureListener gestureListener, GestureDetector.OnDoubleTapListener tapListener) {
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
        gestureDetector.setOnDoubleTapListener(tapListener);
    }

    /**
     * 设置{@link RecyclerView}
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        // The same list again does nothing; otherwise the listener leaves the old list before
        // joining the new one, and null only detaches.
        if (this.recyclerView != recyclerView) {
            detach();
            this.recyclerView = recyclerView;
            if (null != this.recyclerView) {
                this.recyclerView.addOnItemTouchListener(this);
            }
        }
    }

    /**
     * 取消
     */
    public void detach() {
        if (null != recyclerView) {
            recyclerView.removeOnItemTouchListener(this);
            recyclerView = null;
        }
    }

    /**
     * 设置需要监听的[RecyclerView]
     */
    private RecyclerView recyclerView = null;
    private GestureDetectorCompat gestureDetector = null;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false leaves the touch stream with the RecyclerView; the detector only
        // observes it.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    /**
     * The detector also calls this when the first tap of a double tap lifts, so a double tap
     * delivers a click before the double-tap callback.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (null != recyclerView) {
            View clickView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (null != clickView) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(clickView);
                // The position may be RecyclerView.NO_POSITION for a child that is not bound to an
                // adapter position, and it is passed on unchanged; listener return values are
                // ignored.
                int position = recyclerView.getChildAdapterPosition(clickView);
                if (null != holder) {
                    if (null != allListener) {
                        allListener.onItemClick(clickView, position, holder);
                    }
                    // 单击事件
                    else if (null != clickListener) {
                        clickListener.onItemClick(clickView, position, holder);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (null != recyclerView) {
            View clickView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (null != clickView) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(clickView);
                int position = recyclerView.getChildAdapterPosition(clickView);
                if (null != clickView && null != holder) {
                    if (null != allListener) {
                        allListener.onItemLongClick(clickView, position, holder);
                    } else if (null != longClickListener) {
                        longClickListener.onItemLongClick(clickView, position, holder);
                    }
                }
            }
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Uses the same child lookup and listener precedence as a single tap, and always returns
        // false.
        if (null != recyclerView) {
            View clickView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (null != clickView) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(clickView);
                int position = recyclerView.getChildAdapterPosition(clickView);
                if (null != clickView && null != holder) {
                    if (null != allListener) {
                        allListener.onItemDoubleTap(clickView, position, holder);
                    } else if (null != doubleTapListener) {
                        doubleTapListener.onItemDoubleTap(clickView, position, holder);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * 设置Item双击事件监听
     */
    public void setDoubleTapListener(ItemDoubleTapListener listener) {
        this.doubleTapListener = listener;
    }

    /**
     * 设置Item点击事件监听
     */
    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 设置Item长按事件监听
     */
    public void setLongClickListener(ItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * 设置Item单击|双击|长按事件监听
     */
    public void setAllListener(ItemEventListener listener) {
        this.allListener = listener;
    }

}
