/*
 * Binds the title and content TextViews of a header item into a ViewHolder. unbind sets both
 * fields and the target back to null, and it throws if that has already happened.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class OrderCommitDetailActivity$ViewHolder_ViewBinding<T extends OrderCommitDetailActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCommitDetailActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids belong to the header item layout, which renderHeadLayout inflates once for each
    // head entry.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTitle = null;
    target.itemContent = null;

    this.target = null;
  }
}
