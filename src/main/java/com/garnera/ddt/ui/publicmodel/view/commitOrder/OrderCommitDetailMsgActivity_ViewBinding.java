/*
 * Connects OrderCommitDetailMsgActivity to its layout. The constructor assigns the title, both
 * content containers and the modify button, and routes clicks on the modify button and the back
 * arrow to the activity's onClick. Both clicked views are kept in fields, so unbind can detach
 * their listeners and clear every reference. After that a second unbind throws.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class OrderCommitDetailMsgActivity_ViewBinding<T extends OrderCommitDetailMsgActivity> implements Unbinder {
  protected T target;

  /**
   * This field is kept only so unbind can remove the listener. The back arrow has no field on the
   * activity.
   */
  private View loanOrderinfoModifyView;

  private View titleLeftCustomView;

  @UiThread
  public OrderCommitDetailMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.detailHeadLayout = Utils.findRequiredViewAsType(source, R.id.detail_head_layout, "field 'detailHeadLayout'", LinearLayout.class);
    target.detailInfoLayout = Utils.findRequiredViewAsType(source, R.id.detail_info_layout, "field 'detailInfoLayout'", LinearLayout.class);
    View view;
    // The modify button is looked up once, then cast into the field and given a click listener.
    view = Utils.findRequiredView(source, R.id.loan_orderinfo_modify, "field 'loan_orderinfo_modify' and method 'onClick'");
    target.loan_orderinfo_modify = Utils.castView(view, R.id.loan_orderinfo_modify, "field 'loan_orderinfo_modify'", Button.class);
    loanOrderinfoModifyView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, then passes the
    // clicked view to onClick, where its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.detailHeadLayout = null;
    target.detailInfoLayout = null;
    target.loan_orderinfo_modify = null;

    // The listeners hold the activity, so they are detached before the view references are
    // dropped.
    loanOrderinfoModifyView.setOnClickListener(null);
    loanOrderinfoModifyView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;

    this.target = null;
  }
}
