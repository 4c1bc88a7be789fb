/*
 * A ViewPager whose swipe paging can be switched off. While the flag set by setNoScroll is true,
 * both touch handlers return false, so the pager neither intercepts nor consumes drags.
 * setCurrentItem and scrollTo still move pages from code.
 */
package com.garnera.ddt.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPage extends ViewPager {

    /**
     * True disables touch paging; it starts false, so the pager swipes normally.
     */
    private boolean scrollalbe = false;

    public MyViewPage(Context context) {
        super(context);
    }

    public MyViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        scrollalbe = noScroll;
    }

    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollalbe) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollalbe) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

}
