/*
 * Binds LoanCardActivity's title text, right title and WeChat TextView fields from the source
 * view, and sends clicks on the left and right title buttons to target.onClick. Each lookup throws
 * an exception naming the field or method when its id is missing. unbind undoes this once by
 * clearing the fields and both listeners, and a second call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class LoanCardActivity_ViewBinding<T extends LoanCardActivity> implements Unbinder {
  protected T target;

  private View titleRightCustomView;

  private View titleLeftCustomView;

  @UiThread
  public LoanCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    // The right title view is both a field and a click source, so it is found once, then cast, and
    // kept in titleRightCustomView for unbind.
    view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onClick'");
    target.titleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
    titleRightCustomView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession after one has been
    // handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loanCardWechat = Utils.findRequiredViewAsType(source, R.id.loan_card_wechat, "field 'loanCardWechat'", TextView.class);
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
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.titleRightCustom = null;
    target.loanCardWechat = null;

    titleRightCustomView.setOnClickListener(null);
    titleRightCustomView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;

    this.target = null;
  }
}
