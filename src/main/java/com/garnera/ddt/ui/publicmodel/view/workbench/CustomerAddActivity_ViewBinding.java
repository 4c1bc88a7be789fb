/*
 * Wires the customer add and edit screen's views into CustomerAddActivity and sends clicks on six
 * views to its single onClick. The constructor looks up each view by id in the given root, casts
 * it to the field's type and stores it on the target. Views that also take clicks are kept in
 * private fields so that unbind can detach their listeners. unbind reverses the wiring: it clears
 * the target's view fields, removes each listener and then drops the target, so it can succeed
 * only once per binding.
 */
package com.garnera.ddt.ui.publicmodel.view.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * T is bounded by CustomerAddActivity, so any subclass of that activity can be bound by this same
 * class.
 */
public class CustomerAddActivity_ViewBinding<T extends CustomerAddActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats a null value here as proof that it
   * has already run.
   */
  protected T target;

  private View titleRightCustomView;

  private View customerContactView;

  private View customerLabelView;

  private View labelEditView;

  private View customerDeleteView;

  private View titleLeftCustomView;

  /**
   * Must run on the UI thread. findRequiredView throws IllegalStateException when an id is missing
   * from source, and castView throws when the found view is not of the field's type. A layout that
   * drops or retypes any of these ids therefore fails here, at bind time.
   */
  @UiThread
  public CustomerAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    // Looked up once into view and only then cast, because the same view serves both as the
    // activity field and as the click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_right_custom, "field 'titleRightCustom' and method 'onClick'");
    target.titleRightCustom = Utils.castView(view, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
    titleRightCustomView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to
    // target.onClick, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.customer_contact, "field 'customerContact' and method 'onClick'");
    target.customerContact = Utils.castView(view, R.id.customer_contact, "field 'customerContact'", TextView.class);
    customerContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.customer_phone, "field 'customerPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.customer_label, "field 'customerLabel' and method 'onClick'");
    target.customerLabel = Utils.castView(view, R.id.customer_label, "field 'customerLabel'", TextView.class);
    customerLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_edit, "field 'labelEdit' and method 'onClick'");
    target.labelEdit = Utils.castView(view, R.id.label_edit, "field 'labelEdit'", TextView.class);
    labelEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customerChanel = Utils.findRequiredViewAsType(source, R.id.customer_chanel, "field 'customerChanel'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.imageContain = Utils.findRequiredViewAsType(source, R.id.image_contain, "field 'imageContain'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.customer_delete, "field 'customerDelete' and method 'onClick'");
    target.customerDelete = Utils.castView(view, R.id.customer_delete, "field 'customerDelete'", Button.class);
    customerDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left_custom has no field on the activity; it is looked up only to attach the click
    // handler, and it is kept only so unbind can remove that handler.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    titleLeftCustomView = view;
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
    // A second unbind finds target null and throws, because the first call has already cleared
    // every field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.titleRightCustom = null;
    target.customerName = null;
    target.customerContact = null;
    target.customerPhone = null;
    target.customerLabel = null;
    target.labelEdit = null;
    target.customerChanel = null;
    target.remark = null;
    target.imageContain = null;
    target.title = null;
    target.customerDelete = null;

    // Removing the listeners detaches the anonymous handlers, each of which holds the target, from
    // the views before the references are dropped.
    titleRightCustomView.setOnClickListener(null);
    titleRightCustomView = null;
    customerContactView.setOnClickListener(null);
    customerContactView = null;
    customerLabelView.setOnClickListener(null);
    customerLabelView = null;
    labelEditView.setOnClickListener(null);
    labelEditView = null;
    customerDeleteView.setOnClickListener(null);
    customerDeleteView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;

    this.target = null;
  }
}
