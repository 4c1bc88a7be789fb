/*
 * Connects a customer-details screen's layout to its activity: the constructor looks up each
 * widget by resource id in the given root view, stores it in a field of the target activity, and
 * attaches a click listener to 15 of them. Each of those listeners forwards to the same
 * target.onViewClicked(View), which then has to tell the widgets apart by the view it receives.
 * The binding keeps its own references to the 15 clickable views. unbind() uses them to detach the
 * listeners, then clears the activity's fields and the binding's own reference to the activity.
 * unbind() may run only once after construction.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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
 * The type parameter lets the binding serve CustomerPersonalActivity or a subclass while still
 * writing that class's widget fields directly. Those fields therefore have to be visible from this
 * package, not private.
 */
public class CustomerPersonalActivity_ViewBinding<T extends CustomerPersonalActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind(); unbind() sets it to null last, and the
   * null value is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each view* field exists only so unbind() can remove the click listener from the same view
   * instance that received it; the activity's own field may already have been nulled or replaced
   * by then.
   */
  private View viewTitleLeftCustom;

  private View viewPositiveIdCard;

  private View viewPositiveIdCardStatus;

  private View viewIdCardBack;

  private View viewIdCardBackStatus;

  private View viewValidDateText;

  private View viewPermanentAddressText;

  private View viewEducationText;

  private View viewMaritalStatusText;

  private View viewChildrenNumber;

  private View viewResidentialAddressText;

  private View viewResidentialCategoryText;

  private View viewLocalTimeText;

  private View viewInitialResidenceTimeText;

  /**
   * Holds the view with id customer_save, which the activity sees under the field name mDraftSave.
   */
  private View viewCustomerSave;

  @UiThread
  public CustomerPersonalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable widget, so the same reference can go to the activity field, the
    // binding's view* field and setOnClickListener without a second lookup.
    View view;
    // findRequiredView fails with an exception naming the field and method in the description
    // string when the id is absent. castView likewise fails when the view is not the expected
    // class, so a layout change surfaces here rather than as a later null or cast error.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'mTitleLeftCustom' and method 'onViewClicked'");
    target.mTitleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'mTitleLeftCustom'", TextView.class);
    viewTitleLeftCustom = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap reaches
    // onViewClicked once instead of twice. Every clickable widget below repeats this same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by the anonymous class, not
        // this.target. Clearing this.target in unbind() alone would not stop this call, so
        // unbind() also removes the listener from the view.
        target.onViewClicked(v);
      }
    });
    // Widgets that only need a field and no listener use findRequiredViewAsType, which combines
    // the lookup and the type check in one call and keeps no extra reference in the binding.
    target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
    target.mTitleRightCustom = Utils.findRequiredViewAsType(source, R.id.title_right_custom, "field 'mTitleRightCustom'", TextView.class);
    target.mTitleRigntIv = Utils.findRequiredViewAsType(source, R.id.title_rignt_iv, "field 'mTitleRigntIv'", ImageView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", RelativeLayout.class);
    target.mImageRecognizeTip = Utils.findRequiredViewAsType(source, R.id.image_recognize_tip, "field 'mImageRecognizeTip'", TextView.class);
    // The two ID card images and their two status icons are each bound as ImageView and are each
    // clickable, giving four separate entries into onViewClicked.
    view = Utils.findRequiredView(source, R.id.positive_id_card, "field 'mPositiveIdCard' and method 'onViewClicked'");
    target.mPositiveIdCard = Utils.castView(view, R.id.positive_id_card, "field 'mPositiveIdCard'", ImageView.class);
    viewPositiveIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_id_card_status, "field 'mPositiveIdCardStatus' and method 'onViewClicked'");
    target.mPositiveIdCardStatus = Utils.castView(view, R.id.positive_id_card_status, "field 'mPositiveIdCardStatus'", ImageView.class);
    viewPositiveIdCardStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_back, "field 'mIdCardBack' and method 'onViewClicked'");
    target.mIdCardBack = Utils.castView(view, R.id.id_card_back, "field 'mIdCardBack'", ImageView.class);
    viewIdCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_back_status, "field 'mIdCardBackStatus' and method 'onViewClicked'");
    target.mIdCardBackStatus = Utils.castView(view, R.id.id_card_back_status, "field 'mIdCardBackStatus'", ImageView.class);
    viewIdCardBackStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Free-text inputs are bound as EditText with no listener; the activity reads or watches them
    // itself.
    target.mPersonName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'mPersonName'", EditText.class);
    target.mIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.identification_number, "field 'mIdentificationNumber'", EditText.class);
    // Date, address, education, marital status, child count, residence and time fields are
    // TextViews with click listeners rather than EditTexts, so their values come from whatever
    // onViewClicked shows for each of them.
    view = Utils.findRequiredView(source, R.id.valid_date_text, "field 'mValidDateText' and method 'onViewClicked'");
    target.mValidDateText = Utils.castView(view, R.id.valid_date_text, "field 'mValidDateText'", TextView.class);
    viewValidDateText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.permanent_address_text, "field 'mPermanentAddressText' and method 'onViewClicked'");
    target.mPermanentAddressText = Utils.castView(view, R.id.permanent_address_text, "field 'mPermanentAddressText'", TextView.class);
    viewPermanentAddressText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPersonPhone = Utils.findRequiredViewAsType(source, R.id.person_phone, "field 'mPersonPhone'", EditText.class);
    target.mMailAddress = Utils.findRequiredViewAsType(source, R.id.mail_address, "field 'mMailAddress'", EditText.class);
    target.mIm1 = Utils.findRequiredViewAsType(source, R.id.im1, "field 'mIm1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.education_text, "field 'mEducationText' and method 'onViewClicked'");
    target.mEducationText = Utils.castView(view, R.id.education_text, "field 'mEducationText'", TextView.class);
    viewEducationText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.marital_status_text, "field 'mMaritalStatusText' and method 'onViewClicked'");
    target.mMaritalStatusText = Utils.castView(view, R.id.marital_status_text, "field 'mMaritalStatusText'", TextView.class);
    viewMaritalStatusText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // children_number is clickable while children_number_edit below is a separate EditText, so the
    // activity holds two widgets that both relate to the number of children.
    view = Utils.findRequiredView(source, R.id.children_number, "field 'mChildrenNumber' and method 'onViewClicked'");
    target.mChildrenNumber = Utils.castView(view, R.id.children_number, "field 'mChildrenNumber'", TextView.class);
    viewChildrenNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mChildrenNumberEdit = Utils.findRequiredViewAsType(source, R.id.children_number_edit, "field 'mChildrenNumberEdit'", EditText.class);
    target.mFormUint3 = Utils.findRequiredViewAsType(source, R.id.form_uint3, "field 'mFormUint3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.residential_address_text, "field 'mResidentialAddressText' and method 'onViewClicked'");
    target.mResidentialAddressText = Utils.castView(view, R.id.residential_address_text, "field 'mResidentialAddressText'", TextView.class);
    viewResidentialAddressText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.residential_category_text, "field 'mResidentialCategoryText' and method 'onViewClicked'");
    target.mResidentialCategoryText = Utils.castView(view, R.id.residential_category_text, "field 'mResidentialCategoryText'", TextView.class);
    viewResidentialCategoryText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.local_time_text, "field 'mLocalTimeText' and method 'onViewClicked'");
    target.mLocalTimeText = Utils.castView(view, R.id.local_time_text, "field 'mLocalTimeText'", TextView.class);
    viewLocalTimeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.initial_residence_time_text, "field 'mInitialResidenceTimeText' and method 'onViewClicked'");
    target.mInitialResidenceTimeText = Utils.castView(view, R.id.initial_residence_time_text, "field 'mInitialResidenceTimeText'", TextView.class);
    viewInitialResidenceTimeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id is customer_save but the activity field is mDraftSave; renaming either side
    // means changing both the id constant and the field reference here.
    view = Utils.findRequiredView(source, R.id.customer_save, "field 'mDraftSave' and method 'onViewClicked'");
    target.mDraftSave = Utils.castView(view, R.id.customer_save, "field 'mDraftSave'", Button.class);
    viewCustomerSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two lookups have no listener; mRentLayout is a container, so the activity can show
    // or hide the rent input as a unit.
    target.mRentEdit = Utils.findRequiredViewAsType(source, R.id.rent_edit, "field 'mRentEdit'", EditText.class);
    target.mRentLayout = Utils.findRequiredViewAsType(source, R.id.rent_layout, "field 'mRentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields first keeps it from holding widgets of a released view
    // hierarchy, which would keep those views alive.
    target.mTitleLeftCustom = null;
    target.mTitleTextCustom = null;
    target.mTitleRightCustom = null;
    target.mTitleRigntIv = null;
    target.mTitlebar = null;
    target.mImageRecognizeTip = null;
    target.mPositiveIdCard = null;
    target.mPositiveIdCardStatus = null;
    target.mIdCardBack = null;
    target.mIdCardBackStatus = null;
    target.mPersonName = null;
    target.mIdentificationNumber = null;
    target.mValidDateText = null;
    target.mPermanentAddressText = null;
    target.mPersonPhone = null;
    target.mMailAddress = null;
    target.mIm1 = null;
    target.mEducationText = null;
    target.mMaritalStatusText = null;
    target.mChildrenNumber = null;
    target.mChildrenNumberEdit = null;
    target.mFormUint3 = null;
    target.mResidentialAddressText = null;
    target.mResidentialCategoryText = null;
    target.mLocalTimeText = null;
    target.mInitialResidenceTimeText = null;
    target.mDraftSave = null;
    target.mRentEdit = null;
    target.mRentLayout = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener's captured target. Nulling the binding's field afterwards drops its own
    // reference.
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewPositiveIdCard.setOnClickListener(null);
    viewPositiveIdCard = null;
    viewPositiveIdCardStatus.setOnClickListener(null);
    viewPositiveIdCardStatus = null;
    viewIdCardBack.setOnClickListener(null);
    viewIdCardBack = null;
    viewIdCardBackStatus.setOnClickListener(null);
    viewIdCardBackStatus = null;
    viewValidDateText.setOnClickListener(null);
    viewValidDateText = null;
    viewPermanentAddressText.setOnClickListener(null);
    viewPermanentAddressText = null;
    viewEducationText.setOnClickListener(null);
    viewEducationText = null;
    viewMaritalStatusText.setOnClickListener(null);
    viewMaritalStatusText = null;
    viewChildrenNumber.setOnClickListener(null);
    viewChildrenNumber = null;
    viewResidentialAddressText.setOnClickListener(null);
    viewResidentialAddressText = null;
    viewResidentialCategoryText.setOnClickListener(null);
    viewResidentialCategoryText = null;
    viewLocalTimeText.setOnClickListener(null);
    viewLocalTimeText = null;
    viewInitialResidenceTimeText.setOnClickListener(null);
    viewInitialResidenceTimeText = null;
    viewCustomerSave.setOnClickListener(null);
    viewCustomerSave = null;

    // Set last so the guard above only trips after a full clear; if any earlier step threw, target
    // would stay non-null.
    this.target = null;
  }
}
