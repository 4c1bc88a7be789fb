// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): not served. A ViewPager of pages made
// by Holders, with dot indicators and timed turning; setPointViewVisible(boolean) shows or hides
// the dots.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    public enum PageIndicatorAlign { ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL }

    private final BannerPager pager;
    private final LinearLayout indicator;
    private final List<ImageView> dots = new ArrayList<>();
    private List<T> data = new ArrayList<>();
    private CBViewHolderCreator creator;
    private int[] dotIds;
    private boolean turning;
    private long interval;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning && data.size() > 0) {
                // Pages do not loop in this stub: after the last page it scrolls back across all
                // pages to page 0. The library's pager is endless by default and keeps moving
                // forward.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size(), true);
                postDelayed(this, interval);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new BannerPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * context.getResources().getDisplayMetrics().density);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.data = datas == null ? new ArrayList<T>() : datas;
        pager.setAdapter(new Adapter());
        if (dotIds != null) {
            setPageIndicator(dotIds);
        }
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        this.dotIds = pageIndicatorId;
        indicator.removeAllViews();
        dots.clear();
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(pad, 0, pad, 0);
            dots.add(dot);
            indicator.addView(dot);
        }
        updateDots(pager.getCurrentItem());
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        indicator.setLayoutParams(lp);
        return this;
    }

    /** Shows or hides the page dots. */
    public ConvenientBanner setPointViewVisible(boolean visible) {
        indicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setManualPageable(boolean manualPageable) {
        pager.pageable = manualPageable;
    }

    public boolean isTurning() {
        return turning;
    }

    /**
     * In this stub, touching the banner leaves turning running; the library stops turning when a
     * finger goes down and starts it again on release.
     */
    public ConvenientBanner startTurning(long autoTurningTime) {
        stopTurning();
        turning = true;
        interval = autoTurningTime;
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    private void updateDots(int position) {
        if (dotIds == null || dotIds.length < 2) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == position ? dotIds[1] : dotIds[0]);
        }
    }

    private static class BannerPager extends ViewPager {
        boolean pageable = true;

        BannerPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return pageable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return pageable && super.onTouchEvent(ev);
        }
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            Holder<T> holder = (Holder<T>) creator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, data.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
