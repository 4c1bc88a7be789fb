/*
 * Connects CollateralInformationActivity's annotated fields and click handler to the views of its
 * inflated layout, and later disconnects them. The constructor looks up each view by id, assigns
 * six TextView fields, and gives seven clickable views a debounced listener that forwards to
 * onViewClicked, which then switches on the view id. The clickable views are kept in private
 * fields only so unbind can remove their listeners. unbind then nulls every reference, and calling
 * it a second time throws.
 */
package com.garnera.ddt.ui.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CollateralInformationActivity_ViewBinding<T extends CollateralInformationActivity> implements Unbinder {
  /**
   * Held until unbind clears it, so the binding keeps the activity reachable only while bound.
   */
  protected T target;

  private View titleLeftCustomView;

  private View registrationView;

  private View registrationInstructionView;

  private View keyInstructionView;

  private View other1View;

  private View other2View;

  private View saveInfoView;

  @UiThread
  public CollateralInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or is not a TextView.
    // The description string names the field in that error message.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.registrationInstructionText = Utils.findRequiredViewAsType(source, R.id.registration_instruction_text, "field 'registrationInstructionText'", TextView.class);
    target.registrationText = Utils.findRequiredViewAsType(source, R.id.registration_text, "field 'registrationText'", TextView.class);
    target.keyInstructionText = Utils.findRequiredViewAsType(source, R.id.key_instruction_text, "field 'keyInstructionText'", TextView.class);
    target.other1Text = Utils.findRequiredViewAsType(source, R.id.other1_text, "field 'other1Text'", TextView.class);
    target.other2Text = Utils.findRequiredViewAsType(source, R.id.other2_text, "field 'other2Text'", TextView.class);
    // The same local view variable is reused for each clickable view; each one is copied into its
    // own field first, so unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    titleLeftCustomView = view;
    // DebouncingOnClickListener drops extra clicks that arrive straight after one it has just
    // handled, so a double tap does not start two result screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration, "method 'onViewClicked'");
    registrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_instruction, "method 'onViewClicked'");
    registrationInstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_instruction, "method 'onViewClicked'");
    keyInstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other1, "method 'onViewClicked'");
    other1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.other2, "method 'onViewClicked'");
    other2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_info, "method 'onViewClicked'");
    saveInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the method throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextCustom = null;
    target.registrationInstructionText = null;
    target.registrationText = null;
    target.keyInstructionText = null;
    target.other1Text = null;
    target.other2Text = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    registrationView.setOnClickListener(null);
    registrationView = null;
    registrationInstructionView.setOnClickListener(null);
    registrationInstructionView = null;
    keyInstructionView.setOnClickListener(null);
    keyInstructionView = null;
    other1View.setOnClickListener(null);
    other1View = null;
    other2View.setOnClickListener(null);
    other2View = null;
    saveInfoView.setOnClickListener(null);
    saveInfoView = null;

    this.target = null;
  }
}
