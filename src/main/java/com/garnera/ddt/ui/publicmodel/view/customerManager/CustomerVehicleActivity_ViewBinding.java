/*
 * Binds the vehicle-details form from a view hierarchy into fields of a CustomerVehicleActivity
 * and sends clicks on eighteen views to its single onViewClicked method. Most clickable views are
 * rows that have no field on the activity; the driving-licence page image is the one view that is
 * both a field and a click target. The binding keeps every clickable view in its own private field
 * so that unbind can detach the listeners. unbind then nulls every activity field, clears the
 * listeners and marks this object as spent, so a later call throws.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class CustomerVehicleActivity_ViewBinding<T extends CustomerVehicleActivity> implements Unbinder {
  protected T target;

  /**
   * Each View field below matches one clickable id and exists only so unbind can reach that view
   * again, since most of these views have no field on the activity.
   */
  private View drivingLicensePageView;

  private View titleLeftCustomView;

  private View plateNoView;

  private View cardRegDateView;

  private View cardPublishDateView;

  private View cardTypeView;

  private View drivingVicePageView;

  private View carRegisterView;

  private View carSeriesView;

  private View carOwnershipView;

  private View carUseTypeView;

  private View carPurchaseDateView;

  private View car1stRegDateView;

  private View mortgageFlowView;

  private View contractOfInsuranceView;

  private View commercialInsuranceContractView;

  private View carPhotoView;

  private View customerSaveView;

  @UiThread
  public CustomerVehicleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if the id is missing or, for typed lookups, if the view has another
    // class, so the layout and these declared types must change together.
    target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
    target.mImageRecognizeTip = Utils.findRequiredViewAsType(source, R.id.image_recognize_tip, "field 'mImageRecognizeTip'", TextView.class);
    // The one view that is bound both as an activity field and as a click target. It is found
    // once, cast to ImageView for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.driving_license_page, "field 'mDrivingLicensePage' and method 'onViewClicked'");
    target.mDrivingLicensePage = Utils.castView(view, R.id.driving_license_page, "field 'mDrivingLicensePage'", ImageView.class);
    drivingLicensePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The status image next to the licence page is a plain field with no click listener. Taps on
    // it reach onViewClicked only if they fall on an enclosing clickable view.
    target.mDrivingLicensePageStatus = Utils.findRequiredViewAsType(source, R.id.driving_license_page_status, "field 'mDrivingLicensePageStatus'", ImageView.class);
    target.mPlateNoText = Utils.findRequiredViewAsType(source, R.id.plateNo_text, "field 'mPlateNoText'", TextView.class);
    target.mCardRegDateText = Utils.findRequiredViewAsType(source, R.id.cardRegDate_text, "field 'mCardRegDateText'", TextView.class);
    target.mCardPublishDateText = Utils.findRequiredViewAsType(source, R.id.cardPublishDate_text, "field 'mCardPublishDateText'", TextView.class);
    // The edit fields are typed as EditText, so a layout that swaps one for a TextView fails here
    // at bind time.
    target.mCardVinEdit = Utils.findRequiredViewAsType(source, R.id.cardVin_edit, "field 'mCardVinEdit'", EditText.class);
    target.mCardVenEdit = Utils.findRequiredViewAsType(source, R.id.cardVen_edit, "field 'mCardVenEdit'", EditText.class);
    target.mCardTypeText = Utils.findRequiredViewAsType(source, R.id.cardType_text, "field 'mCardTypeText'", TextView.class);
    // The layout group that holds the vehicle details is bound only as a field; its visibility or
    // contents are left to the activity.
    target.mCarInfoLayout = Utils.findRequiredViewAsType(source, R.id.car_info_layout, "field 'mCarInfoLayout'", LinearLayout.class);
    target.mDrivingViceText = Utils.findRequiredViewAsType(source, R.id.driving_vice_text, "field 'mDrivingViceText'", TextView.class);
    target.mCarRegisterText = Utils.findRequiredViewAsType(source, R.id.car_register_text, "field 'mCarRegisterText'", TextView.class);
    target.mCarSeriesText = Utils.findRequiredViewAsType(source, R.id.carSeries_text, "field 'mCarSeriesText'", TextView.class);
    target.mCarUseTypeText = Utils.findRequiredViewAsType(source, R.id.carUseType_text, "field 'mCarUseTypeText'", TextView.class);
    target.mCarOwnershipText = Utils.findRequiredViewAsType(source, R.id.carOwnership_text, "field 'mCarOwnershipText'", TextView.class);
    target.mCarPurchaseDateText = Utils.findRequiredViewAsType(source, R.id.carPurchaseDate_text, "field 'mCarPurchaseDateText'", TextView.class);
    target.mCar1stRegDateText = Utils.findRequiredViewAsType(source, R.id.car1stRegDate_text, "field 'mCar1stRegDateText'", TextView.class);
    target.mCarPurchasePriceEdit = Utils.findRequiredViewAsType(source, R.id.carPurchasePrice_edit, "field 'mCarPurchasePriceEdit'", EditText.class);
    target.mCarTimesEdit = Utils.findRequiredViewAsType(source, R.id.carTimes_edit, "field 'mCarTimesEdit'", EditText.class);
    target.mMortgageFlowText = Utils.findRequiredViewAsType(source, R.id.mortgage_flow_text, "field 'mMortgageFlowText'", TextView.class);
    target.mContractOfInsuranceText = Utils.findRequiredViewAsType(source, R.id.contract_of_insurance_text, "field 'mContractOfInsuranceText'", TextView.class);
    target.mCommercialInsuranceContractText = Utils.findRequiredViewAsType(source, R.id.commercial_insurance_contract_text, "field 'mCommercialInsuranceContractText'", TextView.class);
    target.mCarPhotoText = Utils.findRequiredViewAsType(source, R.id.carPhoto_text, "field 'mCarPhotoText'", TextView.class);
    // From here on each view is click-only. The description string names just the method, because
    // the activity has no field for these views, so the private field is the only reference the
    // binding keeps.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
    titleLeftCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The plateNo row is clickable, while its text is shown through mPlateNoText, which is bound
    // above from a separate id. A tap handler that updates the row's value therefore has to write
    // to that text field.
    view = Utils.findRequiredView(source, R.id.plateNo, "method 'onViewClicked'");
    plateNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardRegDate, "method 'onViewClicked'");
    cardRegDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardPublishDate, "method 'onViewClicked'");
    cardPublishDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardType, "method 'onViewClicked'");
    cardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The second licence page is a click-only row. Its label is bound above as mDrivingViceText,
    // and no ImageView field is bound for it the way the first page has one.
    view = Utils.findRequiredView(source, R.id.driving_vice_page, "method 'onViewClicked'");
    drivingVicePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_register, "method 'onViewClicked'");
    carRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.carSeries, "method 'onViewClicked'");
    carSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.carOwnership, "method 'onViewClicked'");
    carOwnershipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.carUseType, "method 'onViewClicked'");
    carUseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.carPurchaseDate, "method 'onViewClicked'");
    carPurchaseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.car1stRegDate, "method 'onViewClicked'");
    car1stRegDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The mortgage, insurance and photo rows below follow the same pattern of a clickable row with
    // its text bound separately above. All of them end in the same onViewClicked call.
    view = Utils.findRequiredView(source, R.id.mortgage_flow, "method 'onViewClicked'");
    mortgageFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_of_insurance, "method 'onViewClicked'");
    contractOfInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.commercial_insurance_contract, "method 'onViewClicked'");
    commercialInsuranceContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.carPhoto, "method 'onViewClicked'");
    carPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The save button goes through the same shared handler as every row, so saving depends on
    // onViewClicked recognising this view's id.
    view = Utils.findRequiredView(source, R.id.customer_save, "method 'onViewClicked'");
    customerSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check on target makes unbind one-shot. Without it, a second call would fail with a
    // null pointer on the first private view field instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled so that it drops its references to the views once unbound;
    // code that runs after this must not touch them.
    target.mTitleTextCustom = null;
    target.mImageRecognizeTip = null;
    target.mDrivingLicensePage = null;
    target.mDrivingLicensePageStatus = null;
    target.mPlateNoText = null;
    target.mCardRegDateText = null;
    target.mCardPublishDateText = null;
    target.mCardVinEdit = null;
    target.mCardVenEdit = null;
    target.mCardTypeText = null;
    target.mCarInfoLayout = null;
    target.mDrivingViceText = null;
    target.mCarRegisterText = null;
    target.mCarSeriesText = null;
    target.mCarUseTypeText = null;
    target.mCarOwnershipText = null;
    target.mCarPurchaseDateText = null;
    target.mCar1stRegDateText = null;
    target.mCarPurchasePriceEdit = null;
    target.mCarTimesEdit = null;
    target.mMortgageFlowText = null;
    target.mContractOfInsuranceText = null;
    target.mCommercialInsuranceContractText = null;
    target.mCarPhotoText = null;

    // Each listener is removed before its field is nulled. Otherwise the view would still hold the
    // anonymous listener, and through it the activity.
    drivingLicensePageView.setOnClickListener(null);
    drivingLicensePageView = null;
    titleLeftCustomView.setOnClickListener(null);
    titleLeftCustomView = null;
    plateNoView.setOnClickListener(null);
    plateNoView = null;
    cardRegDateView.setOnClickListener(null);
    cardRegDateView = null;
    cardPublishDateView.setOnClickListener(null);
    cardPublishDateView = null;
    cardTypeView.setOnClickListener(null);
    cardTypeView = null;
    drivingVicePageView.setOnClickListener(null);
    drivingVicePageView = null;
    carRegisterView.setOnClickListener(null);
    carRegisterView = null;
    carSeriesView.setOnClickListener(null);
    carSeriesView = null;
    carOwnershipView.setOnClickListener(null);
    carOwnershipView = null;
    carUseTypeView.setOnClickListener(null);
    carUseTypeView = null;
    carPurchaseDateView.setOnClickListener(null);
    carPurchaseDateView = null;
    car1stRegDateView.setOnClickListener(null);
    car1stRegDateView = null;
    mortgageFlowView.setOnClickListener(null);
    mortgageFlowView = null;
    contractOfInsuranceView.setOnClickListener(null);
    contractOfInsuranceView = null;
    commercialInsuranceContractView.setOnClickListener(null);
    commercialInsuranceContractView = null;
    carPhotoView.setOnClickListener(null);
    carPhotoView = null;
    customerSaveView.setOnClickListener(null);
    customerSaveView = null;

    // Clearing target last marks the binding as used, which the check at the top of unbind relies
    // on.
    this.target = null;
  }
}
