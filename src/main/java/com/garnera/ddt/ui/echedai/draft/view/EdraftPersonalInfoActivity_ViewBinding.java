/*
 * Connects an activity's on-screen form to its fields and its click handler. The constructor looks
 * up each view by resource id inside a given root view, casts it, and stores it in a field of the
 * target activity. It also attaches a debounced click listener to a set of views, and every one of
 * those listeners forwards to the target's single onClick method. The binder keeps its own
 * references to the clickable views so that unbind can later detach the listeners and clear the
 * activity's fields; unbind may run only once, after construction.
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
 * The type parameter lets a subclass of the activity reuse this binder, because the constructor
 * writes fields and calls onClick through T rather than through one fixed class.
 */
public class EdraftPersonalInfoActivity_ViewBinding<T extends EdraftPersonalInfoActivity> implements Unbinder {
    /**
     * Stays non-null from construction until unbind runs, so unbind uses it to tell a first call
     * from a repeated one.
     */
    protected T target;
    /**
     * These private references exist only so unbind can detach each click listener. Some of these
     * views, such as the title's left button, are never stored on the target, so the activity
     * itself holds no reference that could be used to clear them.
     */
    private View viewPositiveIdCard;
    private View viewIdCardBack;
    private View viewTitleLeftCustom;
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
    private View viewDraftSave;
    private View viewRepaymentResource;

