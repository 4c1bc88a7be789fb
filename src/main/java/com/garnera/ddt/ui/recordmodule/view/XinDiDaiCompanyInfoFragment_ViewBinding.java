/*
 * Binds the company-info fragment's fields to views under a layout root and sends clicks on
 * fifteen rows to the fragment's single onClick(View). The constructor does every lookup up front,
 * so a missing or wrongly typed view id fails at binding time rather than on first use. Each
 * clickable view is kept in a private field so that unbind can detach its listener. unbind then
 * clears the fragment's view fields and this binding's target, and it may run only once per
 * binding.
 */
package com.garnera.ddt.ui.recordmodule.view;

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
 * T lets the binding serve the fragment or a subclass of it. The fields it writes are assigned
 * directly, so in the fragment they must be visible from this package rather than private.
 */
public class XinDiDaiCompanyInfoFragment_ViewBinding<T extends XinDiDaiCompanyInfoFragment> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind. A null value marks the binding as
     * already released, which unbind checks before doing anything.
     */
    protected T target;

    /**
     * This field and the fourteen like it below hold a clickable row only so that unbind can
     * remove its listener. Nothing else reads them.
     */
    private View viewCompanyAddress;

    private View viewCompanyName;

    private View viewCompanyMobile;

    private View viewCompanyProperty;

    private View viewMonthlyPayDay;

    private View viewMonthlyIncome;

    private View viewTitleLeftCustom;

    private View viewPosition;

    private View viewServiceTime;

    private View viewPaymentMethod;

    private View viewBankStatement;

    private View viewSocialSecurity;

    private View viewCreditReport;

    private View viewDepartment;

    private View viewDraftSave;

    @UiThread
    public XinDiDaiCompanyInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name goes into that error. These twelve assignments are what the
        // fragment reads afterwards.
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
        // One temporary is reused for every clickable row. Each value is copied into its own field
        // before the temporary is overwritten.
        View view;
        // A clickable row is looked up without a cast because only setOnClickListener is needed.
        // The "method 'onClick'" text names the handler in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        viewTitleLeftCustom = view;
        // ButterKnife's debouncing listener ignores repeat clicks that come in quick succession,
        // so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every row forwards to the same target.onClick, so the fragment tells the rows
                // apart by v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_name, "method 'onClick'");
        viewCompanyName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_property, "method 'onClick'");
        viewCompanyProperty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_address, "method 'onClick'");
        viewCompanyAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_mobile, "method 'onClick'");
        viewCompanyMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.position, "method 'onClick'");
        viewPosition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The department row gets a click handler but no matching text field in the fragment. Its
        // displayed value is not bound here.
        view = Utils.findRequiredView(source, R.id.department, "method 'onClick'");
        viewDepartment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_time, "method 'onClick'");
        viewServiceTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monthly_income, "method 'onClick'");
        viewMonthlyIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.monthly_pay_day, "method 'onClick'");
        viewMonthlyPayDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.payment_method, "method 'onClick'");
        viewPaymentMethod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_statement, "method 'onClick'");
        viewBankStatement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.social_security, "method 'onClick'");
        viewSocialSecurity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.credit_report, "method 'onClick'");
        viewCreditReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The draft-save row is bound the same way as the data rows, so saving also goes through
        // target.onClick.
        view = Utils.findRequiredView(source, R.id.draft_save, "method 'onClick'");
        viewDraftSave = view;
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
        T target = this.target;
        // A second unbind call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields stops the fragment from holding views of a layout that has been
        // torn down.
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

        // The anonymous listeners capture target. Removing them before dropping each view
        // reference means no view keeps the fragment reachable.
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;
        viewCompanyName.setOnClickListener(null);
        viewCompanyName = null;
        viewCompanyProperty.setOnClickListener(null);
        viewCompanyProperty = null;
        viewCompanyAddress.setOnClickListener(null);
        viewCompanyAddress = null;
        viewCompanyMobile.setOnClickListener(null);
        viewCompanyMobile = null;
        viewPosition.setOnClickListener(null);
        viewPosition = null;
        viewDepartment.setOnClickListener(null);
        viewDepartment = null;
        viewServiceTime.setOnClickListener(null);
        viewServiceTime = null;
        viewMonthlyIncome.setOnClickListener(null);
        viewMonthlyIncome = null;
        viewMonthlyPayDay.setOnClickListener(null);
        viewMonthlyPayDay = null;
        viewPaymentMethod.setOnClickListener(null);
        viewPaymentMethod = null;
        viewBankStatement.setOnClickListener(null);
        viewBankStatement = null;
        viewSocialSecurity.setOnClickListener(null);
        viewSocialSecurity = null;
        viewCreditReport.setOnClickListener(null);
        viewCreditReport = null;
        viewDraftSave.setOnClickListener(null);
        viewDraftSave = null;

        // Nulling target last makes any later unbind call hit the check above.
        this.target = null;
    }
}
