/*
 * Binds the views of an EdraftVehicleInfoActivity layout to the activity's fields and click
 * handling, as a ButterKnife Unbinder. The constructor looks up each view by id in source and
 * stores typed references on target. It attaches a DebouncingOnClickListener to fourteen views,
 * and every one forwards to the single target.onClick(View), so that method must tell them apart
 * by the view it receives. The same fourteen views are kept in private fields so unbind can detach
 * their listeners. The binding is meant to be built once and unbound once: unbind clears every
 * reference, and a second call throws.
 */
package com.garnera.ddt.ui.echedai.draft.view;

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
 * Generic over T so the binding can serve EdraftVehicleInfoActivity or a subclass with typed field
 * access. target holds the bound activity until unbind sets it to null, and that null is also how
 * the binding records that it has been cleared.
 */
public class EdraftVehicleInfoActivity_ViewBinding<T extends EdraftVehicleInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Click views are held here as well as on target because most of them, such as title_left_custom
   * and license_plate, have no target field at all, and unbind needs every one of them to remove
   * its listener.
   */
  private View viewDrivingLicensePage;

  private View viewBillFlow;

  private View viewMortgageFlow;

  private View viewNextStep;

  private View viewTitleLeft;

  private View viewLicensePlate;

  private View viewRegistrationDate;

  private View viewDateOfIssue;

  private View viewBuyingTime;

  private View viewInitialRegistrationTime;

  private View viewVehicleProperties;

  private View viewCarImage;

  private View viewVehicleBrand;

  private View viewDrivingPermitSubPage;

  @UiThread
  public EdraftVehicleInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    // This view is both a target field and a click source. It is found once as a plain View, cast
    // to ImageView for the field, and kept untyped in viewDrivingLicensePage for the listener.
    view = Utils.findRequiredView(source, R.id.driving_license_page, "field 'drivingLicensePage' and method 'onClick'");
    target.drivingLicensePage = Utils.castView(view, R.id.driving_license_page, "field 'drivingLicensePage'", ImageView.class);
    viewDrivingLicensePage = view;
    // The debouncing listener drops a click that arrives right after another debounced click, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same target.onClick with the clicked view
        // v, so onClick must branch on v's id to handle each case.
        target.onClick(v);
      }
    });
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
    // bill_flow, mortgage_flow and next_step follow the same steps of find, cast, keep and listen.
    // Their field types are RelativeLayout, RelativeLayout and TextView.
    view = Utils.findRequiredView(source, R.id.bill_flow, "field 'billFlowLayout' and method 'onClick'");
    target.billFlowLayout = Utils.castView(view, R.id.bill_flow, "field 'billFlowLayout'", RelativeLayout.class);
    viewBillFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.billFlowText = Utils.findRequiredViewAsType(source, R.id.bill_flow_text, "field 'billFlowText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mortgage_flow, "field 'mortgageFlowLayout' and method 'onClick'");
    target.mortgageFlowLayout = Utils.castView(view, R.id.mortgage_flow, "field 'mortgageFlowLayout'", RelativeLayout.class);
    viewMortgageFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mortgageFlowText = Utils.findRequiredViewAsType(source, R.id.mortgage_flow_text, "field 'mortgageFlowText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.headUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'headUserinfoLayout'", RelativeLayout.class);
    // From here on the views are click-only. The description names just the method, no target
    // field is set, and the private field is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_plate, "method 'onClick'");
    viewLicensePlate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_date, "method 'onClick'");
    viewRegistrationDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_of_issue, "method 'onClick'");
    viewDateOfIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buying_time, "method 'onClick'");
    viewBuyingTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.initial_registration_time, "method 'onClick'");
    viewInitialRegistrationTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_properties, "method 'onClick'");
    viewVehicleProperties = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_image, "method 'onClick'");
    viewCarImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_brand, "method 'onClick'");
    viewVehicleBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driving_permit_sub_page, "method 'onClick'");
    viewDrivingPermitSubPage = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these 25 target fields lets the activity drop its view references. Any later use of
    // them in the activity gets null.
    target.titleTextCustom = null;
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
    target.billFlowLayout = null;
    target.billFlowText = null;
    target.mortgageFlowLayout = null;
    target.mortgageFlowText = null;
    target.nextStep = null;
    target.user_info = null;
    target.headUserinfoLayout = null;

    // Each listener is removed before its field is cleared, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from its views.
    viewDrivingLicensePage.setOnClickListener(null);
    viewDrivingLicensePage = null;
    viewBillFlow.setOnClickListener(null);
    viewBillFlow = null;
    viewMortgageFlow.setOnClickListener(null);
    viewMortgageFlow = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewLicensePlate.setOnClickListener(null);
    viewLicensePlate = null;
    viewRegistrationDate.setOnClickListener(null);
    viewRegistrationDate = null;
    viewDateOfIssue.setOnClickListener(null);
    viewDateOfIssue = null;
    viewBuyingTime.setOnClickListener(null);
    viewBuyingTime = null;
    viewInitialRegistrationTime.setOnClickListener(null);
    viewInitialRegistrationTime = null;
    viewVehicleProperties.setOnClickListener(null);
    viewVehicleProperties = null;
    viewCarImage.setOnClickListener(null);
    viewCarImage = null;
    viewVehicleBrand.setOnClickListener(null);
    viewVehicleBrand = null;
    viewDrivingPermitSubPage.setOnClickListener(null);
    viewDrivingPermitSubPage = null;

    // Clearing target comes last, and it is what the check at the top of unbind tests on a later
    // call.
    this.target = null;
  }
}
