/*
 * Binds the address picker's views by id into the activity's fields and sends clicks on the region
 * row and both title-bar buttons to the activity's onClick through debouncing listeners. unbind
 * nulls the fields, removes those three listeners and clears target, and it throws if called
 * again.
 */
package com.garnera.ddt.ui.cheyidai.examine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class AddrPickerActivity_ViewBinding<T extends AddrPickerActivity> implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  protected T target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View itemOptionView;

  private View titleLeftCustomView;

  private View titleRightCustomView;

  @UiThread
  public AddrPickerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    // item_option is both a field and a click source, so it is found once as a View, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.item_option, "field 'item_option' and method 'onClick'");
    target.item_option = Utils.castView(view, R.id.item_option, "field 'item_option'", RelativeLayout.class);
    itemOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    target.cbAsCardAddr = Utils.findRequiredViewAsType(source, R.id.cb_asCardAddr, "field 'cbAsCardAddr'", CheckBox.class);
    // The title-bar buttons have no activity field, and a missing id throws an
    // IllegalStateException naming method 'onClick'.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_custom, "method 'onClick'");
    titleRightCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTitle = null;
    target.itemContent = null;
    target.item_option = null;
    target.etAddr = null;
    target.cbAsCardAddr = null;

    // Removing each listener drops the view's reference to the activity that the anonymous
    // listener captured.
    itemOptionView.setOnClickListener(null);
    itemOptionView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    titleRightCustomView.setOnClickListener(null);
    titleRightCustomView = null;

    this.target = null;
  }
}
