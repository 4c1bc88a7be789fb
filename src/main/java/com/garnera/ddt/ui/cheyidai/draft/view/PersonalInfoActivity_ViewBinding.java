/*
 * Wires a PersonalInfoActivity to its inflated layout. The constructor looks up each required
 * child of the source view by id, stores it in the activity's fields, and attaches a debounced
 * click listener to nineteen clickable views; every listener forwards to the activity's single
 * onClick. Those clickable views are also kept in this object's own fields, because several of
 * them have no field on the activity, and unbind needs them to detach their listeners. The
 * constructor must run before unbind, and unbind may run only once; afterwards all the activity's
 * bound fields and this object's references are null.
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

/**
 * The type parameter lets a subclass of PersonalInfoActivity reuse this binder, since every
 * assignment goes through fields that T inherits.
 */
public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind, so null here means the bindings were
   * already released; unbind relies on that to reject a second call.
   */
  protected T target;

  /**
   * Each of the following nineteen fields holds one view that received a click listener, kept only
   * so unbind can later remove that listener.
   */
  private View viewPositiveIdCard;

  private View viewIdCardBack;

  private View viewRepaymentMethod;

  /**
   * The fields from this one down have no matching field on the activity, so this reference is the
   * only handle left for detaching their listeners.
   */
  private View viewLoanPeriodLayout;

  private View viewTitleLeftCustom;

  private View viewProfessionalIdentity;

  private View viewPersonSex;

  private View viewDateOfBirth;

  private View viewValidDate;

  private View viewPermanentAddress;

  private View viewMaritalStatus;

  private View viewEducation;

  private View viewResidentialAddress;

  private View viewLocalTime;

  private View viewInitialResidenceTime;

  private View viewResidentialCategory;

  private View viewDraftSave;

  private View viewLoanUsage;

  private View viewLoanInsurance;

  /**
   * Runs on the UI thread, because it touches views and sets their listeners; source is the root
   * in which every listed id must be found.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so the lookup
    // happens once per id.
    View view;
    // findRequiredViewAsType fails with an IllegalStateException naming the quoted field if the id
    // is absent or of another type; binding therefore stops at the first missing view and leaves
    // later fields unset.
    target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
    target.loanMoneyEdit = Utils.findRequiredViewAsType(source, R.id.loan_money_edit, "field 'loanMoneyEdit'", EditText.class);
    target.loanPeriodText = Utils.findRequiredViewAsType(source, R.id.loan_period_text, "field 'loanPeriodText'", TextView.class);
    target.professionalIdentityText = Utils.findRequiredViewAsType(source, R.id.professional_identity_text, "field 'professionalIdentityText'", TextView.class);
    target.loanUsageText = Utils.findRequiredViewAsType(source, R.id.loan_usage_text, "field 'loanUsageText'", TextView.class);
    target.loanInsuraceText = Utils.findRequiredViewAsType(source, R.id.loan_insurace_text, "field 'loanInsuraceText'", TextView.class);
    // Looked up untyped first, because the same view instance gets a typed field on the activity,
    // a stored reference here, and a listener.
    view = Utils.findRequiredView(source, R.id.positive_id_card, "field 'positiveIdCard' and method 'onClick'");
    // castView checks the view against ImageView and throws with the quoted description if the
    // layout uses another widget for this id.
    target.positiveIdCard = Utils.castView(view, R.id.positive_id_card, "field 'positiveIdCard'", ImageView.class);
    // Kept so unbind can clear the listener without depending on target.positiveIdCard, which
    // unbind sets to null before it reaches the listeners.
    viewPositiveIdCard = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap opens one picker or action rather than two; doClick receives
    // the tapped view, letting onClick branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_back, "field 'idCardBack' and method 'onClick'");
    target.idCardBack = Utils.castView(view, R.id.id_card_back, "field 'idCardBack'", ImageView.class);
    viewIdCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only read or written by the activity, such as text inputs and status icons,
    // so they get a typed field and no listener.
    target.image_recognize_tip = Utils.findRequiredViewAsType(source, R.id.image_recognize_tip, "field 'image_recognize_tip'", TextView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", EditText.class);
    target.personSexText = Utils.findRequiredViewAsType(source, R.id.person_sex_text, "field 'personSexText'", TextView.class);
    target.personAge = Utils.findRequiredViewAsType(source, R.id.person_age, "field 'personAge'", EditText.class);
    target.dateOfBirthText = Utils.findRequiredViewAsType(source, R.id.date_of_birth_text, "field 'dateOfBirthText'", TextView.class);
    target.identificationNumber = Utils.findRequiredViewAsType(source, R.id.identification_number, "field 'identificationNumber'", EditText.class);
    target.validDateText = Utils.findRequiredViewAsType(source, R.id.valid_date_text, "field 'validDateText'", TextView.class);
    target.permanentAddressText = Utils.findRequiredViewAsType(source, R.id.permanent_address_text, "field 'permanentAddressText'", TextView.class);
    target.maritalStatusText = Utils.findRequiredViewAsType(source, R.id.marital_status_text, "field 'maritalStatusText'", TextView.class);
    target.educationText = Utils.findRequiredViewAsType(source, R.id.education_text, "field 'educationText'", TextView.class);
    target.personPhone = Utils.findRequiredViewAsType(source, R.id.person_phone, "field 'personPhone'", EditText.class);
    target.mailAddress = Utils.findRequiredViewAsType(source, R.id.mail_address, "field 'mailAddress'", EditText.class);
    target.qqNumber = Utils.findRequiredViewAsType(source, R.id.qq_number, "field 'qqNumber'", EditText.class);
    target.residentialAddressText = Utils.findRequiredViewAsType(source, R.id.residential_address_text, "field 'residentialAddressText'", TextView.class);
    target.localTimeText = Utils.findRequiredViewAsType(source, R.id.local_time_text, "field 'localTimeText'", TextView.class);
    target.initialResidenceTimeText = Utils.findRequiredViewAsType(source, R.id.initial_residence_time_text, "field 'initialResidenceTimeText'", TextView.class);
    target.residentialCategoryText = Utils.findRequiredViewAsType(source, R.id.residential_category_text, "field 'residentialCategoryText'", TextView.class);
    target.positiveIdCardStatus = Utils.findRequiredViewAsType(source, R.id.positive_id_card_status, "field 'positiveIdCardStatus'", ImageView.class);
    target.idCardBackStatus = Utils.findRequiredViewAsType(source, R.id.id_card_back_status, "field 'idCardBackStatus'", ImageView.class);
    target.personInfoView = Utils.findRequiredViewAsType(source, R.id.person_info_view, "field 'personInfoView'", LinearLayout.class);
    target.repaymentMethodText = Utils.findRequiredViewAsType(source, R.id.repayment_method_text, "field 'repaymentMethodText'", TextView.class);
    target.repaymentMethodView = Utils.findRequiredViewAsType(source, R.id.repayment_method_view, "field 'repaymentMethodView'", LinearLayout.class);
    // Same pattern as the ID card images, but typed as RelativeLayout, so the layout must declare
    // this id with that class or the cast fails.
    view = Utils.findRequiredView(source, R.id.repayment_method, "field 'repaymentMethod' and method 'onClick'");
    target.repaymentMethod = Utils.castView(view, R.id.repayment_method, "field 'repaymentMethod'", RelativeLayout.class);
    viewRepaymentMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // user_info and head_userinfo_layout keep underscore names; they must match the activity's
    // field names exactly for these assignments to compile.
    target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
    target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
    // From here on each clickable row is bound only for its click: the description mentions just
    // the method, because the activity has no field for the view.
    view = Utils.findRequiredView(source, R.id.loan_period_layout, "method 'onClick'");
    viewLoanPeriodLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The custom title bar's left element also routes through onClick, so any back handling lives
    // in the activity's id switch with the form rows.
    view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
    viewTitleLeftCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.professional_identity, "method 'onClick'");
    viewProfessionalIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_sex, "method 'onClick'");
    viewPersonSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_of_birth, "method 'onClick'");
    viewDateOfBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.valid_date, "method 'onClick'");
    viewValidDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permanent_address, "method 'onClick'");
    viewPermanentAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.marital_status, "method 'onClick'");
    viewMaritalStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.education, "method 'onClick'");
    viewEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.residential_address, "method 'onClick'");
    viewResidentialAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.local_time, "method 'onClick'");
    viewLocalTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.initial_residence_time, "method 'onClick'");
    viewInitialResidenceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.residential_category, "method 'onClick'");
    viewResidentialCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save action shares the same onClick entry point; what gets saved is decided there, not
    // in this binder.
    view = Utils.findRequiredView(source, R.id.draft_save, "method 'onClick'");
    viewDraftSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_usage, "method 'onClick'");
    viewLoanUsage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view; its id spelling differs from the loan_insurace_text field bound
    // earlier, and both ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.loan_insurance, "method 'onClick'");
    viewLoanInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the null check and the field clearing use one consistent
    // reference.
    T target = this.target;
    // A second unbind, or one after this.target was cleared, fails loudly here instead of calling
    // setOnClickListener on the nulled view fields below, which would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field stops the activity from holding views after its layout is torn
    // down; any activity code that reads these fields after unbind will see null.
    target.titleTextCustom = null;
    target.loanMoneyEdit = null;
    target.loanPeriodText = null;
    target.professionalIdentityText = null;
    target.loanUsageText = null;
    target.loanInsuraceText = null;
    target.positiveIdCard = null;
    target.idCardBack = null;
    target.image_recognize_tip = null;
    target.personName = null;
    target.personSexText = null;
    target.personAge = null;
    target.dateOfBirthText = null;
    target.identificationNumber = null;
    target.validDateText = null;
    target.permanentAddressText = null;
    target.maritalStatusText = null;
    target.educationText = null;
    target.personPhone = null;
    target.mailAddress = null;
    target.qqNumber = null;
    target.residentialAddressText = null;
    target.localTimeText = null;
    target.initialResidenceTimeText = null;
    target.residentialCategoryText = null;
    target.positiveIdCardStatus = null;
    target.idCardBackStatus = null;
    target.personInfoView = null;
    target.repaymentMethodText = null;
    target.repaymentMethodView = null;
    target.repaymentMethod = null;
    target.user_info = null;
    target.head_userinfo_layout = null;

    // Removing each listener breaks the view-to-listener-to-activity chain, since each anonymous
    // listener captures target; the stored reference is then dropped as well.
    viewPositiveIdCard.setOnClickListener(null);
    viewPositiveIdCard = null;
    viewIdCardBack.setOnClickListener(null);
    viewIdCardBack = null;
    viewRepaymentMethod.setOnClickListener(null);
    viewRepaymentMethod = null;
    // The views from this one on can only be reached through this binder's fields, so skipping
    // these lines would leave their listeners attached for the life of the view.
    viewLoanPeriodLayout.setOnClickListener(null);
    viewLoanPeriodLayout = null;
    viewTitleLeftCustom.setOnClickListener(null);
    viewTitleLeftCustom = null;
    viewProfessionalIdentity.setOnClickListener(null);
    viewProfessionalIdentity = null;
    viewPersonSex.setOnClickListener(null);
    viewPersonSex = null;
    viewDateOfBirth.setOnClickListener(null);
    viewDateOfBirth = null;
    viewValidDate.setOnClickListener(null);
    viewValidDate = null;
    viewPermanentAddress.setOnClickListener(null);
    viewPermanentAddress = null;
    viewMaritalStatus.setOnClickListener(null);
    viewMaritalStatus = null;
    viewEducation.setOnClickListener(null);
    viewEducation = null;
    viewResidentialAddress.setOnClickListener(null);
    viewResidentialAddress = null;
    viewLocalTime.setOnClickListener(null);
    viewLocalTime = null;
    viewInitialResidenceTime.setOnClickListener(null);
    viewInitialResidenceTime = null;
    viewResidentialCategory.setOnClickListener(null);
    viewResidentialCategory = null;
    viewDraftSave.setOnClickListener(null);
    viewDraftSave = null;
    viewLoanUsage.setOnClickListener(null);
    viewLoanUsage = null;
    viewLoanInsurance.setOnClickListener(null);
    viewLoanInsurance = null;

    // Done last, so the check at the top of unbind treats any later call as already cleared.
    this.target = null;
  }
}
