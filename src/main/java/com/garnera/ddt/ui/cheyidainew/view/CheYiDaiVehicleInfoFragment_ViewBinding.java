/*
 * Binds the vehicle-information fragment's layout to its fields and click handling, and later
 * releases both. The constructor looks up every required view in the source layout, stores typed
 * references straight into the target's fields, and gives each clickable row a debouncing listener
 * that forwards to the target's single onClick(View) method. A private field here keeps each
 * clickable row. unbind() reverses this: it clears the target's fields, detaches every listener it
 * attached and drops the target, so it may run only once per binding; a second call throws.
 */
package com.garnera.ddt.ui.cheyidainew.view;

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
 * T lets any subclass of the fragment be bound by this class, and target is protected so
 * subclasses of this binding can see it.
 */
public class CheYiDaiVehicleInfoFragment_ViewBinding<T extends CheYiDaiVehicleInfoFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as its "already cleared"
   * marker.
   */
  protected T target;

  /**
   * Each view* field keeps one clickable view for one reason: unbind() needs it to remove the
   * listener set on that view.
   */
  private View viewDrivingLicensePage;

  private View viewTitleLeftCustom;

  private View viewLicensePlate;

  private View viewRegistrationDate;

  private View viewDateOfIssue;

  private View viewDrivingVicePage;

  private View viewVehicleRegistrationCertificate;

  private View viewCar;

  private View viewVehicleOwnership;

  private View viewBuyingTime;

  private View viewInitialRegistrationTime;

  private View viewContractOfInsurance;

  private View viewCommercialInsuranceContract;

  private View viewNextStep;

  private View viewVehicleType;

  private View viewUseProperties;

  private View viewCarPhoto;

  private View viewCarColor;

  private View viewVehicleProperty;

  private View viewDrivingPosition;

  private View viewFuelType;

  /**
   * Must run on the main thread because it reads views and sets listeners. Throws
   * IllegalStateException if any id is missing from source or a view has the wrong class, and the
   * description string names the field or method involved. The layout and the target's fields must
   * therefore match exactly.
   */
  @UiThread
  public CheYiDaiVehicleInfoFragment_ViewBinding(final T target, View source) {
    // The same target is also captured, as the final parameter, by every listener below. Those
    // listeners keep that reference even after unbind() nulls this field, which is why unbind()
    // also detaches them.
    this.target = target;

    // Reused scratch variable for views that need a listener; each one is copied into its own
    // view* field before the variable is overwritten.
    View view;
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    // driving_license_page is both a bound field and a click source. It is found once as a plain
    // View and then cast, instead of being looked up twice, and the description lists both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.driving_license_page, "field 'drivingLicensePageImage' and method 'onClick'");
    // castView throws instead of returning null when the view is not an ImageView.
    target.drivingLicensePageImage = Utils.castView(view, R.id.driving_license_page, "field 'drivingLicensePageImage'", ImageView.class);
    viewDrivingLicensePage = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // then calls doClick. Every clickable view here routes into the same target.onClick, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here to head_userinfo_layout the views are display-only: they are found and
    // type-checked but get no listener.
    target.image_recognize_tip = Utils.findRequiredViewAsType(source, R.id.image_recognize_tip, "field 'image_recognize_tip'", TextView.class);
    target.drivingLicensePageStatus = Utils.findRequiredViewAsType(source, R.id.driving_license_page_status, "field 'drivingLicensePageStatus'", ImageView.class);
    target.licensePlateText = Utils.findRequiredViewAsType(source, R.id.license_plate_text, "field 'licensePlateText'", TextView.class);
    target.registrationDateText = Utils.findRequiredViewAsType(source, R.id.registration_date_text, "field 'registrationDateText'", TextView.class);
    target.dateOfIssueText = Utils.findRequiredViewAsType(source, R.id.date_of_issue_text, "field 'dateOfIssueText'", TextView.class);
    // Editable inputs; binding fails at runtime if these ids resolve to anything other than an
    // EditText.
    target.vehicleIdentificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.vehicle_identification_code_edit, "field 'vehicleIdentificationCodeEdit'", EditText.class);
    target.engineNumberEdit = Utils.findRequiredViewAsType(source, R.id.engine_number_edit, "field 'engineNumberEdit'", EditText.class);
    // Several *Text fields pair with a click-only row of the same id stem bound further down, for
    // example vehicle_type_text with vehicle_type.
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
    // carInfoLayout must be a LinearLayout and head_userinfo_layout a RelativeLayout. Changing the
    // container type in the layout breaks binding at runtime, not at compile time.
    target.carInfoLayout = Utils.findRequiredViewAsType(source, R.id.car_info_layout, "field 'carInfoLayout'", LinearLayout.class);
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
    // From here on each view is bound for clicks only. The target gets no field for it, so the
    // reference lives only in this class's view* fields.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every click-only row below follows the same three steps: find it (throw if missing),
    // remember it for unbind(), and attach the forwarding listener.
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
    // driving_vice_page is click-only, unlike driving_license_page above; its text is shown
    // through drivingViceText.
    view = Utils.findRequiredView(source, R.id.driving_vice_page, "method 'onClick'");
    viewDrivingVicePage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_registration_certificate, "method 'onClick'");
    viewVehicleRegistrationCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car, "method 'onClick'");
    viewCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_ownership, "method 'onClick'");
    viewVehicleOwnership = view;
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
    view = Utils.findRequiredView(source, R.id.contract_of_insurance, "method 'onClick'");
    viewContractOfInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commercial_insurance_contract, "method 'onClick'");
    viewCommercialInsuranceContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // next_step is wired exactly like the other rows; what it triggers is decided only in
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onClick'");
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_type, "method 'onClick'");
    viewVehicleType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_properties, "method 'onClick'");
    viewUseProperties = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_photo, "method 'onClick'");
    viewCarPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_color, "method 'onClick'");
    viewCarColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_property, "method 'onClick'");
    viewVehicleProperty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driving_position, "method 'onClick'");
    viewDrivingPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuel_type, "method 'onClick'");
    viewFuelType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclass bindings that override this must call it. It undoes the constructor in three phases:
   * target fields, then listeners, then the target itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the guard and the clearing below work on one reference.
    T target = this.target;
    // Reached on a second call, because the last step below nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields lets it drop these views. Any later use of them fails fast with
    // a NullPointerException instead of touching detached views.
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

    // Removing each listener matters because it captured target; left on a view that outlives the
    // binding, it would keep the fragment reachable and could still call its onClick.
    viewDrivingLicensePage.setOnClickListener(null);
    // Each view* field is cleared right after its listener is removed, so no reference to the row
    // remains here.
    viewDrivingLicensePage = null;
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewLicensePlate.setOnClickListener(null);
    viewLicensePlate = null;
    viewRegistrationDate.setOnClickListener(null);
    viewRegistrationDate = null;
    viewDateOfIssue.setOnClickListener(null);
    viewDateOfIssue = null;
    viewDrivingVicePage.setOnClickListener(null);
    viewDrivingVicePage = null;
    viewVehicleRegistrationCertificate.setOnClickListener(null);
    viewVehicleRegistrationCertificate = null;
    viewCar.setOnClickListener(null);
    viewCar = null;
    viewVehicleOwnership.setOnClickListener(null);
    viewVehicleOwnership = null;
    viewBuyingTime.setOnClickListener(null);
    viewBuyingTime = null;
    viewInitialRegistrationTime.setOnClickListener(null);
    viewInitialRegistrationTime = null;
    viewContractOfInsurance.setOnClickListener(null);
    viewContractOfInsurance = null;
    viewCommercialInsuranceContract.setOnClickListener(null);
    viewCommercialInsuranceContract = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewVehicleType.setOnClickListener(null);
    viewVehicleType = null;
    viewUseProperties.setOnClickListener(null);
    viewUseProperties = null;
    viewCarPhoto.setOnClickListener(null);
    viewCarPhoto = null;
    viewCarColor.setOnClickListener(null);
    viewCarColor = null;
    viewVehicleProperty.setOnClickListener(null);
    viewVehicleProperty = null;
    viewDrivingPosition.setOnClickListener(null);
    viewDrivingPosition = null;
    viewFuelType.setOnClickListener(null);
    viewFuelType = null;

    // Done last, so the "already cleared" guard becomes active only once everything above has been
    // released.
    this.target = null;
  }
}
