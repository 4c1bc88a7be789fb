/*
 * Connects a ModeViewHolder to a section view by filling its title TextView and the LinearLayout
 * that receives child rows. unbind nulls both fields and drops the target, and a second unbind
 * throws.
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

public class OrderCommitDetailActivity$ModeViewHolder_ViewBinding<T extends OrderCommitDetailActivity.ModeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCommitDetailActivity$ModeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.modeInfoTitle = Utils.findRequiredViewAsType(source, R.id.mode_info_title, "field 'modeInfoTitle'", TextView.class);
    // The container has to be a LinearLayout because the activity later calls addView and
    // removeAllViews on it and casts its children's LayoutParams to LinearLayout.LayoutParams.
    target.modeInfoContain = Utils.findRequiredViewAsType(source, R.id.mode_info_contain, "field 'modeInfoContain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.modeInfoTitle = null;
    target.modeInfoContain = null;

    this.target = null;
  }
}
