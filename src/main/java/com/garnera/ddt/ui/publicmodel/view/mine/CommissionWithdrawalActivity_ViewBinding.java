/*
 * Connects CommissionWithdrawalActivity to its layout: each view is found by id, cast to the
 * field's type and stored on the activity, and five clickable views forward taps to onClick2
 * through debouncing listeners. Those five views are kept in fields so unbind can detach their
 * listeners; unbind also nulls every bound field and the target, so it works only once.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;
import com.garnera.ddt.widget.ClearEditText;

public class CommissionWithdrawalActivity_ViewBinding<T extends CommissionWithdrawalActivity> implements Unbinder {
    /**
     * Cleared by unbind; a second unbind sees null and throws.
     */
    protected T target;

    /**
     * Held only so unbind can remove this view's click listener.
     */
    private View viewTitleLeftCustom;

    private View viewBankClickLayout;

    private View viewNextBtn;

    private View viewInputPhoneNotice;

    private View viewWithdrawalsBtn;

    @UiThread
    public CommissionWithdrawalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Click targets are looked up once, then both cast into the field and given the forwarding
        // listener.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick2'");
        target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
        viewTitleLeftCustom = view;
        // DebouncingOnClickListener drops taps that arrive right after one already being handled,
        // so rapid double taps on submit call onClick2 once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick2(v);
            }
        });
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.titleRightCustom = Utils.findRequiredViewAsType(source, R.id.title_right_custom, "field 'titleRightCustom'", TextView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", ClearEditText.class);
        target.inputCardno = Utils.findRequiredViewAsType(source, R.id.input_cardno, "field 'inputCardno'", ClearEditText.class);
        target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
        target.bankNameHint = Utils.findRequiredViewAsType(source, R.id.bank_name_hint, "field 'bankNameHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bank_click_layout, "field 'bankClickLayout' and method 'onClick2'");
        target.bankClickLayout = Utils.castView(view, R.id.bank_click_layout, "field 'bankClickLayout'", LinearLayout.class);
        viewBankClickLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick2(v);
            }
        });
        target.inputMoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'inputMoney'", ClearEditText.class);
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick2'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
        viewNextBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick2(v);
            }
        });
        target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.input_phone_notice, "field 'inputPhoneNotice' and method 'onClick2'");
        target.inputPhoneNotice = Utils.castView(view, R.id.input_phone_notice, "field 'inputPhoneNotice'", ImageView.class);
        viewInputPhoneNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick2(v);
            }
        });
        target.activityCommissionWithdrawal = Utils.findRequiredViewAsType(source, R.id.activity_commission_withdrawal, "field 'activityCommissionWithdrawal'", LinearLayout.class);
        // withdrawals_btn has no field on the activity; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.withdrawals_btn, "method 'onClick2'");
        viewWithdrawalsBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick2(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, which would otherwise detach listeners from
        // already-cleared references.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.titleLeftCustom = null;
        target.titleTextCustom = null;
        target.titleRightCustom = null;
        target.titlebar = null;
        target.inputName = null;
        target.inputCardno = null;
        target.bankNameTv = null;
        target.bankNameHint = null;
        target.bankClickLayout = null;
        target.inputMoney = null;
        target.inputPhone = null;
        target.nextBtn = null;
        target.totalMoney = null;
        target.inputPhoneNotice = null;
        target.activityCommissionWithdrawal = null;

        // Listeners are removed before the references are dropped so the views no longer point
        // back at the activity.
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;
        viewBankClickLayout.setOnClickListener(null);
        viewBankClickLayout = null;
        viewNextBtn.setOnClickListener(null);
        viewNextBtn = null;
        viewInputPhoneNotice.setOnClickListener(null);
        viewInputPhoneNotice = null;
        viewWithdrawalsBtn.setOnClickListener(null);
        viewWithdrawalsBtn = null;

        // Set last, after every field and listener is cleared, so the null check above marks a
        // finished unbind.
        this.target = null;
    }
}
