/*
 * Binds the vehicle-info fragment to its inflated layout with ButterKnife, following the same
 * find, assign and listen pattern. The constructor first assigns the typed fields: one image view
 * that is also tappable, status and text views, input fields and two container layouts. It then
 * attaches a debouncing listener to each clickable row, and every listener routes into the
 * fragment's one onClick. Views with listeners are also kept in private fields, so unbind can
 * still detach them after it has nulled the fragment's fields. unbind clears fields, then
 * listeners, then the target, and throws if called again.
 */
package com.garnera.ddt.ui.recordmodule.view;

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
 * T is bounded by the fragment class, so a subclass instance also works; all field writes and the
 * onClick calls go through target.
 */
public class XinDiDaiVehicleInfoFragment_ViewBinding<T extends XinDiDaiVehicleInfoFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; that null is the only guard against
   * unbinding twice.
   */
  protected T target;

  /**
   * This field holds the same object as the fragment's drivingLicensePageImage. The other View
   * fields below point at rows the fragment has no field for, so the binder keeps the only
   * reference used to detach their listeners.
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

  private View vehicleTypeView;

  private View usePropertiesView;

  private View carPhotoView;

  private View carColorView;

  private View vehiclePropertyView;

  private View drivingPositionView;

  private View fuelTypeView;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a mismatched widget type
   * throws with the description string in the message. Because the typed fields come first, a bad
   * field id fails after the driving-license listener is attached but before any row listener.
   */
  @UiThread
  public XinDiDaiVehicleInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    View view;
    // This is the only view in this binding that is both a fragment field and a click target.
    // castView requires an ImageView under this id and throws for any other type.
    view = Utils.findRequiredView(source, R.id.driving_license_page, "field 'drivingLicensePageImage' and method 'onClick'");
    target.drivingLicensePageImage = Utils.castView(view, R.id.driving_license_page, "field 'drivingLicensePageImage'", ImageView.class);
    drivingLicensePageView = view;
    // The shared debouncing flag drops clicks on any bound view until a reset posted to the main
    // thread runs, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All listeners call this same method, so the fragment can tell taps apart only by the
        // view it receives.
        target.onClick(v);
      }
    });
    // Underscored field names are used exactly as the fragment declares them; the description
    // string repeats the name and is used only in the error message if the lookup fails.
    target.image_recognize_tip = Utils.findRequiredViewAsType(source, R.id.image_recognize_tip, "field 'image_recognize_tip'", TextView.class);
    // The status image sits beside the page image, but this binder attaches no listener to it.
    target.drivingLicensePageStatus = Utils.findRequiredViewAsType(source, R.id.driving_license_page_status, "field 'drivingLicensePageStatus'", ImageView.class);
    target.licensePlateText = Utils.findRequiredViewAsType(source, R.id.license_plate_text, "field 'licensePlateText'", TextView.class);
    target.registrationDateText = Utils.findRequiredViewAsType(source, R.id.registration_date_text, "field 'registrationDateText'", TextView.class);
    target.dateOfIssueText = Utils.findRequiredViewAsType(source, R.id.date_of_issue_text, "field 'dateOfIssueText'", TextView.class);
    // The EditTexts are only assigned; the binder sets no text, hints or watchers on them.
    target.vehicleIdentificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.vehicle_identification_code_edit, "field 'vehicleIdentificationCodeEdit'", EditText.class);
    target.engineNumberEdit = Utils.findRequiredViewAsType(source, R.id.engine_number_edit, "field 'engineNumberEdit'", EditText.class);
    target.vehicleTypeText = Utils.findRequiredViewAsType(source, R.id.vehicle_type_text, "field 'vehicleTypeText'", TextView.class);
    target.drivingViceText = Utils.findRequiredViewAsType(source, R.id.driving_vice_text, "field 'drivingViceText'", TextView.class);
    target.vehicleRegistrationCertificateText = Utils.findRequiredViewAsType(source, R.id.vehicle_registration_certificate_text, "field 'vehicleRegistrationCertificateText'", TextView.class);
    target.carText = Utils.findRequiredViewAsType(source, R.id.car_text, "field 'carText'", TextView.class);
    target.vehicleOwnershipText = Utils.findRequiredViewAsType(source, R.id.vehicle_ownership_text, "field 'vehicleOwnershipText'", TextView.class);
    target.usePropertiesText = Utils.findRequiredViewAsType(source, R.id.use_properties_text, "field 'usePropertiesText'", TextView.class);
    target.buyingTimeText = Utils.findRequiredViewAsType(source, R.id.buying_time_text, "field 'buyingTimeText'", TextView.class);
    target.initialRegistrationTimeText = Utils.findRequiredViewAsType(source, R.id.initial_registration_time_text, "field 'initialRegistrationTimeText'", TextView.class);
    target.purchasePriceEdit = Utils.findRequiredViewAsType(source, R.id.purchase_price_edit, "field 'purchasePriceEdit'", EditText.class);
    target.mortgageNumberEdit = Utils.findRequiredViewAsType(source, R.id.mortgage_number_edit, "field 'mortgageNumberEdit'", EditText.class);
    target.contractOfInsuranceText = Utils.findRequiredViewAsType(source, R.id.contract_of_insurance_text, "field 'contractOfInsuranceText'", TextView.class);
    target.carPhotoText = Utils.findRequiredViewAsType(source, R.id.car_photo_text, "field 'carPhotoText'", TextView.class);
    target.commercialInsuranceContractText = Utils.findRequiredViewAsType(source, R.id.commercial_insurance_contract_text, "field 'commercialInsuranceContractText'", TextView.class);
    target.carColorText = Utils.findRequiredViewAsType(source, R.id.car_color_text, "field 'carColorText'", TextView.class);
    target.vehiclePropertyText = Utils.findRequiredViewAsType(source, R.id.vehicle_property_text, "field 'vehiclePropertyText'", TextView.class);
    target.registrationNumberEdit = Utils.findRequiredViewAsType(source, R.id.registration_number_edit, "field 'registrationNumberEdit'", EditText.class);
    target.authorizedPassengerEdit = Utils.findRequiredViewAsType(source, R.id.authorized_passenger_edit, "field 'authorizedPassengerEdit'", EditText.class);
    target.drivingPositionText = Utils.findRequiredViewAsType(source, R.id.driving_position_text, "field 'drivingPositionText'", TextView.class);
    target.fuelTypeText = Utils.findRequiredViewAsType(source, R.id.fuel_type_text, "field 'fuelTypeText'", TextView.class);
    // Containers are bound with their exact layout class; if the layout uses a different container
    // type for these ids, the cast throws.
    target.carInfoLayout = Utils.findRequiredViewAsType(source, R.id.car_info_layout, "field 'carInfoLayout'", LinearLayout.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
    // The remaining clickable views are bound by listener only, with no cast, so any View subclass
    // is accepted under these ids.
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
    // The next-step button uses the same shared debouncing listener as the picker rows, so a tap
    // on it is dropped if it lands before the reset from another bound view's click.
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onClick'");
    nextStepView = view;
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
    view = Utils.findRequiredView(source, R.id.use_properties, "method 'onClick'");
    usePropertiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_photo, "method 'onClick'");
    carPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_color, "method 'onClick'");
    carColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_property, "method 'onClick'");
    vehiclePropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driving_position, "method 'onClick'");
    drivingPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup. Once the constructor returns normally, every field that unbind clears is
    // non-null and every private View field has a listener.
    view = Utils.findRequiredView(source, R.id.fuel_type, "method 'onClick'");
    fuelTypeView = view;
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
    // Read into a local once, so the check and all the writes below use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are cleared before listeners, which is why the listener views are kept in
    // this binder's own fields and not read back from the fragment.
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
    target.usePropertiesText = null;
    target.buyingTimeText = null;
    target.initialRegistrationTimeText = null;
    target.purchasePriceEdit = null;
    target.mortgageNumberEdit = null;
    target.contractOfInsuranceText = null;
    target.carPhotoText = null;
    target.commercialInsuranceContractText = null;
    target.carColorText = null;
    target.vehiclePropertyText = null;
    target.registrationNumberEdit = null;
    target.authorizedPassengerEdit = null;
    target.drivingPositionText = null;
    target.fuelTypeText = null;
    target.carInfoLayout = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Removing each listener before dropping the reference matters because the anonymous listeners
    // capture target; left attached, they would keep the fragment reachable from its views.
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
    vehicleTypeView.setOnClickListener(null);
    vehicleTypeView = null;
    usePropertiesView.setOnClickListener(null);
    usePropertiesView = null;
    carPhotoView.setOnClickListener(null);
    carPhotoView = null;
    carColorView.setOnClickListener(null);
    carColorView = null;
    vehiclePropertyView.setOnClickListener(null);
    vehiclePropertyView = null;
    drivingPositionView.setOnClickListener(null);
    drivingPositionView = null;
    fuelTypeView.setOnClickListener(null);
    fuelTypeView = null;

    // Cleared last; after this, any further unbind call hits the IllegalStateException above.
    this.target = null;
  }
}
