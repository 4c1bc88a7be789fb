/*
 * Binds a ViewHolder to the title and content TextViews of one header row, and clears them on
 * unbind.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class OrderCommitDetailMsgActivity$ViewHolder_ViewBinding<T extends OrderCommitDetailMsgActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCommitDetailMsgActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTitle = null;
    target.itemContent = null;

    this.target = null;
  }
}
