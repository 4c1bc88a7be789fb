/*
 * Binds the views of an EVehicleInfoFragment layout into the fragment's fields and sends clicks on
 * fifteen of those views to the fragment's single onClick method. The constructor looks up each
 * view by resource id and fails on a missing or wrongly typed view. It also keeps every clickable
 * view in a private field of its own, so that unbind can later detach the listener. unbind clears
 * each injected field on the fragment, removes every listener and drops the target, and it may run
 * only once per binding.
 */
package com.garnera.ddt.ui.echedai.examine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * The type parameter lets the constructor write the fragment's view fields directly, so those
 * fields must be visible to this package rather than private.
 */
public class EVehicleInfoFragment_ViewBinding<T extends EVehicleInfoFragment> implements Unbinder {
  /**
   * Set to null by unbind, and that null is the only marker unbind checks to reject a second call.
   */
  protected T target;

  /**
   * Each click-bound view is kept here as well as on the fragment, because ten of them have no
   * fragment field at all and unbind needs a reference to every one to remove its listener.
   */
  private View drivingLicensePageView;

  private View billFlowView;

  private View mortgageFlowView;

  private View nextStepView;

  private View preStepView;

  private View licensePlateView;

  private View registrationDateView;

  private View dateOfIssueView;

  private View buyingTimeView;

  private View initialRegistrationTimeView;

  private View vehiclePropertiesView;

  private View carImageView;

  private View vehicleBrandView;

  private View drivingPermitSubPageView;

  private View vehicleTypeView;

