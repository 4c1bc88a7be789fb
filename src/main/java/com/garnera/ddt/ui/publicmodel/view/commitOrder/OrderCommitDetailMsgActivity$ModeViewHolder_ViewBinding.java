/*
 * Binds a ModeViewHolder to a section's title TextView and the LinearLayout that receives that
 * section's rows, and drops both references on unbind.
 */
package com.garnera.ddt.ui.publicmodel.view.commitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class OrderCommitDetailMsgActivity$ModeViewHolder_ViewBinding<T extends OrderCommitDetailMsgActivity.ModeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCommitDetailMsgActivity$ModeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.modeInfoTitle = Utils.findRequiredViewAsType(source, R.id.mode_info_title, "field 'modeInfoTitle'", TextView.class);
    // The container is bound as a LinearLayout, so the layout must declare this id with that type
    // or the lookup throws.
    target.modeInfoContain = Utils.findRequiredViewAsType(source, R.id.mode_info_contain, "field 'modeInfoContain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeated unbind throws, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.modeInfoTitle = null;
    target.modeInfoContain = null;

    this.target = null;
  }
}
