/*
 * Shows the adapter's rows in a vertical strip centred on currentItem and shifted by offset, with
 * two lines drawn around the middle row. A drag moves offset, and once the drag passes half a row
 * it changes currentItem through changeItem, which notifies the changing listeners. On release, a
 * fling jumps several items via scrollToItem, and animateOffsetToZero glides offset back so the
 * current row settles in the band. Row height is measured once from item 0 and cached until
 * invalidateWheel; row views are cached per item index in itemViews.
 */
package com.garnera.ddt.widget.pickerutil.components.wheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.garnera.ddt.widget.pickerutil.components.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of rows from an {@link AbstractWheelTextAdapter}. The current item sits in the
 * band between the two lines in the middle; dragging or flinging moves the rows and the nearest
 * row snaps into the band. A tap on a row (without dragging) is reported to the scrolling
 * listeners. A cyclic wheel wraps from the last row to the first.
 */
public class WheelView extends View {

    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private AbstractWheelTextAdapter viewAdapter;
    private boolean cyclic;
    /**
     * Number of rows the measured height is sized for; onDraw draws one extra row on each side.
     */
    private int visibleItems = 5;
    private int currentItem;
    /** Pixel shift of the rows from their rest position; positive moves them down. */
    private float offset;
    /**
     * Cached row height in pixels; 0 means not yet measured (see getItemHeight).
     */
    private int itemHeight;

    /**
     * Row views keyed by item index, handed back to the adapter to refill.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    /**
     * Distance in pixels a touch must move before it counts as a drag rather than a tap.
     */
    private final int touchSlop;

    private VelocityTracker velocityTracker;
    private ValueAnimator animator;
    /**
     * Touch y minus the offset at touch-down, so a drag continues from where the rows already
     * were.
     */
    private float downY;
    private int downItem;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.viewAdapter = adapter;
        invalidateWheel(true);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int itemCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /** The item index shown at row position, or -1 when the non-cyclic wheel has no row there. */
    private int indexAt(int position) {
        int count = itemCount();
        if (count == 0) return -1;
        // Wraps in both directions: with 5 items, position -1 gives ((-1 % 5) + 5) % 5 = 4, and
        // position 7 gives 2.
        if (cyclic) return ((position % count) + count) % count;
        return position >= 0 && position < count ? position : -1;
    }

    public void setCurrentItem(int index, boolean animated) {
        if (animated) {
            scrollToItem(index, true, 400);
            return;
        }
        // A running glide would otherwise overwrite the zeroed offset on its next frame.
        stopAnimation();
        offset = 0;
        changeItem(index);
        invalidate();
    }

    /** Moves to index; animated, the rows glide there within duration milliseconds. */
    public void scrollToItem(int index, boolean animated, int duration) {
        int count = itemCount();
        if (count == 0) return;
        // Non-cyclic targets are clamped into 0..count-1, while cyclic ones wrap around.
        int target = cyclic ? indexAt(index) : Math.max(0, Math.min(count - 1, index));
        if (!animated) {
            setCurrentItem(target, false);
            return;
        }
        int delta = target - currentItem;
        // A cyclic wheel takes the shorter way round: with 10 items, going from 1 to 9 gives delta
        // 8, which is more than 5, so delta becomes -2 and the rows move two steps back.
        if (cyclic && Math.abs(delta) > count / 2) {
            delta += delta > 0 ? -count : count;
        }
        // The item changes now; the offset keeps the rows where they were and then runs to 0.
        offset += delta * itemHeight;
        // For example, delta -2 with 100 px rows sets offset to -200, which draws the new current
        // item two rows above the band, where it already was.
        changeItem(target);
        animateOffsetToZero(duration);
    }

