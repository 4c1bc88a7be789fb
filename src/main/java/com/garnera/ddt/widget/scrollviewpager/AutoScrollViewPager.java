/*
 * Extends ViewPager to show a list of banner beans, advance through them on a timer and mirror the
 * current page in a row of indicator views. setData installs a MyPagerAdapter and rebuilds the
 * indicators. It must run before startAutoScroll or any page selection, since both read the banner
 * list. A Handler drives scrolling by reposting one delayed message per step, while a page-change
 * listener moves the selected state between indicator children. Detaching from the window stops
 * the loop once it has been started, and attaching again resumes it.
 */
package com.garnera.ddt.widget.scrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.GoldBanner;

import java.util.List;

public class AutoScrollViewPager extends ViewPager {
  /**
   * Each message first clears any pending ones, then moves one page and posts the next, so at most
   * one step is queued at a time.
   */
  private Handler scrollHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      scrollHandler.removeCallbacksAndMessages(null);
      if (infiniteLoop) {
        setCurrentItem(getCurrentItem() + 1);
      } else {
        // On the last page it wraps back to page 0; with three banners the order is 0, 1, 2, 0.
        if (getCurrentItem() == banners.size() - 1) {
          setCurrentItem(0, true);
        } else {
          setCurrentItem(getCurrentItem() + 1);
        }
      }
      scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), intervalMillis);
    }
  };
  private List<GoldBanner.DataBean.Banner> banners;
  private LinearLayout indicatorContainer;

  private int intervalMillis = 0;
  private int currentIndicator = 0;
  private int currentPosition = 0;

  private boolean autoScrolling = false;
  private boolean infiniteLoop = false;
  private LayoutInflater inflater;

  public AutoScrollViewPager(Context context) {
    super(context);
    inflater = LayoutInflater.from(context);
    registerPageListener();
  }

  public AutoScrollViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflater = LayoutInflater.from(context);
    registerPageListener();
  }

  public void setData(List banners, LinearLayout indicatorContainer) {
    // Passing a null container keeps the one from an earlier call.
    if (indicatorContainer != null) {
      this.indicatorContainer = indicatorContainer;
    }

    this.banners = banners;

    MyPagerAdapter adapter = new MyPagerAdapter(banners);
    this.setAdapter(adapter);

    resetItems();
  }

  private void registerPageListener() {
    addOnPageChangeListener(new OnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        // Selections are ignored until indicators exist, and resetItems creates them only for two
        // or more banners.
        if (banners.size() == 0 ||
            indicatorContainer == null ||
            indicatorContainer.getChildCount() == 0) {
          return;
        }
        // The page is mapped to an indicator slot, and the selected state then moves from the old
        // dot to the new one. With three banners, selecting page 2 after page 0 deselects child 0
        // and selects child 2.
        currentPosition = position % banners.size();
        indicatorContainer.getChildAt(currentIndicator).setSelected(false);
        indicatorContainer.getChildAt(currentPosition).setSelected(true);
        currentIndicator = currentPosition;
      }

      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });
  }

  public void startAutoScroll(int aIntervalMillis) {
    scrollHandler.removeCallbacksAndMessages(null);
    this.intervalMillis = aIntervalMillis;
    // The flag is cleared first, so a zero or negative interval, or an empty banner list, leaves
    // the pager stopped and not resumed on reattach.
    autoScrolling = false;

    if (intervalMillis <= 0 || banners.size() == 0) {
      return;
    }
    autoScrolling = true;
    scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), intervalMillis);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (autoScrolling) {
      startAutoScroll(intervalMillis);
    }
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Only the pending messages are removed. autoScrolling stays true, so onAttachedToWindow
    // restarts the loop with the same interval.
    if (autoScrolling) {
      scrollHandler.removeCallbacksAndMessages(null);
    }
  }

  private void resetItems() {
    if (indicatorContainer != null) {
      indicatorContainer.removeAllViews();
      // Zero or one banner hides the indicator row and returns early, which leaves the current
      // page and both indices untouched.
      if (banners.size() == 0 || banners.size() == 1) {
        indicatorContainer.setVisibility(GONE);
        return;
      } else {
        indicatorContainer.setVisibility(VISIBLE);
      }

      for (int i = 0; i < banners.size(); ++i) {
        View container = inflater.inflate(R.layout.vp_indicator_item, indicatorContainer, false);
        indicatorContainer.addView(container);
      }

      // The first dot starts selected to match page 0, which is set below.
      indicatorContainer.getChildAt(0).setSelected(true);
    }

    currentIndicator = 0;
    currentPosition = 0;
    if (banners.size() > 1 && infiniteLoop) {
      setCurrentItem(15 - 15 % banners.size());
    } else {
      setCurrentItem(0);
    }
  }
}
