/*
 * Connects an inflated layout to an EPersonalInfoFragment: it stores widgets in the fragment's
 * fields and sends taps on a set of views to the fragment's single onClick(View) method. The
 * constructor finds each required view by resource id in the source view, casts it to the field's
 * widget type and assigns it to the target. For each view that gets a click listener, it also
 * keeps its own reference so the listener can be removed later. unbind reverses this once: it
 * nulls the fragment's fields, detaches every listener, clears the stored target and throws if
 * called again.
 */
package com.garnera.ddt.ui.echedai.examine.view;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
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
 * The type parameter lets this binding serve EPersonalInfoFragment or any subclass, since every
 * field and the onClick handler are reached through T.
 */
public class EPersonalInfoFragment_ViewBinding<T extends EPersonalInfoFragment> implements Unbinder {
    /**
     * Holds the fragment between construction and unbind; a null value marks the bindings as
     * already cleared, which unbind checks before doing anything.
     */
    protected T target;

    /**
     * These private fields hold only the views that received a click listener. They exist so
     * unbind can detach those listeners, and for the views bound only for clicks they are the sole
     * reference kept anywhere.
     */
    private View viewPositiveIdCard;
    private View viewIdCardBack;
    private View viewDraftSave;
    private View viewSubmitCustomer;
    private View viewTvIndustry;
    private View viewApplicationType;
    private View viewLoanPeriodLayout;
    private View viewProfessionalIdentity;
    private View viewLoanUsage;
    private View viewPersonSex;
    private View viewDateOfBirth;
    private View viewValidDate;
    private View viewPermanentAddress;
    private View viewEducation;
    private View viewMaritalStatus;
    private View viewResidentialAddress;
    private View viewResidentialCategory;
    private View viewLocalTime;
    private View viewInitialResidenceTime;
    private View viewImportCustomerButton;
    private View viewRepaymentResource;

