/*
 * ButterKnife binding for HolderIDcard. It fills the notice text and the four image views. Both
 * card images get a DebouncingOnClickListener that calls the same onViewClicked, which uses the
 * view id to tell front from back. The two clickable views are kept so that unbind can detach
 * their listeners before it clears the fields and the target.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class HolderIDcard_ViewBinding<T extends HolderIDcard> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listeners from the front and back images.
   */
  private View viewIdCardPositive;
  private View viewIdCardBack;

  @UiThread
  public HolderIDcard_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'mNotice'", TextView.class);
    // The description names both the field and the method, and it appears in the error thrown if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.id_card_positive, "field 'mIdCardPositive' and method 'onViewClicked'");
    target.mIdCardPositive = Utils.castView(view, R.id.id_card_positive, "field 'mIdCardPositive'", ImageView.class);
    viewIdCardPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIdCardPositiveStatus = Utils.findRequiredViewAsType(source, R.id.id_card_positive_status, "field 'mIdCardPositiveStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_card_back, "field 'mIdCardBack' and method 'onViewClicked'");
    target.mIdCardBack = Utils.castView(view, R.id.id_card_back, "field 'mIdCardBack'", ImageView.class);
    viewIdCardBack = view;
    // The back image shares onViewClicked with the front; the clicked view's id decides which side
    // is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIdCardBackStatus = Utils.findRequiredViewAsType(source, R.id.id_card_back_status, "field 'mIdCardBackStatus'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNotice = null;
    target.mIdCardPositive = null;
    target.mIdCardPositiveStatus = null;
    target.mIdCardBack = null;
    target.mIdCardBackStatus = null;

    // The listeners are detached before the references are dropped, so the views stop calling into
    // a holder that has been unbound.
    viewIdCardPositive.setOnClickListener(null);
    viewIdCardPositive = null;
    viewIdCardBack.setOnClickListener(null);
    viewIdCardBack = null;

    this.target = null;
  }
}
