/*
 * Connects an EConfirmFragment to its layout. The constructor finds each view by id under source,
 * stores it in the fragment's fields and routes clicks on five views to the fragment's onClick.
 * unbind reverses this by nulling the fields and removing the listeners, and it can run only once
 * per binding.
 */
package com.garnera.ddt.ui.echedai.examine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class EConfirmFragment_ViewBinding<T extends EConfirmFragment> implements Unbinder {
  /**
   * The bound fragment; it is set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The click-source views are kept so unbind can remove their listeners; three of them have no
   * matching field in the fragment.
   */
  private View preStepView;

  private View nextStepView;

  private View confirmAddView;

  private View confirmCarnoView;

  private View confirmRemarkView;

  @UiThread
  public EConfirmFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.confirm_nameEdit = Utils.findRequiredViewAsType(source, R.id.confirm_name_edit, "field 'confirm_nameEdit'", EditText.class);
    target.confirm_mobileEdit = Utils.findRequiredViewAsType(source, R.id.confirm_mobile_edit, "field 'confirm_mobileEdit'", EditText.class);
    target.confirm_cardnoEdit = Utils.findRequiredViewAsType(source, R.id.confirm_cardno_edit, "field 'confirm_cardnoEdit'", EditText.class);
    target.confirm_moneyEdit = Utils.findRequiredViewAsType(source, R.id.confirm_money_edit, "field 'confirm_moneyEdit'", EditText.class);
    target.confirm_addEdit = Utils.findRequiredViewAsType(source, R.id.confirm_add_edit, "field 'confirm_addEdit'", TextView.class);
    target.confirm_carnoEdit = Utils.findRequiredViewAsType(source, R.id.confirm_carno_edit, "field 'confirm_carnoEdit'", TextView.class);
    target.confirmRemarkText = Utils.findRequiredViewAsType(source, R.id.confirm_remark_text, "field 'confirmRemarkText'", TextView.class);
    target.confirm_carshibienoEdit = Utils.findRequiredViewAsType(source, R.id.confirm_carshibieno_edit, "field 'confirm_carshibienoEdit'", EditText.class);
    target.confirm_enginenoEdit = Utils.findRequiredViewAsType(source, R.id.confirm_engineno_edit, "field 'confirm_enginenoEdit'", EditText.class);
    // pre_step is found once and serves both as a fragment field and as a click source.
    view = Utils.findRequiredView(source, R.id.pre_step, "field 'pre_step' and method 'onClick'");
    target.pre_step = Utils.castView(view, R.id.pre_step, "field 'pre_step'", TextView.class);
    preStepView = view;
    // Clicks pass through a debouncing listener, so a rapid repeat tap, such as a double tap on
    // submit, is dropped instead of reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // next_step is the submit button, so its clicks start validation and the two server calls in
    // the fragment.
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.headUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'headUserinfoLayout'", RelativeLayout.class);
    // These three rows only handle clicks; onClick reads their ids to open the address, plate and
    // remark pickers.
    view = Utils.findRequiredView(source, R.id.confirm_add, "method 'onClick'");
    confirmAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_carno, "method 'onClick'");
    confirmCarnoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_remark, "method 'onClick'");
    confirmRemarkView = view;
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
    // A second call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the layout's views.
    target.confirm_nameEdit = null;
    target.confirm_mobileEdit = null;
    target.confirm_cardnoEdit = null;
    target.confirm_moneyEdit = null;
    target.confirm_addEdit = null;
    target.confirm_carnoEdit = null;
    target.confirmRemarkText = null;
    target.confirm_carshibienoEdit = null;
    target.confirm_enginenoEdit = null;
    target.pre_step = null;
    target.nextStep = null;
    target.user_info = null;
    target.headUserinfoLayout = null;

    // Each listener is removed before its view is released, so later clicks no longer reach the
    // fragment.
    preStepView.setOnClickListener(null);
    preStepView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    confirmAddView.setOnClickListener(null);
    confirmAddView = null;
    confirmCarnoView.setOnClickListener(null);
    confirmCarnoView = null;
    confirmRemarkView.setOnClickListener(null);
    confirmRemarkView = null;

    this.target = null;
  }
}
