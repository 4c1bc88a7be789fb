/*
 * Connects CustomerCompanyActivity's bound fields and its click handler to the views under a given
 * root. The constructor looks up each view by id, assigns the twelve form views to the activity's
 * fields, and gives nine clickable views a debounced listener that forwards to onViewClicked.
 * unbind reverses this by nulling the activity's fields and detaching the listeners, and can
 * succeed only once per instance.
 */
package com.garnera.ddt.ui.publicmodel.view.customerManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * T is the activity type; target is held until unbind so that both the forwarding listeners and
 * the clean-up reach the same instance.
 */
public class CustomerCompanyActivity_ViewBinding<T extends CustomerCompanyActivity> implements Unbinder {
    protected T target;
    private View titleLeftCustomView;
    private View companyNameView;
    private View companyTypeView;
    private View companyAddrstrView;
    private View companyDepartmentView;
    private View companyJobView;
    private View companyJoinDateView;
    private View paymentMethodView;
    private View customerSaveView;

    /**
     * Lookups use the "required" helpers, so a missing id or a wrong view type in the layout fails
     * here, naming the field or method in the message, rather than surfacing later as a null.
     */
    @UiThread
    public CustomerCompanyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Writes straight into the activity's fields, which therefore have to be visible from this
        // package rather than private.
        target.mTitleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'mTitleTextCustom'", TextView.class);
        target.mCompanyNameText = Utils.findRequiredViewAsType(source, R.id.company_name_text, "field 'mCompanyNameText'", TextView.class);
        target.mCompanyTypeText = Utils.findRequiredViewAsType(source, R.id.companyType_text, "field 'mCompanyTypeText'", TextView.class);
        target.mCompanyAddrstrText = Utils.findRequiredViewAsType(source, R.id.company_addrstr_text, "field 'mCompanyAddrstrText'", TextView.class);
        target.mCompanyPhoneEdit = Utils.findRequiredViewAsType(source, R.id.company_phone_edit, "field 'mCompanyPhoneEdit'", EditText.class);
        target.mWorkingYearsEdit = Utils.findRequiredViewAsType(source, R.id.workingYears_edit, "field 'mWorkingYearsEdit'", EditText.class);
        target.mCompanyDepartmentText = Utils.findRequiredViewAsType(source, R.id.companyDepartment_text, "field 'mCompanyDepartmentText'", TextView.class);
        target.mCompanyJobText = Utils.findRequiredViewAsType(source, R.id.companyJob_text, "field 'mCompanyJobText'", TextView.class);
        target.mCompanyJoinDateText = Utils.findRequiredViewAsType(source, R.id.companyJoinDate_text, "field 'mCompanyJoinDateText'", TextView.class);
        target.mCompanySalaryEdit = Utils.findRequiredViewAsType(source, R.id.companySalary_edit, "field 'mCompanySalaryEdit'", EditText.class);
        target.mPaymentMethodText = Utils.findRequiredViewAsType(source, R.id.payment_method_text, "field 'mPaymentMethodText'", TextView.class);
        target.mSocialSecurityNoEdit = Utils.findRequiredViewAsType(source, R.id.socialSecurityNo_edit, "field 'mSocialSecurityNoEdit'", EditText.class);
        // One local is reused for each clickable id; its value is copied into the matching field
        // before the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
        titleLeftCustomView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself; onViewClicked tells the nine sources apart by
                // getId().
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_name, "method 'onViewClicked'");
        companyNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.companyType, "method 'onViewClicked'");
        companyTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_addrstr, "method 'onViewClicked'");
        companyAddrstrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.companyDepartment, "method 'onViewClicked'");
        companyDepartmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.companyJob, "method 'onViewClicked'");
        companyJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.companyJoinDate, "method 'onViewClicked'");
        companyJoinDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.payment_method, "method 'onViewClicked'");
        paymentMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The save button goes through the same path, and onViewClicked sends it to submitForm.
        view = Utils.findRequiredView(source, R.id.customer_save, "method 'onViewClicked'");
        customerSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases everything the constructor set up; a second call finds target null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the activity's view fields drops its references to the view tree, so any
            // later use of them in the activity would meet null.
            target.mTitleTextCustom = null;
            target.mCompanyNameText = null;
            target.mCompanyTypeText = null;
            target.mCompanyAddrstrText = null;
            target.mCompanyPhoneEdit = null;
            target.mWorkingYearsEdit = null;
            target.mCompanyDepartmentText = null;
            target.mCompanyJobText = null;
            target.mCompanyJoinDateText = null;
            target.mCompanySalaryEdit = null;
            target.mPaymentMethodText = null;
            target.mSocialSecurityNoEdit = null;
            // Each listener is removed before its reference is dropped, so the views stop pointing
            // back at the activity through the forwarding listeners.
            titleLeftCustomView.setOnClickListener(null);
            titleLeftCustomView = null;
            companyNameView.setOnClickListener(null);
            companyNameView = null;
            companyTypeView.setOnClickListener(null);
            companyTypeView = null;
            companyAddrstrView.setOnClickListener(null);
            companyAddrstrView = null;
            companyDepartmentView.setOnClickListener(null);
            companyDepartmentView = null;
            companyJobView.setOnClickListener(null);
            companyJobView = null;
            companyJoinDateView.setOnClickListener(null);
            companyJoinDateView = null;
            paymentMethodView.setOnClickListener(null);
            paymentMethodView = null;
            customerSaveView.setOnClickListener(null);
            customerSaveView = null;
            // Cleared last; this null is what makes a repeated unbind throw.
            this.target = null;
        }
    }
}
