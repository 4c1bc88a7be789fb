// Stand-in for the HighLight guide library (zhy.com.highlight): not served. Dims the activity,
// cuts each highlighted view out of the dim layer and places a tip layout beside it.
// autoRemove, intercept, setClickCallback / setOnLayoutCallback, addHighLight(viewId, tipLayout,
// pos, shape), show(), remove(), isShowing(), isNext() has a next tip, next() shows the next tip.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.BaseLightShape;

public class HighLight {
    /** Margins of a tip view. */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    private static class Item {
        int viewId;
        int layoutId;
        OnBaseCallback pos;
        BaseLightShape shape;
    }

    private final Activity activity;
    private final List<Item> items = new ArrayList<>();
    private boolean autoRemove = true;
    private boolean intercept = true;
    private HighLightInterface.OnClickCallback clickCallback;
    private Overlay overlay;
    private int current = -1;

    public HighLight(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        activity = (Activity) c;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback callback) {
        this.clickCallback = callback;
        return this;
    }

    public HighLight setOnLayoutCallback(final HighLightInterface.OnLayoutCallback callback) {
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                callback.onLayouted();
            }
        });
        return this;
    }

    public HighLight addHighLight(int viewId, int tipLayoutId, OnBaseCallback pos, BaseLightShape shape) {
        Item item = new Item();
        item.viewId = viewId;
        item.layoutId = tipLayoutId;
        item.pos = pos;
        item.shape = shape;
        items.add(item);
        return this;
    }

    public HighLight show() {
        if (overlay == null && !items.isEmpty()) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            overlay = new Overlay(activity);
            content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            current = 0;
            overlay.showItem(items.get(current));
        }
        return this;
    }

    public void remove() {
        if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay = null;
        }
        current = -1;
    }

    public boolean isShowing() {
        return overlay != null;
    }

    public boolean isNext() {
        return overlay != null && current + 1 < items.size();
    }

    public HighLight next() {
        if (isNext()) {
            current++;
            overlay.showItem(items.get(current));
        } else {
            remove();
        }
        return this;
    }

    private class Overlay extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private Item item;

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(intercept);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallback != null) {
                        clickCallback.onClick();
                    }
                    if (autoRemove) {
                        remove();
                    }
                }
            });
        }

        void showItem(Item item) {
            this.item = item;
            removeAllViews();
            rect.setEmpty();
            View anchor = activity.findViewById(item.viewId);
            if (anchor != null) {
                int[] a = new int[2];
                int[] o = new int[2];
                anchor.getLocationInWindow(a);
                ((View) getParent()).getLocationInWindow(o);
                rect.set(a[0] - o[0], a[1] - o[1], a[0] - o[0] + anchor.getWidth(), a[1] - o[1] + anchor.getHeight());
            }
            View tip = LayoutInflater.from(getContext()).inflate(item.layoutId, this, false);
            MarginInfo margin = new MarginInfo();
            View parent = (View) getParent();
            item.pos.getPosition(parent.getWidth() - rect.right, parent.getHeight() - rect.bottom, rect, margin);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) margin.topMargin;
            lp.leftMargin = (int) margin.leftMargin;
            lp.rightMargin = (int) margin.rightMargin;
            lp.bottomMargin = (int) margin.bottomMargin;
            addView(tip, lp);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.parseColor("#CC000000"));
            if (item != null && item.shape != null && !rect.isEmpty()) {
                item.shape.draw(canvas, clearPaint, rect);
            }
        }
    }
}
