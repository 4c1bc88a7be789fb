/*
 * Binds the four views of OpenedAccountFragment, the account list and its empty-state image,
 * notice and container, and clears them again in unbind.
 */
package com.garnera.ddt.ui.goldspot.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class OpenedAccountFragment_ViewBinding<T extends OpenedAccountFragment> implements Unbinder {
  protected T target;

  /**
   * Each view is required; a missing id makes Butter Knife throw.
   */
  @UiThread
  public OpenedAccountFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvAccount = Utils.findRequiredViewAsType(source, R.id.lv_account, "field 'lvAccount'", ListView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyNotice = Utils.findRequiredViewAsType(source, R.id.empty_notice, "field 'emptyNotice'", TextView.class);
    target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'emptyList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvAccount = null;
    target.emptyImage = null;
    target.emptyNotice = null;
    target.emptyList = null;

    this.target = null;
  }
}
