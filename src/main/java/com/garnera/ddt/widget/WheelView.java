/*
 * Draws a vertical picker of strings: rows sit itemHeight apart, two lines mark a selection band
 * in the middle, and fading masks cover the top and bottom. Each WheelItem keeps a committed
 * scrollOffset and a live dragOffset; touch moves set the drag, release commits it through
 * finishScroll, and a worker thread then slides the rows 1 px per step until the selected row is
 * centered, after an optional fixed-length fling. Worker threads change offsets under the view's
 * lock and request redraws through handler. A row is selected while it overlaps the band;
 * listeners get onSelecting during drags and onSelected when a scroll settles.
 */
package com.garnera.ddt.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garnera.ddt.R;

import java.util.ArrayList;

public class WheelView extends View {
    private static final int MSG_REFRESH = 0x01;
    private static final int FLING_STEPS = 5; // 惯性滚动的距离（以条目高度计）
    private float viewWidth, viewHeight;
    /**
     * Y of the current touch-down; move and up events measure their distance from it, not from the
     * previous event.
     */
    private int downY = 0;
    private boolean touching = false;
    private OnSelectListener onSelectListener;
    private ArrayList<WheelItem> items = new ArrayList<WheelItem>();
    private ArrayList<String> data = new ArrayList<String>();
    /**
     * Touch-down time in ms, compared with flingTimeout on release.
     */
    private long downTime = 0;
    private long flingTimeout = 200;
    private int flingDistance = 100;
    private int lineColor = Color.BLACK;
    private float lineWidth = 2;
    private float textSize = 14;
    private float selectedTextSize = 22;
    /**
     * Defaults here are used as pixels; attributes from XML replace them in readAttributes.
     */
    private int itemHeight = 50;
    private int visibleCount = 7;
    private int textColor = Color.BLACK;
    private int selectedTextColor = Color.RED;
    /**
     * Height in px of each fading strip at the top and bottom.
     */
    private float maskHeight = 48;
    private boolean enabled = true;
    /**
     * When false, snapToSelected does nothing, so a release outside the list leaves it there.
     */
    private boolean autoCenter = true;
    /**
     * Set while initItems rebuilds the rows; drawItems skips drawing then.
     */
    private boolean initializing = false;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH:
                    invalidate();
                    break;
            }
        }

    };
    private Paint linePaint;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initItems();
    }


    public WheelView(Context context) {
        // readAttributes is not called here, so viewHeight comes from the default sizes.
        super(context);
        viewHeight = itemHeight * visibleCount;
        initItems();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initItems();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.WheelView);

        // Truncated to whole pixels; itemHeight / 2 elsewhere is integer division, so an odd
        // height of 51 gives 25.
        itemHeight = (int) ta.getDimension(R.styleable.WheelView_itemHeight,
                itemHeight);
        visibleCount = ta.getInt(R.styleable.WheelView_visibleCount,
                visibleCount);
        textSize = ta.getDimension(R.styleable.WheelView_textSize, textSize);
        selectedTextSize = ta.getDimension(
                R.styleable.WheelView_selectedTextSize, selectedTextSize);
        textColor = ta.getColor(R.styleable.WheelView_textColor, textColor);
        selectedTextColor = ta.getColor(
                R.styleable.WheelView_selectedTextColor, selectedTextColor);
        lineColor = ta.getColor(R.styleable.WheelView_lineColor, lineColor);
        lineWidth = ta.getDimension(R.styleable.WheelView_lineWidth, lineWidth);
        maskHeight = ta.getDimension(R.styleable.WheelView_maskHeight,
                maskHeight);
        autoCenter = ta.getBoolean(R.styleable.WheelView_autoCenter, true);
        enabled = ta.getBoolean(R.styleable.WheelView_enabled, true);

        ta.recycle();

        // viewHeight is set here and in the one-argument constructor. With the defaults it is 50 * 7 = 350, so the band runs from
        // 175 - 25 + 2 = 152 to 175 + 25 - 2 = 198.
        viewHeight = itemHeight * visibleCount;
    }

    /**
     * Places row i at scrollOffset itemHeight * i, so row 0 starts at the top; with the defaults
     * and four or more rows, row 3 lies at 150 to 200 across the band and is selected until the
     * wheel moves. Any earlier scroll or setDefault is discarded.
     */
    private synchronized void initItems() {
        initializing = true;
        items.clear();

        for (int i = 0; i < data.size(); i++) {
            WheelItem item = new WheelItem();
            item.index = i;
            item.text = data.get(i);
            item.offsetX = 0;
            item.scrollOffset = itemHeight * i;
            items.add(item);
        }
        initializing = false;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth is the width from the last layout and is 0 before the first one; then the size
        // super measured stands.
        viewWidth = getWidth();
        if (viewWidth == 0) {
            return;
        }
        // Height is forced to visibleCount rows, whatever the parent offers.
        setMeasuredDimension(getWidth(), visibleCount * itemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: rows are drawn over the lines and the masks over the rows.
        drawLines(canvas);
        drawItems(canvas);
        drawMasks(canvas);
    }

    /**
     * 绘制中间底部两条线
     * <br/>
     *
     * @param canvas 【Canvas】
     */
    private void drawLines(Canvas canvas) {
        // The paint is built on the first draw, so lineColor and lineWidth are read once.
        if (linePaint == null) {

            linePaint = new Paint();
            /**
             * 设置颜色
             */
            linePaint.setColor(lineColor);
            /**
             * 设置抗锯齿
             */
            linePaint.setAntiAlias(true);
            /**
             * 设置笔触宽度
             */
            linePaint.setStrokeWidth(lineWidth);
        }
        /**
         * 画上线
         */
        canvas.drawLine(0,
                viewHeight / 2 - itemHeight / 2 + lineWidth,
                viewWidth,
                viewHeight / 2 - itemHeight / 2 + lineWidth, linePaint);
        /**
         * 画下线
         */
        canvas.drawLine(0,
                viewHeight / 2 + itemHeight / 2 - lineWidth,
                viewWidth,
                viewHeight / 2 + itemHeight / 2 - lineWidth, linePaint);
    }

    /**
     * 绘制数据集
     * <br/>
     *
     * @param canvas 【Canvas】
     */
    private synchronized void drawItems(Canvas canvas) {
        // Holds the view's lock, so a frame never sees a worker thread halfway through one pass
        // over the rows.
        if (!initializing) {
            try {
                for (WheelItem item : items) {
                    item.draw(canvas, getMeasuredWidth());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 绘制上下两个渐变的遮罩层
     * <br/>
     *
     * @param canvas 【Canvas】
     */
    private void drawMasks(Canvas canvas) {
        /**
         * 实例化线性渐变
         */
        LinearGradient bottomMask = new LinearGradient(0.0f,
                0.0f,
                0.0f,
                maskHeight,
                0xfff2f2f2, 0x00f2f2f2, Shader.TileMode.MIRROR);
        /**
         * 实例化画刷
         */
        Paint maskPaint = new Paint();
        /**
         * 设置渐变
         */
        maskPaint.setShader(bottomMask);
        // The gradient named bottomMask covers the top strip: opaque at y 0 and fully clear at
        // maskHeight.
        canvas.drawRect(0, 0, viewWidth, maskHeight, maskPaint);


        //		LinearGradient( float x0，float y0，float x1，float y1，int color0，int color1，TileMode tile)
        //x0 渐变起始点坐标x位置；
        //y0 渐变起始点坐标y位置；
        //x1渐变终点结束点坐标x位置；
        //y1 渐变终点结束点坐标y位置；
        //color0 渐变开始点的颜色；
        //color1渐变结束点的颜色；
        //tile 渐变的平铺方式。
        LinearGradient topMask = new LinearGradient(0,
                viewHeight - maskHeight,
                0,
                viewHeight,
                0x00f2f2f2,
                0xfff2f2f2,
                Shader.TileMode.MIRROR);
        maskPaint = new Paint();
        maskPaint.setShader(topMask);
        // topMask covers the bottom strip the other way round, clear at viewHeight - maskHeight
        // and opaque at viewHeight.
        canvas.drawRect(0, viewHeight - maskHeight, viewWidth,
                viewHeight, maskPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, events are still consumed but nothing moves.
        if (enabled) {
            int eventY = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touching = true;
                    downY = (int) event.getY();
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    //点击事件的距离
                    int upDistance = Math.abs(eventY - downY);
                    // 如果手指放开时的系统时间减去按下时的系统时间小于200，并且滑动距离大于100
                    if ((System.currentTimeMillis() - downTime) < flingTimeout
                            && upDistance > flingDistance) {
                        // A quick swipe flings; the rows do not keep the finger's drag, because
                        // startFling sets dragOffset from 0 upward.
                        startFling(eventY - downY);
                        touching = false;
                    } else {
                        // finishScroll commits the drag and centers the selected row;
                        // snapToSelected then pulls the list back only when no row is in the band.
                        finishScroll(eventY - downY);
                        snapToSelected();
                        touching = false;

                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture settles the same way as a slow release.
                    finishScroll(eventY - downY);
                    snapToSelected();
                    touching = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The offset is the total distance since touch-down; it replaces each row's
                    // dragOffset rather than adding to it.
                    scrollItems(eventY - downY);
                    notifySelectingItems();
                    break;
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * 滚动动画
     * <br/>
     */
    private synchronized void startFling(final int distanceY) {
        //新开一个线程
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Runs on a worker thread; each 5 ms step sets dragOffset to ±i through
                // moveItemsAnimated, which holds the view's lock.
                int i;
                // With the default itemHeight of 50 this makes 25 steps of 10 px, about 125 ms of
                // sleeping.
                for (i = 0; i < itemHeight * FLING_STEPS; ) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    /**
                     * 距离大于0是向下滑动，否则是向上
                     */
                    moveItemsAnimated(distanceY > 0 ? i : (-1) * i);
                    /**
                     * 步长为10
                     */
                    i += 10;
                }

                // The loop leaves i at 250 with defaults, so i - 10 = 240 is the last offset
                // drawn, and that is what gets committed. The listener callbacks that follow run
                // on the handler's thread.
                final int last = distanceY > 0 ? i - 10 : (-1) * (i - 10);
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        finishScroll(last);
                        snapToSelected();
                    }

                });

            }

        }).start();
    }

    /**
     * 在抬起手的时候滚动
     * <br/>
     */
    private void snapToSelected() {
        if (!autoCenter) {
            return;
        }

        // 已有数据项处于选中区域时无需回位
        for (WheelItem item : items) {
            if (item.isSelected()) {
                return;
            }
        }

        if (items.isEmpty()) {
            return;
        }

        // Rows sit back to back, so with none selected the band is above row 0 or below the last
        // row. A negative distance means row 0 sits below its centered spot, and the list is
        // shifted up by that much to center row 0; otherwise the last row is above the band and is
        // shifted down to center. Example with defaults: row 0 at 230 gives 150 - 230 = -80,
        // moving every row up 80 px.
        int targetOffset = 0;
        targetOffset = (int) items.get(0).getDistanceFromCenter();
        if (targetOffset < 0) {
            setItemsOffset(targetOffset);
        } else {
            targetOffset = (int) items.get(items.size() - 1)
                    .getDistanceFromCenter();
            setItemsOffset(targetOffset);
        }

        // Reported once, for the first selected row in list order.
        for (WheelItem item : items) {
            if (item.isSelected()) {
                if (onSelectListener != null) {
                    onSelectListener.onSelected(item.index, item.text);
                }
                break;
            }
        }
    }

    /**
     * 数据项跟随手指滚动
     * <br/>
     *
     * @param distanceY 【滚动距离】
     */
    private synchronized void scrollItems(int distanceY) {
        for (WheelItem item : items) {
            item.setDragOffset(distanceY);
        }
        invalidate();
    }

    /**
     * 滚动动画
     * <br/>
     *
     * @param distanceY 【最大化滚动：itemHeight*FLING_STEPS】
     */
    private synchronized void moveItemsAnimated(int distanceY) {
        for (WheelItem item : items) {
            item.setDragOffset(distanceY);
        }

        // The redraw is sent through handler because this runs on the fling thread.
        Message msg = new Message();
        msg.what = MSG_REFRESH;
        handler.sendMessage(msg);
    }

    /**
     * 停止滚动
     * <br/>
     *
     * @param distanceY 【滚动距离】
     */
    private synchronized void finishScroll(int distanceY) {

        // If no row is in the band, targetOffset stays 0 and the smooth scroll moves nothing.
        int targetOffset = 0;
        // Dragging down searches from the top of the list and dragging up from the bottom, so when
        // two rows share the band the one coming in from the drag side wins. Example with
        // defaults: a +30 drag puts row 2 at 130 to 180 and row 3 at 180 to 230; row 2 is found
        // first and targetOffset is 150 - 130 = 20.
        if (distanceY > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    targetOffset = (int) items.get(i).getDistanceFromCenter();
                    // onSelected fires here and again once smoothScrollTo finishes.
                    if (onSelectListener != null) {
                        onSelectListener.onSelected(items.get(i).index,
                                items.get(i).text);
                    }
                    break;
                }
            }
        } else {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).isSelected()) {
                    targetOffset = (int) items.get(i).getDistanceFromCenter();
                    if (onSelectListener != null) {
                        onSelectListener.onSelected(items.get(i).index,
                                items.get(i).text);
                    }
                    break;
                }
            }
        }
        // Commits the drag into scrollOffset at the same positions, so the distance measured above
        // still holds.
        for (WheelItem item : items) {
            item.applyScroll(distanceY);
        }
        smoothScrollTo(targetOffset);

        Message msg = new Message();
        msg.what = MSG_REFRESH;
        handler.sendMessage(msg);
    }

    /**
     * 滑动
     *
     * @param targetOffset 【new】
     */
    private synchronized void smoothScrollTo(final int targetOffset) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Moves all rows 1 px every 2 ms in the direction of targetOffset's sign, posting
                // a redraw after each step. Each pass over items holds the view's lock, as the
                // main thread's writers and drawItems do. The closing onSelected is posted to the
                // handler's thread.
                int flagOffset = targetOffset > 0 ? targetOffset : targetOffset
                        * -1;
                int flag = targetOffset > 0 ? 1 : -1;
                int i;
                // One pixel per step: a targetOffset of 20 takes 20 passes, each followed by a
                // redraw and a 2 ms sleep.
                for (i = flagOffset; i > 0; i--) {
                    synchronized (WheelView.this) {
                        for (WheelItem item : items) {
                            item.applyScroll(1 * flag);
                        }
                    }

                    Message msg = new Message();
                    msg.what = MSG_REFRESH;
                    handler.sendMessage(msg);

                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The loop ends with i at 0, so this pass moves nothing; applyScroll still clears
                // every dragOffset.
                synchronized (WheelView.this) {
                    for (WheelItem item : items) {
                        item.applyScroll(i * flag);
                    }
                }

                Message msg = new Message();
                msg.what = MSG_REFRESH;
                handler.sendMessage(msg);

                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Runs after the last step, so it reports the row the wheel came to rest
                        // on.
                        for (WheelItem item : items) {
                            if (item.isSelected()) {
                                if (onSelectListener != null) {
                                    onSelectListener.onSelected(item.index, item.text);
                                }
                                break;
                            }
                        }
                    }

                });
            }

        }).start();
    }

    /**
     * 设置滚动偏移量
     * <br/>
     *
     * @param targetOffset 【new】
     */
    private synchronized void setItemsOffset(int targetOffset) {
        for (WheelItem item : items) {
            // Applies the shift at once. The redraw goes through the handler so that it
            // runs on the view's looper thread.
            item.applyScroll(targetOffset);
        }
        Message msg = new Message();
        msg.what = MSG_REFRESH;
        handler.sendMessage(msg);
    }

    /**
     * 设置正在选择数据项
     * <br/>
     */
    private void notifySelectingItems() {
        if (onSelectListener != null) {
            // Every row in the band is reported, so onSelecting can fire twice for one move when
            // two rows share it.
            for (WheelItem item : items) {
                if (item.isSelected()) {
                    onSelectListener.onSelecting(item.index, item.text);
                }
            }
        }
    }

    public void setData(ArrayList<String> data) {
        // The list is kept by reference, but rows are built from it only here; later changes to it
        // show up only after another setData. setData does not redraw; setItems does.
        this.data = data;
        initItems();
    }

    /**
     * 设置data
     * <br/>
     *
     * @param items 【数据项】
     */
    public void setItems(ArrayList<String> items) {
        setData(items);
        invalidate();
    }

    /**
     * Returns the first selected row in list order, or -1 when no row touches the band, as with an
     * empty list.
     */
    public int getSelected() {
        int result = -1;
        for (WheelItem item : items) {
            if (item.isSelected()) {
                result = item.index;
                break;
            }
        }
        return result;
    }

    public String getSelectedText() {
        String result = "";
        for (WheelItem item : items) {
            if (item.isSelected()) {
                result = item.text;
                break;
            }
        }
        return result;
    }

    public boolean isTouching() {
        return touching;
    }

    public boolean isWheelEnabled() {
        return this.enabled;
    }

    public void setEnable(boolean isEnable) {
        this.enabled = isEnable;
    }

    /**
     * 设置默认滚动位置
     *
     * @param index 【数据项索引】
     */
    public void setDefault(int index) {
        // Only the upper bound is checked, so index must not be negative. Example with defaults:
        // setDefault(0) reads 150 - 0 = 150 and shifts every row down 150 px, centering row 0. No
        // listener is called.
        if (index <= items.size() - 1) {
            setItemsOffset((int) items.get(index).getDistanceFromCenter());
        }
    }

    public int getListSize() {
        return items == null ? 0 : items.size();
    }

    public String getItemText(int index) {
        return items == null ? "" : items.get(index).text;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public interface OnSelectListener {
        public void onSelecting(int index, String text);

        public void onSelected(int index, String text);
    }

    /**
     * One row: scrollOffset is its committed top y in view coordinates, dragOffset the live finger
     * offset added on top; their sum is what drawing and selection use.
     */
    private class WheelItem {
        public int index = 0;
        public String text = "";
        public int offsetX = 0;
        public int scrollOffset = 0;
        public int dragOffset = 0;
        private TextPaint textPaint;
        private Rect textBounds;

        public void draw(Canvas canvas, int maxWidth) {
            // Refreshes viewWidth from the laid-out width on every row draw and re-sets the
            // measured size.
            viewWidth = getWidth();
            if (viewWidth != 0) {
                setMeasuredDimension(getWidth(), visibleCount * itemHeight);
            }
            if (textPaint == null) {
                /**
                 * TextPaint 类的简介 正如 Paint 是绘制文字的基类，TextPaint 继承 Paint 拥有更丰富绘制文字的方法
                 * Paint、TextPaint、ColorMatrix 等可以看
                 * 做是一些 bean 类，一些放置属性的类。它们的一些参数设定后，然后传递给 Canvas 对象来绘制相应的图形。
                 */
                textPaint = new TextPaint();
                /**
                 * 抗锯齿
                 */
                textPaint.setAntiAlias(true);
            }
            if (textBounds == null) {
                /**
                 * Rect类（矩形）
                 */
                textBounds = new Rect();
            }

            // Selected rows grow toward selectedTextSize as they near center: with defaults,
            // distance 0 gives 22 and distance 25 gives 14 + 8 * 0.5 = 18.
            if (isSelected()) {
                textPaint.setColor(selectedTextColor);
                /**
                 * 得到距离中心的距离
                 */
                float distance = getDistanceFromCenter();
                float flagDistance = distance > 0 ? distance : distance * -1;
                textPaint.setTextSize(textSize
                        + (selectedTextSize - textSize)
                        * (1 - flagDistance / itemHeight));
            } else {
                textPaint.setColor(textColor);
                textPaint.setTextSize(textSize);
            }

            // The ellipsized copy is used for drawing only; text keeps the full string.
            String shown = TextUtils.ellipsize(text, textPaint, maxWidth,
                    TextUtils.TruncateAt.END).toString();
            /**
             * 测量文本大小
             */
            textPaint.getTextBounds(shown, 0, shown.length(), textBounds);
            // isVisible reads textBounds, so it must come after getTextBounds has measured this
            // row.
            if (isVisible()) {
                // Centered horizontally on the view; the baseline sits at the row's middle plus
                // half the text height, which roughly centers it vertically.
                canvas.drawText(
                        shown,
                        offsetX + viewWidth / 2 - textBounds.width() / 2,
                        scrollOffset + dragOffset + itemHeight / 2 + textBounds.height() / 2,
                        textPaint
                );
            }
        }

        public boolean isVisible() {
            // A row is off screen when its top is below viewHeight or its baseline is above 0.
            if (scrollOffset + dragOffset > viewHeight) {
                return false;
            }
            if (scrollOffset + dragOffset + itemHeight / 2 + textBounds.height() / 2
                    < 0) {
                return false;
            }

            return true;
        }

        public void setDragOffset(int dragOffset) {
            this.dragOffset = dragOffset;
        }

        /**
         * Commits a shift: adds the delta to scrollOffset and drops the live drag, so a call
         * during a drag discards it.
         */
        public void applyScroll(int scrollOffset) {
            this.dragOffset = 0;
            this.scrollOffset += scrollOffset;
        }
        /**
         * 判断是否被选中 上或下有任何一部分带入到选中区域的即可效果：点选数据项离开时或者滚动结束有数据项选中
         *
         * @return boolean
         */
        public boolean isSelected() {
            // A row is selected in three cases: its top edge lies in the band, its bottom edge
            // lies in it, or it spans the whole band. Example with defaults (band 152 to 198): a
            // row at 150 to 200 spans it, while rows at 130 to 180 and 180 to 230 both count, one
            // by each edge.
            if ((scrollOffset + dragOffset >= viewHeight / 2 - itemHeight / 2
                    + lineWidth)
                    && (scrollOffset + dragOffset <= viewHeight / 2
                    + itemHeight / 2 - lineWidth)) {
                return true;
            }

            if ((scrollOffset + dragOffset + itemHeight
                    >= viewHeight / 2 - itemHeight / 2 + lineWidth)
                    && (scrollOffset + dragOffset + itemHeight
                    <= viewHeight / 2 + itemHeight / 2 - lineWidth)) {
                return true;
            }

            if ((scrollOffset + dragOffset <= viewHeight / 2 - itemHeight / 2
                    + lineWidth)
                    && (scrollOffset + dragOffset + itemHeight
                    >= viewHeight / 2 + itemHeight / 2 - lineWidth)) {
                return true;
            }

            return false;
        }

        public float getDistanceFromCenter() {
            // Signed pixels the row must move down to sit centered, its top at viewHeight / 2 -
            // itemHeight / 2: 150 with defaults, so a row at 100 gives 50 and one at 200 gives
            // -50.
            return viewHeight / 2 - itemHeight / 2
                    - (scrollOffset + dragOffset);
        }
    }

}
