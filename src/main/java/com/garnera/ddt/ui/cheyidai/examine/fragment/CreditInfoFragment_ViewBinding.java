/*
 * Binds the credit-information fragment: the constructor finds the row list, the QR image and the
 * back and next text views in source and fills the fragment's fields. Taps on back and next go to
 * the fragment's onClick, which tells them apart by view id. unbind clears the fields and
 * listeners and may run only once.
 */
package com.garnera.ddt.ui.cheyidai.examine.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CreditInfoFragment_ViewBinding<T extends CreditInfoFragment> implements Unbinder {
  protected T target;

  private View tvLastView;

  private View tvNextView;

  @UiThread
  public CreditInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws at bind time when the layout lacks this id or the view is not a RecyclerView.
    target.rcv1 = Utils.findRequiredViewAsType(source, R.id.rcv_1, "field 'rcv1'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onClick'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    tvLastView = view;
    // Debounced so that a repeat tap arriving before the first is handled does not switch pages
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.infoAuth = Utils.findRequiredViewAsType(source, R.id.info_auth, "field 'infoAuth'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call rather than touching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcv1 = null;
    target.tvLast = null;
    target.tvNext = null;
    target.infoAuth = null;

    // Detaching the listeners releases their hold on the fragment.
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