  @UiThread
  public EVehicleInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener, or only a
    // listener, before it is copied into its private field.
    View view;
    // The description string is used only in the exception message raised when the id is not found
    // in source.
    view = Utils.findRequiredView(source, R.id.driving_license_page, "field 'drivingLicensePage' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the given description if
    // the type does not match.
    target.drivingLicensePage = Utils.castView(view, R.id.driving_license_page, "field 'drivingLicensePage'", ImageView.class);
    drivingLicensePageView = view;
    // The debouncing listener drops a click that arrives while the previous click is still being
    // dispatched, so a rapid double tap reaches onClick once. Every listener in this constructor
    // calls the same target.onClick, so the fragment has to tell the sources apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call and is used for views
    // that need a field but no listener.
    target.drivingLicensePageStatus = Utils.findRequiredViewAsType(source, R.id.driving_license_page_status, "field 'drivingLicensePageStatus'", ImageView.class);
    target.image_recognize_tip = Utils.findRequiredViewAsType(source, R.id.image_recognize_tip, "field 'image_recognize_tip'", TextView.class);
    target.licensePlateText = Utils.findRequiredViewAsType(source, R.id.license_plate_text, "field 'licensePlateText'", TextView.class);
    target.registrationDateText = Utils.findRequiredViewAsType(source, R.id.registration_date_text, "field 'registrationDateText'", TextView.class);
    target.dateOfIssueText = Utils.findRequiredViewAsType(source, R.id.date_of_issue_text, "field 'dateOfIssueText'", TextView.class);
    target.vehicleIdentificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.vehicle_identification_code_edit, "field 'vehicleIdentificationCodeEdit'", EditText.class);
    target.engineNumberEdit = Utils.findRequiredViewAsType(source, R.id.engine_number_edit, "field 'engineNumberEdit'", EditText.class);
    target.vehicleTypeText = Utils.findRequiredViewAsType(source, R.id.vehicle_type_text, "field 'vehicleTypeText'", TextView.class);
    target.drivingPermitSubPageText = Utils.findRequiredViewAsType(source, R.id.driving_permit_sub_page_text, "field 'drivingPermitSubPageText'", TextView.class);
    target.vehicleBrandText = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_text, "field 'vehicleBrandText'", TextView.class);
    target.carInfoLayout = Utils.findRequiredViewAsType(source, R.id.car_info_layout, "field 'carInfoLayout'", LinearLayout.class);
    target.buyingTimeText = Utils.findRequiredViewAsType(source, R.id.buying_time_text, "field 'buyingTimeText'", TextView.class);
    target.initialRegistrationTimeText = Utils.findRequiredViewAsType(source, R.id.initial_registration_time_text, "field 'initialRegistrationTimeText'", TextView.class);
    target.purchasePriceEdit = Utils.findRequiredViewAsType(source, R.id.purchase_price_edit, "field 'purchasePriceEdit'", EditText.class);
    target.vehiclePropertiesText = Utils.findRequiredViewAsType(source, R.id.vehicle_properties_text, "field 'vehiclePropertiesText'", TextView.class);
    target.carImageText = Utils.findRequiredViewAsType(source, R.id.car_image_text, "field 'carImageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bill_flow, "field 'bill_flow' and method 'onClick'");
    target.bill_flow = Utils.castView(view, R.id.bill_flow, "field 'bill_flow'", RelativeLayout.class);
    billFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.billFlowText = Utils.findRequiredViewAsType(source, R.id.bill_flow_text, "field 'billFlowText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mortgage_flow, "field 'mortgage_flow' and method 'onClick'");
    target.mortgage_flow = Utils.castView(view, R.id.mortgage_flow, "field 'mortgage_flow'", RelativeLayout.class);
    mortgageFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mortgageFlowText = Utils.findRequiredViewAsType(source, R.id.mortgage_flow_text, "field 'mortgageFlowText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_step, "field 'pre_step' and method 'onClick'");
    target.pre_step = Utils.castView(view, R.id.pre_step, "field 'pre_step'", TextView.class);
    preStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.headUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'headUserinfoLayout'", RelativeLayout.class);
    // From here on, each view only gets a click listener; the fragment has no field for it, so the
    // private field is the only reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.license_plate, "method 'onClick'");
    licensePlateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_date, "method 'onClick'");
    registrationDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_of_issue, "method 'onClick'");
    dateOfIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buying_time, "method 'onClick'");
    buyingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.initial_registration_time, "method 'onClick'");
    initialRegistrationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_properties, "method 'onClick'");
    vehiclePropertiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_image, "method 'onClick'");
    carImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_brand, "method 'onClick'");
    vehicleBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driving_permit_sub_page, "method 'onClick'");
    drivingPermitSubPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_type, "method 'onClick'");
    vehicleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Callers must pair this with the constructor exactly once, typically when the fragment's view
   * is torn down. Subclasses that override it have to call super so that these references are
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, instead of calling setOnClickListener on
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the injected fields stops the fragment from touching views of a destroyed layout and
    // lets that hierarchy be collected.
    target.drivingLicensePage = null;
    target.drivingLicensePageStatus = null;
    target.image_recognize_tip = null;
    target.licensePlateText = null;
    target.registrationDateText = null;
    target.dateOfIssueText = null;
    target.vehicleIdentificationCodeEdit = null;
    target.engineNumberEdit = null;
    target.vehicleTypeText = null;
    target.drivingPermitSubPageText = null;
    target.vehicleBrandText = null;
    target.carInfoLayout = null;
    target.buyingTimeText = null;
    target.initialRegistrationTimeText = null;
    target.purchasePriceEdit = null;
    target.vehiclePropertiesText = null;
    target.carImageText = null;
    target.bill_flow = null;
    target.billFlowText = null;
    target.mortgage_flow = null;
    target.mortgageFlowText = null;
    target.nextStep = null;
    target.pre_step = null;
    target.user_info = null;
    target.headUserinfoLayout = null;

    // Each removed listener is an anonymous class that captures target, so clearing it keeps the
    // views from holding the fragment reachable.
    drivingLicensePageView.setOnClickListener(null);
    drivingLicensePageView = null;
    billFlowView.setOnClickListener(null);
    billFlowView = null;
    mortgageFlowView.setOnClickListener(null);
    mortgageFlowView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    preStepView.setOnClickListener(null);
    preStepView = null;
    licensePlateView.setOnClickListener(null);
    licensePlateView = null;
    registrationDateView.setOnClickListener(null);
    registrationDateView = null;
    dateOfIssueView.setOnClickListener(null);
    dateOfIssueView = null;
    buyingTimeView.setOnClickListener(null);
    buyingTimeView = null;
    initialRegistrationTimeView.setOnClickListener(null);
    initialRegistrationTimeView = null;
    vehiclePropertiesView.setOnClickListener(null);
    vehiclePropertiesView = null;
    carImageView.setOnClickListener(null);
    carImageView = null;
    vehicleBrandView.setOnClickListener(null);
    vehicleBrandView = null;
    drivingPermitSubPageView.setOnClickListener(null);
    drivingPermitSubPageView = null;
    vehicleTypeView.setOnClickListener(null);
    vehicleTypeView = null;

    // Cleared last so that the null check at the top catches any later call.
    this.target = null;
  }
}
