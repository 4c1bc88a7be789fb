/*
 * Binds the fragment's annotated view fields and its onClick handler to views in the inflated
 * layout, then releases them. The constructor looks up each required view by id, assigns twelve
 * fragment fields, and gives fifteen clickable views a listener that forwards to the fragment's
 * onClick. unbind undoes this in reverse: it clears the fragment's fields, detaches every listener
 * and drops its own references. The object can be unbound only once; a second call throws.
 */
package com.garnera.ddt.ui.cheyidainew.view;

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

public class CheYiDaiCompanyInfoFragment_ViewBinding<T extends CheYiDaiCompanyInfoFragment> implements Unbinder {
    /**
     * Held until unbind sets it to null; that null is what makes a later unbind call throw.
     */
    protected T target;

    /**
     * Clickable views are kept so unbind can detach their listeners; the fragment has no fields
     * for them.
     */
    private View titleLeftCustomView;
    private View companyNameView;
    private View companyPropertyView;
    private View companyAddressView;
    private View companyMobileView;
    private View positionView;
    private View departmentView;
    private View serviceTimeView;
    private View monthlyIncomeView;
    private View monthlyPayDayView;
    private View paymentMethodView;
    private View bankStatementView;
    private View socialSecurityView;
    private View creditReportView;
    private View draftSaveView;

    /**
     * Must run on the UI thread, and before the fragment's lifecycle methods such as initParams
     * touch the bound fields.
     */
    @UiThread
    public CheYiDaiCompanyInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted field name goes into that error message.
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.companyNameText = Utils.findRequiredViewAsType(source, R.id.company_name_text, "field 'companyNameText'", TextView.class);
        target.companyPropertyText = Utils.findRequiredViewAsType(source, R.id.company_property_text, "field 'companyPropertyText'", TextView.class);
        target.companyAddressText = Utils.findRequiredViewAsType(source, R.id.company_address_text, "field 'companyAddressText'", TextView.class);
        target.companyMobileEdit = Utils.findRequiredViewAsType(source, R.id.company_mobile_edit, "field 'companyMobileEdit'", EditText.class);
        target.positionText = Utils.findRequiredViewAsType(source, R.id.position_text, "field 'positionText'", TextView.class);
        target.serviceTimeText = Utils.findRequiredViewAsType(source, R.id.service_time_text, "field 'serviceTimeText'", TextView.class);
        target.monthlyIncomeEdit = Utils.findRequiredViewAsType(source, R.id.monthly_income_edit, "field 'monthlyIncomeEdit'", EditText.class);
        target.monthlyPayDayText = Utils.findRequiredViewAsType(source, R.id.monthly_pay_day_text, "field 'monthlyPayDayText'", TextView.class);
        target.paymentMethodText = Utils.findRequiredViewAsType(source, R.id.payment_method_text, "field 'paymentMethodText'", TextView.class);
        target.user_info = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'user_info'", TextView.class);
        target.head_userinfo_layout = Utils.findRequiredViewAsType(source, R.id.head_userinfo_layout, "field 'head_userinfo_layout'", RelativeLayout.class);
        // DebouncingOnClickListener filters rapid repeated taps, so a double tap does not open two
        // screens or send two saves.
        titleLeftCustomView = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        titleLeftCustomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Each remaining listener forwards the clicked view to the single onClick, which branches
        // on its id; a view listed here needs a matching id in the fragment's annotation to be
        // handled.
        companyNameView = Utils.findRequiredView(source, R.id.company_name, "method 'onClick'");
        companyNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        companyPropertyView = Utils.findRequiredView(source, R.id.company_property, "method 'onClick'");
        companyPropertyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        companyAddressView = Utils.findRequiredView(source, R.id.company_address, "method 'onClick'");
        companyAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        companyMobileView = Utils.findRequiredView(source, R.id.company_mobile, "method 'onClick'");
        companyMobileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        positionView = Utils.findRequiredView(source, R.id.position, "method 'onClick'");
        positionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        departmentView = Utils.findRequiredView(source, R.id.department, "method 'onClick'");
        departmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        serviceTimeView = Utils.findRequiredView(source, R.id.service_time, "method 'onClick'");
        serviceTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        monthlyIncomeView = Utils.findRequiredView(source, R.id.monthly_income, "method 'onClick'");
        monthlyIncomeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        monthlyPayDayView = Utils.findRequiredView(source, R.id.monthly_pay_day, "method 'onClick'");
        monthlyPayDayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        paymentMethodView = Utils.findRequiredView(source, R.id.payment_method, "method 'onClick'");
        paymentMethodView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        bankStatementView = Utils.findRequiredView(source, R.id.bank_statement, "method 'onClick'");
        bankStatementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        socialSecurityView = Utils.findRequiredView(source, R.id.social_security, "method 'onClick'");
        socialSecurityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        creditReportView = Utils.findRequiredView(source, R.id.credit_report, "method 'onClick'");
        creditReportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        draftSaveView = Utils.findRequiredView(source, R.id.draft_save, "method 'onClick'");
        draftSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * Releases the bindings when the fragment's view is torn down; subclasses overriding it must
     * call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fragment's view fields stops it from holding destroyed views; any use of
        // these fields afterwards gets a null reference.
        target.titleTextCustom = null;
        target.companyNameText = null;
        target.companyPropertyText = null;
        target.companyAddressText = null;
        target.companyMobileEdit = null;
        target.positionText = null;
        target.serviceTimeText = null;
        target.monthlyIncomeEdit = null;
        target.monthlyPayDayText = null;
        target.paymentMethodText = null;

        target.user_info = null;
        target.head_userinfo_layout = null;


        // Each listener is removed before its reference is dropped, so the views can no longer
        // call back into the fragment.
        titleLeftCustomView.setOnClickListener(null);
        titleLeftCustomView = null;
        companyNameView.setOnClickListener(null);
        companyNameView = null;
        companyPropertyView.setOnClickListener(null);
        companyPropertyView = null;
        companyAddressView.setOnClickListener(null);
        companyAddressView = null;
        companyMobileView.setOnClickListener(null);
        companyMobileView = null;
        positionView.setOnClickListener(null);
        positionView = null;
        departmentView.setOnClickListener(null);
        departmentView = null;
        serviceTimeView.setOnClickListener(null);
        serviceTimeView = null;
        monthlyIncomeView.setOnClickListener(null);
        monthlyIncomeView = null;
        monthlyPayDayView.setOnClickListener(null);
        monthlyPayDayView = null;
        paymentMethodView.setOnClickListener(null);
        paymentMethodView = null;
        bankStatementView.setOnClickListener(null);
        bankStatementView = null;
        socialSecurityView.setOnClickListener(null);
        socialSecurityView = null;
        creditReportView.setOnClickListener(null);
        creditReportView = null;
        draftSaveView.setOnClickListener(null);
        draftSaveView = null;

        // Marks the binding as cleared for the guard at the top of this method.
        this.target = null;
    }
}
