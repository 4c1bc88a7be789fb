/*
 * Sets the title, image and confirm fields of a MyDialog2ViewHolder from its layout and sends
 * debounced clicks on the confirm view to onViewClicked. Unbind clears the three fields, detaches
 * the click listener and may run only once.
 */
package com.garnera.ddt.ui.borrower.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class MyDialog2ViewHolder_ViewBinding<T extends MyDialog2ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the click listener from the same view the holder's tvConfirm
   * refers to.
   */
  private View tvConfirmView;

  @UiThread
  public MyDialog2ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    View view;
    // The confirm view must exist under this id and must be a TextView; otherwise binding throws
    // with a message naming both the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivHead = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
