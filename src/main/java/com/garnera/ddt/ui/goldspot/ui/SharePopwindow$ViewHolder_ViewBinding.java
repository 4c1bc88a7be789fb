/*
 * Binds the share popup's outer area and its four buttons to the popup's ViewHolder fields, and
 * clears them on unbind.
 */
package com.garnera.ddt.ui.goldspot.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class SharePopwindow$ViewHolder_ViewBinding<T extends SharePopwindow.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * All five views are required, so the share_pop layout must contain every id or binding throws.
   */
  @UiThread
  public SharePopwindow$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.viewOut = Utils.findRequiredView(source, R.id.view_out, "field 'viewOut'");
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvWequ = Utils.findRequiredViewAsType(source, R.id.tv_wequ, "field 'tvWequ'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewOut = null;
    target.tvWechat = null;
    target.tvWequ = null;
    target.tvQq = null;
    target.tvClose = null;

    this.target = null;
  }
}
