/*
 * Binds a ModeItemViewHolder to the title, content and divider TextViews of one inflated row, and
 * clears those references on unbind. The constructor must run before the holder's fields are used,
 * and unbind may run only once.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class OrderCommitDetailMsgActivity$ModeItemViewHolder_ViewBinding<T extends OrderCommitDetailMsgActivity.ModeItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCommitDetailMsgActivity$ModeItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id, so the
    // field is never left null.
    target.itemInfoMode1Title = Utils.findRequiredViewAsType(source, R.id.item_info_mode1_title, "field 'itemInfoMode1Title'", TextView.class);
    target.itemInfoMode1Content = Utils.findRequiredViewAsType(source, R.id.item_info_mode1_content, "field 'itemInfoMode1Content'", TextView.class);
    target.itemInfoMode1Line = Utils.findRequiredViewAsType(source, R.id.item_info_mode1_line, "field 'itemInfoMode1Line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemInfoMode1Title = null;
    target.itemInfoMode1Content = null;
    target.itemInfoMode1Line = null;

    this.target = null;
  }
}
