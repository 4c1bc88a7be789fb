/*
 * Binds RegistActivity's annotated fields to views found in a source view and sends clicks on four
 * of them (title back, next step, clear phone, get code) to target.onClick through
 * DebouncingOnClickListener. Each clickable view is also kept in a field so that unbind can detach
 * its listener. unbind clears the target's fields, removes those listeners and drops the target,
 * after which a second call throws.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  private View viewRegisterNextStep;

  private View viewTitleLeftCustom;

  private View viewPhoneNumberClear;

  private View viewGetStatusCode;

  @UiThread
  public RegistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, and the description string
    // is used in that error message.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
    target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
    viewTitleLeftCustom = view;
    // DebouncingOnClickListener drops rapid repeat taps, so, for example, a double tap on next
    // step sends one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerStatusCode = Utils.findRequiredViewAsType(source, R.id.register_status_code, "field 'registerStatusCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_next_step, "field 'registerNextStep' and method 'onClick'");
    target.registerNextStep = Utils.castView(view, R.id.register_next_step, "field 'registerNextStep'", Button.class);
    viewRegisterNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleRightCustom = Utils.findRequiredViewAsType(source, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_number_clear, "field 'phoneNumberClear' and method 'onClick'");
    target.phoneNumberClear = Utils.castView(view, R.id.phone_number_clear, "field 'phoneNumberClear'", ImageView.class);
    viewPhoneNumberClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.registerStatusName = Utils.findRequiredViewAsType(source, R.id.register_status_name, "field 'registerStatusName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_status_code, "field 'getStatusCode' and method 'onClick'");
    target.getStatusCode = Utils.castView(view, R.id.get_status_code, "field 'getStatusCode'", TextView.class);
    viewGetStatusCode = view;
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
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's view fields are nulled first, then each listener is removed from its stored
    // view, so the activity and the views stop referencing each other.
    target.titleLeftCustom = null;
    target.titleTextCustom = null;
    target.registerPhone = null;
    target.registerStatusCode = null;
    target.registerNextStep = null;
    target.titleRightCustom = null;
    target.phoneNumberClear = null;
    target.registerStatusName = null;
    target.getStatusCode = null;

    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewRegisterNextStep.setOnClickListener(null);
    viewRegisterNextStep = null;
    viewPhoneNumberClear.setOnClickListener(null);
    viewPhoneNumberClear = null;
    viewGetStatusCode.setOnClickListener(null);
    viewGetStatusCode = null;

    this.target = null;
  }
}