    /**
     * Runs on the UI thread against the root view of the fragment's layout. Each Butter Knife
     * lookup throws when its id is absent from source or the view has the wrong type, so a failure
     * stops binding partway, with earlier fields already assigned.
     */
    @UiThread
    public EPersonalInfoFragment_ViewBinding(final T target, View source) {
        // Kept so unbind can reach the fragment later; the anonymous listeners below capture the
        // final parameter directly instead.
        this.target = target;

        // The description string is used only to build the error message when the view is missing
        // or has an unexpected type; it does not affect which view is found.
        target.applicationTypeText = Utils.findRequiredViewAsType(source, R.id.application_type_text, "field 'applicationTypeText'", TextView.class);
        target.consultingFeeEdit = Utils.findRequiredViewAsType(source, R.id.consulting_fee_edit, "field 'consultingFeeEdit'", EditText.class);
        target.loanMoneyEdit = Utils.findRequiredViewAsType(source, R.id.loan_money_edit, "field 'loanMoneyEdit'", EditText.class);
        target.loanPeriodText = Utils.findRequiredViewAsType(source, R.id.loan_period_text, "field 'loanPeriodText'", TextView.class);
        target.professionalIdentityText = Utils.findRequiredViewAsType(source, R.id.professional_identity_text, "field 'professionalIdentityText'", TextView.class);
        target.loanUsageText = Utils.findRequiredViewAsType(source, R.id.loan_usage_text, "field 'loanUsageText'", TextView.class);
        // Views that are both a field and a click target are looked up once as a plain View, kept
        // in a private field, then cast for the fragment. The two-part description names both uses
        // in any error.
        viewPositiveIdCard = Utils.findRequiredView(source, R.id.positive_id_card, "field 'positiveIdCard' and method 'onClick'");
        target.positiveIdCard = Utils.castView(viewPositiveIdCard, R.id.positive_id_card, "field 'positiveIdCard'", ImageView.class);
        // Butter Knife's debouncing listener ignores a click that arrives while a previous click
        // from any debounced view is still pending its posted reset. A rapid double tap therefore
        // reaches onClick once.
        viewPositiveIdCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same handler, so the fragment must
                // tell the sources apart, for example by v.getId().
                target.onClick(v);
            }
        });
        // A status image paired with the front card view; only the card image itself is clickable.
        target.positiveIdCardStatus = Utils.findRequiredViewAsType(source, R.id.positive_id_card_status, "field 'positiveIdCardStatus'", ImageView.class);
        viewIdCardBack = Utils.findRequiredView(source, R.id.id_card_back, "field 'idCardBack' and method 'onClick'");
        target.idCardBack = Utils.castView(viewIdCardBack, R.id.id_card_back, "field 'idCardBack'", ImageView.class);
        viewIdCardBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as the front card: the back image is clickable and its status image is a
        // plain field.
        target.idCardBackStatus = Utils.findRequiredViewAsType(source, R.id.id_card_back_status, "field 'idCardBackStatus'", ImageView.class);
        target.image_recognize_tip = Utils.findRequiredViewAsType(source, R.id.image_recognize_tip, "field 'image_recognize_tip'", TextView.class);
        target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", EditText.class);
        target.personSexText = Utils.findRequiredViewAsType(source, R.id.person_sex_text, "field 'personSexText'", TextView.class);
        target.dateOfBirthText = Utils.findRequiredViewAsType(source, R.id.date_of_birth_text, "field 'dateOfBirthText'", TextView.class);
        target.identificationNumber = Utils.findRequiredViewAsType(source, R.id.identification_number, "field 'identificationNumber'", EditText.class);
        target.validDateText = Utils.findRequiredViewAsType(source, R.id.valid_date_text, "field 'validDateText'", TextView.class);
        target.permanentAddressText = Utils.findRequiredViewAsType(source, R.id.permanent_address_text, "field 'permanentAddressText'", TextView.class);
        target.personInfoView = Utils.findRequiredViewAsType(source, R.id.person_info_view, "field 'personInfoView'", LinearLayout.class);
        target.educationText = Utils.findRequiredViewAsType(source, R.id.education_text, "field 'educationText'", TextView.class);
        target.maritalStatusText = Utils.findRequiredViewAsType(source, R.id.marital_status_text, "field 'maritalStatusText'", TextView.class);
        target.childrenNumberEdit = Utils.findRequiredViewAsType(source, R.id.children_number_edit, "field 'childrenNumberEdit'", EditText.class);
        target.residentialAddressText = Utils.findRequiredViewAsType(source, R.id.residential_address_text, "field 'residentialAddressText'", TextView.class);
        target.personPhone = Utils.findRequiredViewAsType(source, R.id.person_phone, "field 'personPhone'", EditText.class);
        target.residentialCategoryText = Utils.findRequiredViewAsType(source, R.id.residential_category_text, "field 'residentialCategoryText'", TextView.class);
        // The rent row's container and its edit field are bound separately, so the fragment can
        // change the container without losing its reference to the input.
        target.rent_edit_layout = Utils.findRequiredViewAsType(source, R.id.rent_edit_layout, "field 'rent_edit_layout'", LinearLayout.class);
        target.rentEdit = Utils.findRequiredViewAsType(source, R.id.rent_edit, "field 'rentEdit'", EditText.class);
        target.mailAddress = Utils.findRequiredViewAsType(source, R.id.mail_address, "field 'mailAddress'", EditText.class);
        target.qqNumber = Utils.findRequiredViewAsType(source, R.id.qq_number, "field 'qqNumber'", EditText.class);
        target.localTimeText = Utils.findRequiredViewAsType(source, R.id.local_time_text, "field 'localTimeText'", TextView.class);
        target.initialResidenceTimeText = Utils.findRequiredViewAsType(source, R.id.initial_residence_time_text, "field 'initialResidenceTimeText'", TextView.class);
        // The field is typed Button, so the view with this id must be a Button or a subclass, or
        // the cast throws.
        viewDraftSave = Utils.findRequiredView(source, R.id.draft_save, "field 'draft_save' and method 'onClick'");
        target.draft_save = Utils.castView(viewDraftSave, R.id.draft_save, "field 'draft_save'", Button.class);
        viewDraftSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.headUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'headUserinfoLayout'", RelativeLayout.class);
        target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
        // The submit label is a separate text field from the clickable submit container bound just
        // below.
        target.submitCustomerText = Utils.findRequiredViewAsType(source, R.id.submit_customer_text, "field 'submitCustomerText'", TextView.class);
        viewSubmitCustomer = Utils.findRequiredView(source, R.id.submit_customer, "field 'submitCustomer' and method 'onClick'");
        // Cast to RelativeLayout, not Button: the whole container is the tap target, and its label
        // is the separate submitCustomerText field.
        target.submitCustomer = Utils.castView(viewSubmitCustomer, R.id.submit_customer, "field 'submitCustomer'", RelativeLayout.class);
        viewSubmitCustomer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The industry text view is both displayed data and a click target, so it follows the
        // field-plus-listener pattern.
        viewTvIndustry = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onClick'");
        target.tvIndustry = Utils.castView(viewTvIndustry, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        viewTvIndustry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A plain edit field with no click handling, so no private reference is kept for it.
        target.etLiabilitie = Utils.findRequiredViewAsType(source, R.id.et_liabilitie, "field 'etLiabilitie'", EditText.class);
        target.repaymentResourceText = Utils.findRequiredViewAsType(source, R.id.repayment_resource_text, "field 'repaymentResourceText'", TextView.class);
        // From here on, views are bound only for clicks and get no field on the fragment. The
        // private field is the only handle unbind has to remove the listener.
        viewApplicationType = Utils.findRequiredView(source, R.id.application_type, "method 'onClick'");
        viewApplicationType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The period is chosen by tapping its whole row; the selected value shows in
        // loanPeriodText, bound earlier.
        viewLoanPeriodLayout = Utils.findRequiredView(source, R.id.loan_period_layout, "method 'onClick'");
        viewLoanPeriodLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewProfessionalIdentity = Utils.findRequiredView(source, R.id.professional_identity, "method 'onClick'");
        viewProfessionalIdentity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewLoanUsage = Utils.findRequiredView(source, R.id.loan_usage, "method 'onClick'");
        viewLoanUsage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Sex, birth date, validity date and permanent address are set by tapping their rows;
        // their values appear in the matching text fields bound above.
        viewPersonSex = Utils.findRequiredView(source, R.id.person_sex, "method 'onClick'");
        viewPersonSex.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewDateOfBirth = Utils.findRequiredView(source, R.id.date_of_birth, "method 'onClick'");
        viewDateOfBirth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewValidDate = Utils.findRequiredView(source, R.id.valid_date, "method 'onClick'");
        viewValidDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewPermanentAddress = Utils.findRequiredView(source, R.id.permanent_address, "method 'onClick'");
        viewPermanentAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The education and marital rows follow the same row-tap pattern, with values shown in
        // educationText and maritalStatusText.
        viewEducation = Utils.findRequiredView(source, R.id.education, "method 'onClick'");
        viewEducation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewMaritalStatus = Utils.findRequiredView(source, R.id.marital_status, "method 'onClick'");
        viewMaritalStatus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The address row and category row feed residentialAddressText and
        // residentialCategoryText; the category row sits next to the rent fields bound earlier.
        viewResidentialAddress = Utils.findRequiredView(source, R.id.residential_address, "method 'onClick'");
        viewResidentialAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewResidentialCategory = Utils.findRequiredView(source, R.id.residential_category, "method 'onClick'");
        viewResidentialCategory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both residence-time rows are click-only here; their chosen values display in
        // localTimeText and initialResidenceTimeText.
        viewLocalTime = Utils.findRequiredView(source, R.id.local_time, "method 'onClick'");
        viewLocalTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewInitialResidenceTime = Utils.findRequiredView(source, R.id.initial_residence_time, "method 'onClick'");
        viewInitialResidenceTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // An import action with no field on the fragment; its only effect is the onClick dispatch.
        viewImportCustomerButton = Utils.findRequiredView(source, R.id.import_customer_button, "method 'onClick'");
        viewImportCustomerButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last click-only row. Its value appears in repaymentResourceText, bound just after
        // etLiabilitie.
        viewRepaymentResource = Utils.findRequiredView(source, R.id.repayment_resource, "method 'onClick'");
        viewRepaymentResource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called at most once, after the constructor has finished. CallSuper requires subclass
     * overrides to call this, so the fragment's fields and listeners are always released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the guard and the field clearing below work on one value, even
        // though this.target is cleared only at the end.
        T target = this.target;
        // A second call finds target already null and fails fast, because the view fields below
        // would also be null and setOnClickListener would throw a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fragment's fields releases its hold on the view hierarchy. Any fragment
        // code that reads these fields after unbind will see null.
        target.applicationTypeText = null;
        target.consultingFeeEdit = null;
        target.loanMoneyEdit = null;
        target.loanPeriodText = null;
        target.professionalIdentityText = null;
        target.loanUsageText = null;
        target.positiveIdCard = null;
        target.positiveIdCardStatus = null;
        target.idCardBack = null;
        target.idCardBackStatus = null;
        target.image_recognize_tip = null;
        target.personName = null;
        target.personSexText = null;
        target.dateOfBirthText = null;
        target.identificationNumber = null;
        target.validDateText = null;
        target.permanentAddressText = null;
        target.personInfoView = null;
        target.educationText = null;
        target.maritalStatusText = null;
        target.childrenNumberEdit = null;
        target.residentialAddressText = null;
        target.personPhone = null;
        target.residentialCategoryText = null;
        target.rent_edit_layout = null;
        target.rentEdit = null;
        target.mailAddress = null;
        target.qqNumber = null;
        target.localTimeText = null;
        target.initialResidenceTimeText = null;
        target.draft_save = null;
        target.headUserinfoLayout = null;
        target.user_info = null;
        target.submitCustomerText = null;
        target.submitCustomer = null;
        target.tvIndustry = null;
        target.etLiabilitie = null;
        target.repaymentResourceText = null;

        // Each listener captures the fragment, so it is removed before the view reference is
        // dropped. Otherwise a view that outlives this binding could still call onClick on the
        // fragment.
        viewPositiveIdCard.setOnClickListener(null);
        viewPositiveIdCard = null;
        viewIdCardBack.setOnClickListener(null);
        viewIdCardBack = null;
        viewDraftSave.setOnClickListener(null);
        viewDraftSave = null;
        viewSubmitCustomer.setOnClickListener(null);
        viewSubmitCustomer = null;
        viewTvIndustry.setOnClickListener(null);
        viewTvIndustry = null;
        viewApplicationType.setOnClickListener(null);
        viewApplicationType = null;
        viewLoanPeriodLayout.setOnClickListener(null);
        viewLoanPeriodLayout = null;
        viewProfessionalIdentity.setOnClickListener(null);
        viewProfessionalIdentity = null;
        viewLoanUsage.setOnClickListener(null);
        viewLoanUsage = null;
        viewPersonSex.setOnClickListener(null);
        viewPersonSex = null;
        viewDateOfBirth.setOnClickListener(null);
        viewDateOfBirth = null;
        viewValidDate.setOnClickListener(null);
        viewValidDate = null;
        viewPermanentAddress.setOnClickListener(null);
        viewPermanentAddress = null;
        viewEducation.setOnClickListener(null);
        viewEducation = null;
        viewMaritalStatus.setOnClickListener(null);
        viewMaritalStatus = null;
        viewResidentialAddress.setOnClickListener(null);
        viewResidentialAddress = null;
        viewResidentialCategory.setOnClickListener(null);
        viewResidentialCategory = null;
        viewLocalTime.setOnClickListener(null);
        viewLocalTime = null;
        viewInitialResidenceTime.setOnClickListener(null);
        viewInitialResidenceTime = null;
        viewImportCustomerButton.setOnClickListener(null);
        viewImportCustomerButton = null;
        viewRepaymentResource.setOnClickListener(null);
        viewRepaymentResource = null;

        // Done last so the guard above detects a repeated unbind; a failure partway through leaves
        // the target set.
        this.target = null;
    }
}