    /** Redraws the wheel after the adapter's data changed; clearCaches drops the cached row views. */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            itemViews.clear();
        }
        int count = itemCount();
        // Keeps the current item inside a shrunken list; an empty list leaves it at 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        // Makes getItemHeight measure again from the new data before the next layout.
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    private void changeItem(int index) {
        int count = itemCount();
        int newItem = count == 0 ? 0 : (cyclic ? indexAt(index) : Math.max(0, Math.min(count - 1, index)));
        // Listeners hear only real changes, with the old and the new index.
        if (newItem != currentItem) {
            int old = currentItem;
            currentItem = newItem;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, newItem);
            }
        }
    }

    private View itemView(int index) {
        // Passes the cached view for this index, if any, as convertView so the adapter can refill
        // it instead of inflating a new one.
        View view = viewAdapter.getItem(index, itemViews.get(index), null);
        itemViews.put(index, view);
        return view;
    }

    private int getItemHeight() {
        if (itemHeight == 0) {
            int height = 0;
            if (itemCount() > 0) {
                View view = itemView(0);
                // Measured without constraints so the row reports its natural height.
                view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = view.getMeasuredHeight();
            }
            // Falls back to 40 dp when there are no items or the row measures 0, which keeps h
            // positive for the divisions by it in onDraw and onTouchEvent.
            itemHeight = height > 0 ? height
                    : (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // For example, 80 px rows with 5 visible and no padding ask for 400 px; resolveSize then
        // fits this to the parent's limits.
        int wanted = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getItemHeight();
        float centerTop = (getHeight() - h) / 2f;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (itemCount() > 0 && width > 0) {
            // Draws one row beyond visibleItems/2 on each side so rows sliding in are already
            // drawn; 5 visible items give rows -3..3 around base.
            int half = visibleItems / 2 + 1;
            // base follows the offset in whole rows, so during a long glide the rows drawn are the
            // ones near the visible area.
            int base = Math.round(-offset / h);
            for (int i = base - half; i <= base + half; i++) {
                // Positions past either end of a non-cyclic wheel have no row and are skipped.
                int index = indexAt(currentItem + i);
                if (index < 0) continue;
                View view = itemView(index);
                view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                view.layout(0, 0, width, h);
                float top = centerTop + i * h + offset;
                // Rows fade with their distance from the band.
                float distance = Math.abs(top - centerTop) / (h * (half + 1f));
                // For example, with 100 px rows and half 3, a row two steps away has distance
                // 200/400 = 0.5 and alpha 127. Far rows stay at 20% or more, which is alpha 51.
                int alpha = (int) (255 * Math.max(0.2f, 1f - distance));
                // The layer covers only this row's strip, and restoreToCount also undoes the
                // translate below.
                int saved = canvas.saveLayerAlpha(0, top, getWidth(), top + h, alpha);
                canvas.translate(getPaddingLeft(), top);
                view.draw(canvas);
                canvas.restoreToCount(saved);
            }
        }
        // The selection lines are drawn even with no items, one row height apart around the
        // centre.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for a disabled or empty wheel leaves the gesture to other views.
        if (!isEnabled() || itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int h = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touching during a glide freezes the rows where they are.
                stopAnimation();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY() - offset;
                downItem = currentItem;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float drag = event.getY() - downY;
                if (!dragging && Math.abs(drag) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Dragging down shows earlier rows.
                    int moved = Math.round(drag / h);
                    // For example, with 100 px rows a drag of 130 px gives moved 1, so the item
                    // before downItem becomes current and an offset of 30 remains.
                    changeItem(downItem - moved);
                    // A non-cyclic wheel may have been clamped at an end, so only the steps
                    // actually taken are subtracted. The leftover is capped at one row: dragging
                    // item 0 down 130 px leaves offset 100.
                    int shift = cyclic ? moved : downItem - currentItem;
                    offset = drag - shift * h;
                    offset = Math.max(-h, Math.min(h, offset));
                    invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    // Converts 0.15 s of travel into rows: 2000 px/s with 100 px rows gives 3
                    // items, and a downward fling moves to earlier items.
                    int flingItems = Math.round(velocityTracker.getYVelocity() * 0.15f / h);
                    if (flingItems != 0) {
                        scrollToItem(currentItem - flingItems, true, 400);
                    } else {
                        animateOffsetToZero(200);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap picks the row under the finger by its distance from the centre: with
                    // height 500, 100 px rows and y 420, round(1.7) = 2 rows below the current
                    // item.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / h);
                    int index = indexAt(currentItem + rows);
                    if (index >= 0) {
                        // The tap only reports the row; it does not make that row current.
                        for (OnWheelScrollListener listener : scrollingListeners) {
                            listener.onItemSelected(this, index);
                        }
                    }
                    animateOffsetToZero(200);
                }
                // The tracker is returned to the pool, and a new one is obtained on the next
                // gesture.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Glides offset from its present value to 0 over duration milliseconds, redrawing on each
     * frame. Any running glide is cancelled first.
     */
    private void animateOffsetToZero(int duration) {
        stopAnimation();
        if (offset == 0) {
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(offset, 0f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
