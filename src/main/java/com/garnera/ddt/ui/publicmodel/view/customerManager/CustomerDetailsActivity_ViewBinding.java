/*
 * Wires the customer details activity's view fields and click handlers to its inflated layout, and
 * undoes that wiring on unbind. The constructor looks up each required id in the source view,
 * casts it to the field's type and stores it on the target. The five clickable views also get a
 * debouncing listener that forwards to the target's onViewClicked, and are kept in private fields.
 * unbind clears the target's fields, detaches those listeners and drops the target, so it can run
 * only once.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garnera.ddt.R;
import com.garnera.ddt.widget.CustomScrollView;

/**
 * Typed on T so the same wiring serves any subclass of the activity.
 */
public class CustomerDetailsActivity_ViewBinding<T extends CustomerDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * These view references are kept only so unbind can remove the listeners set on them.
   */
  private View titleLeftCustomView;

  private View titleRigntIvView;

  private View msgView;

  private View phoneView;

  private View saveCustomerView;

  @UiThread
  public CustomerDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A clickable view is looked up once and used for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'mTitleLeftCustom' and method 'onViewClicked'");
    target.mTitleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'mTitleLeftCustom'", TextView.class);
    titleLeftCustomView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // then passes the view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
    target.mTitleRightCustom = Utils.findRequiredViewAsType(source, R.id.title_right_custom, "field 'mTitleRightCustom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_rignt_iv, "field 'mTitleRigntIv' and method 'onViewClicked'");
    target.mTitleRigntIv = Utils.castView(view, R.id.title_rignt_iv, "field 'mTitleRigntIv'", ImageView.class);
    titleRigntIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg, "field 'mMsg' and method 'onViewClicked'");
    target.mMsg = Utils.castView(view, R.id.msg, "field 'mMsg'", TextView.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'onViewClicked'");
    target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", XTabLayout.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.save_customer, "field 'mSaveCustomer' and method 'onViewClicked'");
    target.mSaveCustomer = Utils.castView(view, R.id.save_customer, "field 'mSaveCustomer'", TextView.class);
    saveCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", CustomScrollView.class);
    target.mLayoutCation = Utils.findRequiredViewAsType(source, R.id.layout_cation, "field 'mLayoutCation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity holding no views after unbinding.
    target.mTitleLeftCustom = null;
    target.mTitleTextCustom = null;
    target.mTitleRightCustom = null;
    target.mTitleRigntIv = null;
    target.mTitlebar = null;
    target.mName = null;
    target.mMsg = null;
    target.mPhone = null;
    target.mTablayout = null;
    target.mViewpage = null;
    target.mSaveCustomer = null;
    target.mScrollView = null;
    target.mLayoutCation = null;

    // Listeners are removed so the views stop referencing the target through the forwarding
    // listeners.
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    titleRigntIvView.setOnClickListener(null);
    titleRigntIvView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    saveCustomerView.setOnClickListener(null);
    saveCustomerView = null;

    // Marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
