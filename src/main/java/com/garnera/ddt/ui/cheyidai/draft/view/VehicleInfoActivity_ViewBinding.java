/*
 * Looks up the vehicle-info screen's views by resource id inside the given root view, stores them
 * in the activity's fields, and routes clicks on fourteen of those views to the activity's single
 * onClick method. All binding happens in the constructor. unbind undoes it by nulling the
 * activity's view fields, detaching each stored click listener and clearing target. The private
 * View fields exist only so unbind can reach the clickable views again. A second unbind throws, so
 * the pair is meant to run once per binding.
 */
package com.garnera.ddt.ui.cheyidai.draft.view;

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

public class VehicleInfoActivity_ViewBinding<T extends VehicleInfoActivity> implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind and null afterwards, which
   * is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Each of these fields keeps one view that was given a click listener, because unbind must call
   * setOnClickListener(null) on it. For the driving-license page this is the same object that is
   * also stored in target.drivingLicensePageImage.
   */
  private View drivingLicensePageView;

  private View titleLeftCustomView;

  private View licensePlateView;

  private View registrationDateView;

  private View dateOfIssueView;

  private View drivingVicePageView;

  private View vehicleRegistrationCertificateView;

  private View carView;

  private View vehicleOwnershipView;

  private View buyingTimeView;

  private View initialRegistrationTimeView;

  private View contractOfInsuranceView;

  private View commercialInsuranceContractView;

  private View nextStepView;

  /**
   * ButterKnife's Utils lookups throw an IllegalStateException when an id is absent from source or
   * the view has the wrong class, and the quoted description names the field or method in the
   * message. The layout must therefore contain every id used here with the listed widget types.
   */
  @UiThread
  public VehicleInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    // This id is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field, and the same object is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.driving_license_page, "field 'drivingLicensePageImage' and method 'onClick'");
    target.drivingLicensePageImage = Utils.castView(view, R.id.driving_license_page, "field 'drivingLicensePageImage'", ImageView.class);
    drivingLicensePageView = view;
    // Every listener in this constructor forwards to the same target.onClick and passes the
    // clicked view, so the activity has to tell the fourteen sources apart itself. The debouncing
    // base class ignores a second tap that follows the first in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here to head_userinfo_layout the views are fields only, with no click handling, so
    // nothing about them is kept for unbind.
    target.image_recognize_tip = Utils.findRequiredViewAsType(source, R.id.image_recognize_tip, "field 'image_recognize_tip'", TextView.class);
    target.drivingLicensePageStatus = Utils.findRequiredViewAsType(source, R.id.driving_license_page_status, "field 'drivingLicensePageStatus'", ImageView.class);
    target.licensePlateText = Utils.findRequiredViewAsType(source, R.id.license_plate_text, "field 'licensePlateText'", TextView.class);
    target.registrationDateText = Utils.findRequiredViewAsType(source, R.id.registration_date_text, "field 'registrationDateText'", TextView.class);
    target.dateOfIssueText = Utils.findRequiredViewAsType(source, R.id.date_of_issue_text, "field 'dateOfIssueText'", TextView.class);
    target.vehicleIdentificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.vehicle_identification_code_edit, "field 'vehicleIdentificationCodeEdit'", EditText.class);
    target.engineNumberEdit = Utils.findRequiredViewAsType(source, R.id.engine_number_edit, "field 'engineNumberEdit'", EditText.class);
    target.vehicleTypeText = Utils.findRequiredViewAsType(source, R.id.vehicle_type_text, "field 'vehicleTypeText'", TextView.class);
    target.drivingViceText = Utils.findRequiredViewAsType(source, R.id.driving_vice_text, "field 'drivingViceText'", TextView.class);
    target.vehicleRegistrationCertificateText = Utils.findRequiredViewAsType(source, R.id.vehicle_registration_certificate_text, "field 'vehicleRegistrationCertificateText'", TextView.class);
    target.carText = Utils.findRequiredViewAsType(source, R.id.car_text, "field 'carText'", TextView.class);
    target.vehicleOwnershipText = Utils.findRequiredViewAsType(source, R.id.vehicle_ownership_text, "field 'vehicleOwnershipText'", TextView.class);
    target.buyingTimeText = Utils.findRequiredViewAsType(source, R.id.buying_time_text, "field 'buyingTimeText'", TextView.class);
    target.initialRegistrationTimeText = Utils.findRequiredViewAsType(source, R.id.initial_registration_time_text, "field 'initialRegistrationTimeText'", TextView.class);
    target.purchasePriceEdit = Utils.findRequiredViewAsType(source, R.id.purchase_price_edit, "field 'purchasePriceEdit'", EditText.class);
    target.mortgageNumberEdit = Utils.findRequiredViewAsType(source, R.id.mortgage_number_edit, "field 'mortgageNumberEdit'", EditText.class);
    target.contractOfInsuranceText = Utils.findRequiredViewAsType(source, R.id.contract_of_insurance_text, "field 'contractOfInsuranceText'", TextView.class);
    target.commercialInsuranceContractText = Utils.findRequiredViewAsType(source, R.id.commercial_insurance_contract_text, "field 'commercialInsuranceContractText'", TextView.class);
    target.carInfoLayout = Utils.findRequiredViewAsType(source, R.id.car_info_layout, "field 'carInfoLayout'", LinearLayout.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
    // The title's left button and every view after it get only a click handler. The activity has
    // no field for them, so the view is held only by this class.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.driving_vice_page, "method 'onClick'");
    drivingVicePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_registration_certificate, "method 'onClick'");
    vehicleRegistrationCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car, "method 'onClick'");
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_ownership, "method 'onClick'");
    vehicleOwnershipView = view;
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
    view = Utils.findRequiredView(source, R.id.contract_of_insurance, "method 'onClick'");
    contractOfInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commercial_insurance_contract, "method 'onClick'");
    commercialInsuranceContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // next_step is the last clickable view, and like the others a tap reaches target.onClick
    // rather than a dedicated method.
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onClick'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor and may succeed at most once per instance.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity's view fields are null, so activity code that reads
    // them after unbind gets null.
    target.titleTextCustom = null;
    target.drivingLicensePageImage = null;
    target.image_recognize_tip = null;
    target.drivingLicensePageStatus = null;
    target.licensePlateText = null;
    target.registrationDateText = null;
    target.dateOfIssueText = null;
    target.vehicleIdentificationCodeEdit = null;
    target.engineNumberEdit = null;
    target.vehicleTypeText = null;
    target.drivingViceText = null;
    target.vehicleRegistrationCertificateText = null;
    target.carText = null;
    target.vehicleOwnershipText = null;
    target.buyingTimeText = null;
    target.initialRegistrationTimeText = null;
    target.purchasePriceEdit = null;
    target.mortgageNumberEdit = null;
    target.contractOfInsuranceText = null;
    target.commercialInsuranceContractText = null;
    target.carInfoLayout = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Each anonymous listener captures the activity, so removing it from the view drops that
    // reference. The field is cleared right after because the view is no longer needed here.
    drivingLicensePageView.setOnClickListener(null);
    drivingLicensePageView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    licensePlateView.setOnClickListener(null);
    licensePlateView = null;
    registrationDateView.setOnClickListener(null);
    registrationDateView = null;
    dateOfIssueView.setOnClickListener(null);
    dateOfIssueView = null;
    drivingVicePageView.setOnClickListener(null);
    drivingVicePageView = null;
    vehicleRegistrationCertificateView.setOnClickListener(null);
    vehicleRegistrationCertificateView = null;
    carView.setOnClickListener(null);
    carView = null;
    vehicleOwnershipView.setOnClickListener(null);
    vehicleOwnershipView = null;
    buyingTimeView.setOnClickListener(null);
    buyingTimeView = null;
    initialRegistrationTimeView.setOnClickListener(null);
    initialRegistrationTimeView = null;
    contractOfInsuranceView.setOnClickListener(null);
    contractOfInsuranceView = null;
    commercialInsuranceContractView.setOnClickListener(null);
    commercialInsuranceContractView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    // Marks this binding as spent; the null check at the top of unbind relies on it.
    this.target = null;
  }
}
