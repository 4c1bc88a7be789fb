/*
 * Connects the activity's annotated view fields to views in an inflated layout, and later clears
 * them. The constructor does the lookups and unbind undoes them, so the fields are usable only
 * between those two calls.
 */
package com.garnera.ddt.ui.goldspot.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garnera.ddt.R;
import com.garnera.ddt.widget.TitleBar;
import com.garnera.ddt.widget.scrollviewpager.AutoScrollViewPager;

public class GoldSpotActivity_ViewBinding<T extends GoldSpotActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so Butter Knife throws if any id is missing from source. The fields
   * are assigned directly, which is why they cannot be private in the activity.
   */
  @UiThread
  public GoldSpotActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.parentView = Utils.findRequiredView(source, R.id.view_parent, "field 'parentView'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.vpBanners = Utils.findRequiredViewAsType(source, R.id.vp_banners, "field 'vpBanners'", AutoScrollViewPager.class);
    target.vpIndicator = Utils.findRequiredViewAsType(source, R.id.vp_indicator, "field 'vpIndicator'", LinearLayout.class);
    target.indexHeaderRela = Utils.findRequiredViewAsType(source, R.id.index_header_rela, "field 'indexHeaderRela'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.parentView = null;
    target.titleBar = null;
    target.vpBanners = null;
    target.vpIndicator = null;
    target.indexHeaderRela = null;
    target.tablayout = null;
    target.viewpage = null;

    this.target = null;
  }
}
