/*
 * A HorizontalScrollView that reports every scroll change to the onPositionChanged hook and logs
 * each scrollTo target through LogUtil before scrolling. init stores the activity, the current tab
 * index and the anchor view; of its arguments only these three are kept.
 */
package com.garnera.ddt.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.garnera.ddt.util.LogUtil;

public class OrderTabLayout extends HorizontalScrollView {

    private int tabIndex = 0;

    private Activity activity;
    private View anchorView;

    public OrderTabLayout(Context context) {
        super(context);
    }

    public OrderTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        onPositionChanged();
    }

    public void init(Activity activity, int current, View anchorViewofPager, ImageView left_arrow, ImageView right_arrow,
                     View tabContainer, View pager_container) {
        this.activity = activity;
        tabIndex = current;
        anchorView = anchorViewofPager;
    }

    /**
     * Empty here, so scroll changes have no further effect; it is public and runs after every
     * onScrollChanged.
     */
    public void onPositionChanged() {

    }

    @Override
    public void scrollTo(int x, int y) {
        LogUtil.logError("X: " + x + "  Y :" + y);
        super.scrollTo(x, y);
    }
}