    /**
     * Must run on the main thread because it touches views and installs listeners. The source is
     * the root view to search, usually the activity's content view, and every id below must exist
     * under it.
     */
    @UiThread
    public EdraftPersonalInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused scratch variable for views that serve both as a target field and as a click
        // source, so the lookup happens once and the same instance is cast, stored and given a
        // listener.
        View view;
        // findRequiredViewAsType throws an IllegalStateException carrying the quoted description
        // when the id is missing under source or the view is not of the given class. A layout that
        // lacks any one of these ids therefore makes construction fail before later fields are
        // set.
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.applicationTypeText = Utils.findRequiredViewAsType(source, R.id.application_type_text, "field 'applicationTypeText'", TextView.class);
        target.loanMoneyEdit = Utils.findRequiredViewAsType(source, R.id.loan_money_edit, "field 'loanMoneyEdit'", EditText.class);
        target.loanPeriodText = Utils.findRequiredViewAsType(source, R.id.loan_period_text, "field 'loanPeriodText'", TextView.class);
        target.professionalIdentityText = Utils.findRequiredViewAsType(source, R.id.professional_identity_text, "field 'professionalIdentityText'", TextView.class);
        target.loanUsageText = Utils.findRequiredViewAsType(source, R.id.loan_usage_text, "field 'loanUsageText'", TextView.class);
        // The ID-card image is both a field and a click source. It is found once as a plain View,
        // then cast for the field, so the cast check and the listener apply to the same object.
        view = Utils.findRequiredView(source, R.id.positive_id_card, "field 'positiveIdCard' and method 'onClick'");
        target.positiveIdCard = Utils.castView(view, R.id.positive_id_card, "field 'positiveIdCard'", ImageView.class);
        viewPositiveIdCard = view;
        // A debounced listener ignores a click that arrives before the previous debounced click
        // has been re-enabled on the main thread. Two quick taps, even on two different views
        // bound here, therefore produce one onClick call instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same target.onClick, so the
                // activity has to tell the source apart, for example by v.getId().
                target.onClick(v);
            }
        });
        target.positiveIdCardStatus = Utils.findRequiredViewAsType(source, R.id.positive_id_card_status, "field 'positiveIdCardStatus'", ImageView.class);
        // The back-of-card image follows the same find, cast, store and listen steps as the front
        // image above, and unbind clears both its field and its listener.
        view = Utils.findRequiredView(source, R.id.id_card_back, "field 'idCardBack' and method 'onClick'");
        target.idCardBack = Utils.castView(view, R.id.id_card_back, "field 'idCardBack'", ImageView.class);
        viewIdCardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.idCardBackStatus = Utils.findRequiredViewAsType(source, R.id.id_card_back_status, "field 'idCardBackStatus'", ImageView.class);
        // Views are found by the R.id given, not by the field's name. Renaming a field without
        // updating its id here leaves the lookup unchanged.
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
        target.rentEdit = Utils.findRequiredViewAsType(source, R.id.rent_edit, "field 'rentEdit'", EditText.class);
        // The field rentLayout is filled from the id rent_edit_layout, which shows that field
        // names and ids need not match.
        target.rentLayout = Utils.findRequiredViewAsType(source, R.id.rent_edit_layout, "field 'rentLayout'", LinearLayout.class);
        target.mailAddress = Utils.findRequiredViewAsType(source, R.id.mail_address, "field 'mailAddress'", EditText.class);
        target.qqNumber = Utils.findRequiredViewAsType(source, R.id.qq_number, "field 'qqNumber'", EditText.class);
        target.localTimeText = Utils.findRequiredViewAsType(source, R.id.local_time_text, "field 'localTimeText'", TextView.class);
        target.initialResidenceTimeText = Utils.findRequiredViewAsType(source, R.id.initial_residence_time_text, "field 'initialResidenceTimeText'", TextView.class);
        target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
        target.headUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'headUserinfoLayout'", RelativeLayout.class);
        target.repaymentResourceText = Utils.findRequiredViewAsType(source, R.id.repayment_resource_text, "field 'repaymentResourceText'", TextView.class);
        // From here on, each view only receives a listener and gets no target field. Only this
        // binder keeps a reference, and that reference is what allows unbind to detach the
        // listener.
        viewTitleLeftCustom = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        viewTitleLeftCustom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewApplicationType = Utils.findRequiredView(source, R.id.application_type, "method 'onClick'");
        viewApplicationType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
        // The save control is bound like the pickers around it, so a save tap also goes through
        // the shared debounce and the single onClick.
        viewDraftSave = Utils.findRequiredView(source, R.id.draft_save, "method 'onClick'");
        viewDraftSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last listener bound. If a new clickable view is added, it needs a private field above, a
        // block like this one, and a matching pair of lines in unbind, or its listener will
        // outlive the binding.
        viewRepaymentResource = Utils.findRequiredView(source, R.id.repayment_resource, "method 'onClick'");
        viewRepaymentResource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Subclasses that override this must call super, because only this method clears the fields
     * and listeners set up by the constructor.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying the target to a local lets the null check and the field clearing work on one
        // value, even though this.target is set to null at the end.
        T target = this.target;
        // A second call finds target already null and throws rather than clearing nothing in
        // silence, so callers must make sure they unbind only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's view fields removes its references to the view tree. Any code
        // that runs after unbind and reads these fields will see null.
        target.titleTextCustom = null;
        target.applicationTypeText = null;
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
        target.rentEdit = null;
        target.rentLayout = null;
        target.mailAddress = null;
        target.qqNumber = null;
        target.localTimeText = null;
        target.initialResidenceTimeText = null;
        target.user_info = null;
        target.headUserinfoLayout = null;
        target.repaymentResourceText = null;

        // Each clickable view loses its listener before its reference is dropped. Otherwise a view
        // that is still attached could call onClick on a target whose fields are already null.
        viewPositiveIdCard.setOnClickListener(null);
        viewPositiveIdCard = null;
        viewIdCardBack.setOnClickListener(null);
        viewIdCardBack = null;
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;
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
        viewDraftSave.setOnClickListener(null);
        viewDraftSave = null;
        viewRepaymentResource.setOnClickListener(null);
        viewRepaymentResource = null;

        // Cleared last, after all the work that needs the target, so the null check at the top of
        // a later call can detect that unbinding has already finished.
        this.target = null;
    }
}
