/*
 * Connects EProfessionalInfoFragment's annotated fields and click handler to the views of an
 * inflated layout, and undoes that connection later. The constructor looks up each required view
 * in source, stores it in the target's matching field, and for the nine clickable ids keeps the
 * view and sends its clicks through a DebouncingOnClickListener to target.onClick. unbind clears
 * the target's fields, removes those listeners and drops its own references, and can succeed only
 * once per instance.
 */
package com.garnera.ddt.ui.echedai.examine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

/**
 * Keeps the nine clickable views in its own fields. pre_step and next_step are also target fields,
 * while the other seven rows are bound only for their click listeners.
 */
public class EProfessionalInfoFragment_ViewBinding<T extends EProfessionalInfoFragment> implements Unbinder {
    /**
     * Becomes null at the end of unbind, and that null is what the repeat-call check in unbind
     * tests.
     */
    protected T target;

    private View preStepView;

    private View nextStepView;

    private View bankStatementView;

    private View companyNameView;

    private View workCertificateView;

    private View companyAddressView;

    private View departmentView;

    private View positionView;

    private View paymentMethodView;

    @UiThread
    public EProfessionalInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The form's text and edit fields are bound by id and checked against their declared type
        // here, so a layout mismatch shows up on inflation rather than on first use.
        target.companyNameText = Utils.findRequiredViewAsType(source, R.id.company_name_text, "field 'companyNameText'", TextView.class);
        target.companyAddressText = Utils.findRequiredViewAsType(source, R.id.company_address_text, "field 'companyAddressText'", TextView.class);
        target.companyMobileEdit = Utils.findRequiredViewAsType(source, R.id.company_mobile_edit, "field 'companyMobileEdit'", EditText.class);
        target.workingYearsEdit = Utils.findRequiredViewAsType(source, R.id.working_years_edit, "field 'workingYearsEdit'", EditText.class);
        target.departmentText = Utils.findRequiredViewAsType(source, R.id.department_text, "field 'departmentText'", TextView.class);
        target.positionText = Utils.findRequiredViewAsType(source, R.id.position_text, "field 'positionText'", TextView.class);
        target.monthlyIncomeEdit = Utils.findRequiredViewAsType(source, R.id.monthly_income_edit, "field 'monthlyIncomeEdit'", EditText.class);
        target.paymentMethodText = Utils.findRequiredViewAsType(source, R.id.payment_method_text, "field 'paymentMethodText'", TextView.class);
        target.workCertificateText = Utils.findRequiredViewAsType(source, R.id.work_certificate_text, "field 'workCertificateText'", TextView.class);
        target.socialSecurityAccountEdit = Utils.findRequiredViewAsType(source, R.id.social_security_account_edit, "field 'socialSecurityAccountEdit'", EditText.class);
        target.bankStatementText = Utils.findRequiredViewAsType(source, R.id.bank_statement_text, "field 'bankStatementText'", TextView.class);

        // pre_step and next_step are looked up once and serve as both the field and the click
        // source; castView checks that the view found is a TextView.
        view = Utils.findRequiredView(source, R.id.pre_step, "field 'pre_step' and method 'onClick'");
        target.pre_step = Utils.castView(view, R.id.pre_step, "field 'pre_step'", TextView.class);
        preStepView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts one child
        // screen or one save instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onClick'");
        target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The header fields are bound with the form so that initParams can fill in the name and
        // hide the layout.
        target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
        target.headUserinfoLayout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'headUserinfoLayout'", RelativeLayout.class);

        // The remaining rows have no field in the fragment; only the view is kept here so unbind
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.company_name, "method 'onClick'");
        companyNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.company_address, "method 'onClick'");
        companyAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.department, "method 'onClick'");
        departmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.position, "method 'onClick'");
        positionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.payment_method, "method 'onClick'");
        paymentMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.work_certificate, "method 'onClick'");
        workCertificateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bank_statement, "method 'onClick'");
        bankStatementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Calling this a second time throws IllegalStateException because target is cleared at the end
     * of the first call.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the fragment from holding on to views after its layout is
        // gone.
        target.companyNameText = null;
        target.companyAddressText = null;
        target.companyMobileEdit = null;
        target.workingYearsEdit = null;
        target.departmentText = null;
        target.positionText = null;
        target.monthlyIncomeEdit = null;
        target.paymentMethodText = null;
        target.workCertificateText = null;
        target.socialSecurityAccountEdit = null;
        target.bankStatementText = null;
        target.pre_step = null;
        target.nextStep = null;
        target.user_info = null;
        target.headUserinfoLayout = null;

        // Removing each listener stops the views from calling onClick on a fragment whose bindings
        // are gone.
        preStepView.setOnClickListener(null);
        preStepView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        companyNameView.setOnClickListener(null);
        companyNameView = null;
        companyAddressView.setOnClickListener(null);
        companyAddressView = null;
        departmentView.setOnClickListener(null);
        departmentView = null;
        positionView.setOnClickListener(null);
        positionView = null;
        paymentMethodView.setOnClickListener(null);
        paymentMethodView = null;
        workCertificateView.setOnClickListener(null);
        workCertificateView = null;
        bankStatementView.setOnClickListener(null);
        bankStatementView = null;

        // Cleared last, so the check at the top of unbind catches any later call.
        this.target = null;
    }
}
