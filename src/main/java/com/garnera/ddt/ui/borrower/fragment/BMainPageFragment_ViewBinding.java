/*
 * Generated ButterKnife binder for BMainPageFragment: the constructor fills the marquee, badge and
 * refresh-layout fields and routes clicks on iv_submit and fm_msg to onViewClicked through
 * debounced listeners. The two clickable views are held only here, so unbind can detach their
 * listeners after nulling the fragment fields; a second unbind throws.
 */
package com.garnera.ddt.ui.borrower.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.MarqueeView;

public class BMainPageFragment_ViewBinding<T extends BMainPageFragment> implements Unbinder {
  protected T target;

  private View viewIvSubmit;

  private View viewFmMsg;

  @UiThread
  public BMainPageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.tvMsgnum = Utils.findRequiredViewAsType(source, R.id.tv_msgnum, "field 'tvMsgnum'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // These two views are method targets only, not fragment fields, so the binder keeps them for
    // unbind.
    viewIvSubmit = Utils.findRequiredView(source, R.id.iv_submit, "method 'onViewClicked'");
    viewIvSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewFmMsg = Utils.findRequiredView(source, R.id.fm_msg, "method 'onViewClicked'");
    viewFmMsg.setOnClickListener(new DebouncingOnClickListener() {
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
    // target is nulled at the end of unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.marqueeView = null;
    target.tvMsgnum = null;
    target.swipeRefreshLayout = null;

    viewIvSubmit.setOnClickListener(null);
    viewIvSubmit = null;
    viewFmMsg.setOnClickListener(null);
    viewFmMsg = null;

    this.target = null;
  }
}
