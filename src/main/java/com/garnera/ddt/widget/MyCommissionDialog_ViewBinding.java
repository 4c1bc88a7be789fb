/*
 * Binds MyCommissionDialog's six tab TextViews and its date picker to views in its content, and
 * routes clicks on the tabs, cancel and done to onViewClicked. The constructor finds each view,
 * assigns the fields and installs click listeners, keeping each clicked view so that unbind can
 * remove its listener. unbind clears the fields and listeners once, and a second call fails.
 */
package com.garnera.ddt.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.pickerutil.picker.DatePicker;

public class MyCommissionDialog_ViewBinding<T extends MyCommissionDialog> implements Unbinder {
  protected T target;

  /**
   * Views that carry listeners are kept here, because cancel and done have no dialog field through
   * which unbind could reach them.
   */
  private View tab1Click;

  private View tab2Click;

  private View tab3Click;

  private View tab4Click;

  private View tab5Click;

  private View tab6Click;

  private View cancelClick;

  private View doneClick;

  @UiThread
  public MyCommissionDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error thrown when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.commission_tab1, "field 'commissionTab1' and method 'onViewClicked'");
    target.commissionTab1 = Utils.castView(view, R.id.commission_tab1, "field 'commissionTab1'", TextView.class);
    tab1Click = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's handling has
    // finished on the UI thread. It forwards the rest to onViewClicked with the clicked view,
    // whose id decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commission_tab2, "field 'commissionTab2' and method 'onViewClicked'");
    target.commissionTab2 = Utils.castView(view, R.id.commission_tab2, "field 'commissionTab2'", TextView.class);
    tab2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commission_tab3, "field 'commissionTab3' and method 'onViewClicked'");
    target.commissionTab3 = Utils.castView(view, R.id.commission_tab3, "field 'commissionTab3'", TextView.class);
    tab3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commission_tab4, "field 'commissionTab4' and method 'onViewClicked'");
    target.commissionTab4 = Utils.castView(view, R.id.commission_tab4, "field 'commissionTab4'", TextView.class);
    tab4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commission_tab5, "field 'commissionTab5' and method 'onViewClicked'");
    target.commissionTab5 = Utils.castView(view, R.id.commission_tab5, "field 'commissionTab5'", TextView.class);
    tab5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commission_tab6, "field 'commissionTab6' and method 'onViewClicked'");
    target.commissionTab6 = Utils.castView(view, R.id.commission_tab6, "field 'commissionTab6'", TextView.class);
    tab6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The picker is only looked up here, and the dialog sets its listener itself.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
    // Cancel and done get only a listener and no dialog field.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'onViewClicked'");
    doneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call instead of reaching the click fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commissionTab1 = null;
    target.commissionTab2 = null;
    target.commissionTab3 = null;
    target.commissionTab4 = null;
    target.commissionTab5 = null;
    target.commissionTab6 = null;
    target.datePicker = null;

    // Removing the listeners stops clicks from reaching the dialog after unbind and releases the
    // references the listeners hold to it.
    tab1Click.setOnClickListener(null);
    tab1Click = null;
    tab2Click.setOnClickListener(null);
    tab2Click = null;
    tab3Click.setOnClickListener(null);
    tab3Click = null;
    tab4Click.setOnClickListener(null);
    tab4Click = null;
    tab5Click.setOnClickListener(null);
    tab5Click = null;
    tab6Click.setOnClickListener(null);
    tab6Click = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
    doneClick.setOnClickListener(null);
    doneClick = null;

    this.target = null;
  }
}
