/*
 * Generated ButterKnife binder for BDiscoveryFragment: the constructor looks up every view the
 * fragment declares with @BindView and stores it in the fragment's fields. It also attaches
 * debounced click listeners that forward the five @OnClick views to onViewClicked. It keeps its
 * own references to those five clickable views, so unbind can detach their listeners after the
 * fragment fields are nulled. unbind may run only once per binder; a second call throws.
 */
package com.garnera.ddt.ui.borrower.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class BDiscoveryFragment_ViewBinding<T extends BDiscoveryFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  private View viewTvNews;

  private View viewTvIllegal;

  private View viewTvCeiling;

  private View viewTvInsurance;

  private View viewTvMorenews;

  @UiThread
  public BDiscoveryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, naming the field in the message, so layout changes must keep these ids and types.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvSumbalance = Utils.findRequiredViewAsType(source, R.id.tv_sumbalance, "field 'tvSumbalance'", TextView.class);
    target.tvSuccessbalance = Utils.findRequiredViewAsType(source, R.id.tv_successbalance, "field 'tvSuccessbalance'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.itemNews = Utils.findRequiredView(source, R.id.item_news, "field 'itemNews'");
    // tv_news is both a field and a click target, so it is looked up once, cast for the field and
    // kept as viewTvNews for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onViewClicked'");
    target.tvNews = Utils.castView(view, R.id.tv_news, "field 'tvNews'", TextView.class);
    viewTvNews = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread frame, which stops a double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReadcount = Utils.findRequiredViewAsType(source, R.id.tv_readcount, "field 'tvReadcount'", TextView.class);
    target.itemCp1 = Utils.findRequiredView(source, R.id.item_cp1, "field 'itemCp1'");
    target.itemCp2 = Utils.findRequiredView(source, R.id.item_cp2, "field 'itemCp2'");
    target.itemCp4 = Utils.findRequiredView(source, R.id.item_cp4, "field 'itemCp4'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The remaining clickable views are only method targets, so the binder keeps them in its own
    // fields and not in the fragment.
    viewTvIllegal = Utils.findRequiredView(source, R.id.tv_illegal, "method 'onViewClicked'");
    viewTvIllegal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewTvCeiling = Utils.findRequiredView(source, R.id.tv_ceiling, "method 'onViewClicked'");
    viewTvCeiling.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewTvInsurance = Utils.findRequiredView(source, R.id.tv_insurance, "method 'onViewClicked'");
    viewTvInsurance.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewTvMorenews = Utils.findRequiredView(source, R.id.tv_morenews, "method 'onViewClicked'");
    viewTvMorenews.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBanner = null;
    target.tvSumbalance = null;
    target.tvSuccessbalance = null;
    target.tvManager = null;
    target.itemNews = null;
    target.tvNews = null;
    target.tvReadcount = null;
    target.itemCp1 = null;
    target.itemCp2 = null;
    target.itemCp4 = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed through the binder's own references, since four of these views have no
    // fragment field at all.
    viewTvNews.setOnClickListener(null);
    viewTvNews = null;
    viewTvIllegal.setOnClickListener(null);
    viewTvIllegal = null;
    viewTvCeiling.setOnClickListener(null);
    viewTvCeiling = null;
    viewTvInsurance.setOnClickListener(null);
    viewTvInsurance = null;
    viewTvMorenews.setOnClickListener(null);
    viewTvMorenews = null;

    this.target = null;
  }
}
