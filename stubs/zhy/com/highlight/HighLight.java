// Stand-in for the HighLight guide library (zhy.com.highlight): not served. Dims the activity,
// cuts each highlighted view out of the dim layer and places a tip layout beside it.
// b(autoRemove) a(intercept) a(click/layout callback) a(viewId, tipLayout, pos, shape) add,
// h() show, i() remove, c() showing, f() has a next tip, g() show the next tip.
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

public class HighLight {
    /** Margins of a tip view: a top, b left, c right, d bottom. */
    public static class c {
        public float a;
        public float b;
        public float c;
        public float d;
    }

    private static class Item {
        int viewId;
        int layoutId;
        zhy.com.highlight.b.a_2 pos;
        zhy.com.highlight.c.a shape;
    }

    private final Activity activity;
    private final List<Item> items = new ArrayList<>();
    private boolean autoRemove = true;
    private boolean intercept = true;
    private zhy.com.highlight.a.a_2.a_3 clickCallback;
    private Overlay overlay;
    private int current = -1;

    public HighLight(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        activity = (Activity) c;
    }

    public HighLight b(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight a(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight a(zhy.com.highlight.a.a_2.a_3 callback) {
        this.clickCallback = callback;
        return this;
    }

    public HighLight a(final zhy.com.highlight.a.a_2.b callback) {
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                callback.a();
            }
        });
        return this;
    }

    public HighLight a(int viewId, int tipLayoutId, zhy.com.highlight.b.a_2 pos, zhy.com.highlight.c.a shape) {
        Item item = new Item();
        item.viewId = viewId;
        item.layoutId = tipLayoutId;
        item.pos = pos;
        item.shape = shape;
        items.add(item);
        return this;
    }

    public HighLight h() {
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

    public void i() {
        if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay = null;
        }
        current = -1;
    }

    public boolean c() {
        return overlay != null;
    }

    public boolean f() {
        return overlay != null && current + 1 < items.size();
    }

    public HighLight g() {
        if (f()) {
            current++;
            overlay.showItem(items.get(current));
        } else {
            i();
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
                        clickCallback.a();
                    }
                    if (autoRemove) {
                        i();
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
            c margin = new c();
            View parent = (View) getParent();
            item.pos.a(parent.getWidth() - rect.right, parent.getHeight() - rect.bottom, rect, margin);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) margin.a;
            lp.leftMargin = (int) margin.b;
            lp.rightMargin = (int) margin.c;
            lp.bottomMargin = (int) margin.d;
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
