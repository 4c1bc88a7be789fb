/*
 * Wires the label screen's title text, save button and row container into CustomerLabelActivity
 * and sends clicks on four views to its single onClick. Views that only take clicks are kept in
 * private fields so that unbind can detach their listeners. unbind clears the target's fields,
 * removes each listener and then drops the target, which makes a second call throw.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CustomerLabelActivity_ViewBinding<T extends CustomerLabelActivity> implements Unbinder {
  protected T target;

  private View titleRightCustomView;

  private View titleLeftCustomView;

  private View labelAddView;

  private View labelDeleteView;

  /**
   * Each required lookup throws IllegalStateException if its id is missing from source, so the
   * layout must contain title_text_custom, title_right_custom, label_contain, title_left_custom,
   * label_add and label_delete.
   */
  @UiThread
  public CustomerLabelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onClick'");
    target.titleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
    titleRightCustomView = view;
    // Debounced so that a quick double tap reaches onClick once; for title_right_custom, this
    // keeps one save from sending two edit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.labelContain = Utils.findRequiredViewAsType(source, R.id.label_contain, "field 'labelContain'", LinearLayout.class);
    // title_left_custom, label_add and label_delete have no fields on the activity; they are
    // looked up only for click handling.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_add, "method 'onClick'");
    labelAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_delete, "method 'onClick'");
    labelDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run, because that first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.titleRightCustom = null;
    target.labelContain = null;

    titleRightCustomView.setOnClickListener(null);
    titleRightCustomView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    labelAddView.setOnClickListener(null);
    labelAddView = null;
    labelDeleteView.setOnClickListener(null);
    labelDeleteView = null;

    this.target = null;
  }
}
