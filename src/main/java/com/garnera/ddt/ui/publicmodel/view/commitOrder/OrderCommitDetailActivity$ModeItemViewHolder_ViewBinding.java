/*
 * Wires a ModeItemViewHolder to one inflated info-item view. The constructor looks up the title,
 * content and divider views by id and stores them in the holder's fields, and unbind clears them
 * again. Calling ButterKnife.bind on the holder reaches this constructor.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class OrderCommitDetailActivity$ModeItemViewHolder_ViewBinding<T extends OrderCommitDetailActivity.ModeItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCommitDetailActivity$ModeItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not a TextView, and the quoted
    // text names the field in that error.
    target.itemInfoMode1Title = Utils.findRequiredViewAsType(source, R.id.item_info_mode1_title, "field 'itemInfoMode1Title'", TextView.class);
    target.itemInfoMode1Content = Utils.findRequiredViewAsType(source, R.id.item_info_mode1_content, "field 'itemInfoMode1Content'", TextView.class);
    target.itemInfoMode1Line = Utils.findRequiredViewAsType(source, R.id.item_info_mode1_line, "field 'itemInfoMode1Line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemInfoMode1Title = null;
    target.itemInfoMode1Content = null;
    target.itemInfoMode1Line = null;

    this.target = null;
  }
}
