/*
 * Overrides ScrollView's onScrollChanged, which runs after each change of scroll offset, and
 * passes only the new vertical offset t to the listener; the horizontal and old offsets are
 * dropped. One listener is held at a time, replaced by each set call, and null stops the reports.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll position to a listener on every scroll.
 */
public class CustomScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScrollChanged(int t);
    }

    private OnScrollListener onScrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first so ScrollView finishes its own handling before the listener sees the
        // offset.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(t);
        }
    }
}
