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

/**
 * Binds the fragment's view fields and click handlers, and releases them in unbind.
 */
public class CheYiDaiCompanyInfoFragment_ViewBinding<T extends CheYiDaiCompanyInfoFragment> implements Unbinder {
    protected T target;

    /**
     * Each field holds one clickable view so that unbind can detach its listener.
     */
    private View view2131298046;
    private View view2131296570;
    private View view2131296576;
    private View view2131296563;
    private View view2131296568;
    private View view2131297672;
    private View view2131296711;
    private View view2131297891;
    private View view2131297456;
    private View view2131297458;
    private View view2131297614;
    private View view2131296367;
    private View view2131297927;
    private View view2131296653;
    private View view2131296753;

    /**
     * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw if the layout
     * lacks an id or the view has another type, so every id here must exist in the fragment's
     * layout.
     */
    @UiThread
    public CheYiDaiCompanyInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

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
        // All fifteen clickable views go to the single target.onClick, which dispatches by id.
        // This list must match the @OnClick annotation.
        view2131298046 = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onClick'");
        // DebouncingOnClickListener ignores a further click until the pending one has been
        // handled, so a quick double tap does not open two screens or dialogs.
        view2131298046.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296570 = Utils.findRequiredView(source, R.id.company_name, "method 'onClick'");
        view2131296570.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296576 = Utils.findRequiredView(source, R.id.company_property, "method 'onClick'");
        view2131296576.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296563 = Utils.findRequiredView(source, R.id.company_address, "method 'onClick'");
        view2131296563.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296568 = Utils.findRequiredView(source, R.id.company_mobile, "method 'onClick'");
        view2131296568.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131297672 = Utils.findRequiredView(source, R.id.position, "method 'onClick'");
        view2131297672.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296711 = Utils.findRequiredView(source, R.id.department, "method 'onClick'");
        view2131296711.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131297891 = Utils.findRequiredView(source, R.id.service_time, "method 'onClick'");
        view2131297891.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131297456 = Utils.findRequiredView(source, R.id.monthly_income, "method 'onClick'");
        view2131297456.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131297458 = Utils.findRequiredView(source, R.id.monthly_pay_day, "method 'onClick'");
        view2131297458.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131297614 = Utils.findRequiredView(source, R.id.payment_method, "method 'onClick'");
        view2131297614.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296367 = Utils.findRequiredView(source, R.id.bank_statement, "method 'onClick'");
        view2131296367.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131297927 = Utils.findRequiredView(source, R.id.social_security, "method 'onClick'");
        view2131297927.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296653 = Utils.findRequiredView(source, R.id.credit_report, "method 'onClick'");
        view2131296653.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131296753 = Utils.findRequiredView(source, R.id.draft_save, "method 'onClick'");
        view2131296753.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * Clears every binding. A second call throws, because target is already null by then.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fragment's view fields are set to null so it holds no views after unbinding.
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


        // Each listener is removed before its reference is dropped, so the view no longer calls
        // back into the fragment.
        view2131298046.setOnClickListener(null);
        view2131298046 = null;
        view2131296570.setOnClickListener(null);
        view2131296570 = null;
        view2131296576.setOnClickListener(null);
        view2131296576 = null;
        view2131296563.setOnClickListener(null);
        view2131296563 = null;
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
        view2131297672.setOnClickListener(null);
        view2131297672 = null;
        view2131296711.setOnClickListener(null);
        view2131296711 = null;
        view2131297891.setOnClickListener(null);
        view2131297891 = null;
        view2131297456.setOnClickListener(null);
        view2131297456 = null;
        view2131297458.setOnClickListener(null);
        view2131297458 = null;
        view2131297614.setOnClickListener(null);
        view2131297614 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
        view2131297927.setOnClickListener(null);
        view2131297927 = null;
        view2131296653.setOnClickListener(null);
        view2131296653 = null;
        view2131296753.setOnClickListener(null);
        view2131296753 = null;

        // Setting target to null last makes the null check above catch a repeated unbind.
        this.target = null;
    }
}
