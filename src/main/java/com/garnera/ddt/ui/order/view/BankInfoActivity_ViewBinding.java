/*
 * Connects BankInfoActivity's view fields and its click handler to the views found under a given
 * root. The constructor looks up each required view by id, casts it to the field's type and stores
 * it in the activity. It also gives seven clickable views a debouncing listener that forwards to
 * onViewClicked, and keeps those seven views so unbind can detach them. unbind clears every field
 * and listener and then drops the target, so a second call throws.
 */
package com.garnera.ddt.ui.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class BankInfoActivity_ViewBinding<T extends BankInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to detect a repeated
     * call.
     */
    protected T target;
    /**
     * These view references exist only so unbind can remove the click listeners set on them.
     */
    private View switchCompatView;
    private View titleLeftView;
    private View openBankView;
    private View bankPlaceView;
    private View repayOpenBankView;
    private View repayBankPlaceView;
    private View saveButtonView;

    @UiThread
    public BankInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this lookup fail, and the description
        // string names the field in that error.
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.bankAccountNameEdit = Utils.findRequiredViewAsType(source, R.id.bank_account_name_edit, "field 'bankAccountNameEdit'", EditText.class);
        target.openBankText = Utils.findRequiredViewAsType(source, R.id.open_bank_text, "field 'openBankText'", TextView.class);
        target.bankAccountEdit = Utils.findRequiredViewAsType(source, R.id.bank_account_edit, "field 'bankAccountEdit'", EditText.class);
        target.bankPlaceText = Utils.findRequiredViewAsType(source, R.id.bank_place_text, "field 'bankPlaceText'", TextView.class);
        target.phoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.phone_number_edit, "field 'phoneNumberEdit'", EditText.class);
        target.bankBranchEdit = Utils.findRequiredViewAsType(source, R.id.bank_branch_edit, "field 'bankBranchEdit'", EditText.class);
        // The switch is both a field and a click source: it is found once, cast for the field,
        // then given the same click forwarding as the buttons.
        View view = Utils.findRequiredView(source, R.id.switch_compat, "field 'switchCompat' and method 'onViewClicked'");
        target.switchCompat = Utils.castView(view, R.id.switch_compat, "field 'switchCompat'", Switch.class);
        switchCompatView = view;
        // The debouncing listener drops rapid repeat clicks and passes the view on; onViewClicked
        // then dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.repayBankAccountNameEdit = Utils.findRequiredViewAsType(source, R.id.repay_bank_account_name_edit, "field 'repayBankAccountNameEdit'", EditText.class);
        target.repayOpenBankText = Utils.findRequiredViewAsType(source, R.id.repay_open_bank_text, "field 'repayOpenBankText'", TextView.class);
        target.repayBankAccountEdit = Utils.findRequiredViewAsType(source, R.id.repay_bank_account_edit, "field 'repayBankAccountEdit'", EditText.class);
        target.repayBankPlaceText = Utils.findRequiredViewAsType(source, R.id.repay_bank_place_text, "field 'repayBankPlaceText'", TextView.class);
        target.repayPhoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.repay_phone_number_edit, "field 'repayPhoneNumberEdit'", EditText.class);
        target.repayBankBranchEdit = Utils.findRequiredViewAsType(source, R.id.repay_bank_branch_edit, "field 'repayBankBranchEdit'", EditText.class);
        target.repaymentInfoLayout = Utils.findRequiredViewAsType(source, R.id.repayment_info_layout, "field 'repaymentInfoLayout'", LinearLayout.class);
        // These clickable views have no field in the activity; only their reference is kept, for
        // unbind.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "method 'onViewClicked'");
        titleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_bank, "method 'onViewClicked'");
        openBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_place, "method 'onViewClicked'");
        bankPlaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.repay_open_bank, "method 'onViewClicked'");
        repayOpenBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.repay_bank_place, "method 'onViewClicked'");
        repayBankPlaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_button, "method 'onViewClicked'");
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled so the activity no longer holds these views after unbinding.
        target.titleTextCustom = null;
        target.bankAccountNameEdit = null;
        target.openBankText = null;
        target.bankAccountEdit = null;
        target.bankPlaceText = null;
        target.phoneNumberEdit = null;
        target.bankBranchEdit = null;
        target.switchCompat = null;
        target.repayBankAccountNameEdit = null;
        target.repayOpenBankText = null;
        target.repayBankAccountEdit = null;
        target.repayBankPlaceText = null;
        target.repayPhoneNumberEdit = null;
        target.repayBankBranchEdit = null;
        target.repaymentInfoLayout = null;

        // Listeners are removed before the references are dropped, so the views can no longer call
        // back into the activity.
        switchCompatView.setOnClickListener(null);
        switchCompatView = null;
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        openBankView.setOnClickListener(null);
        openBankView = null;
        bankPlaceView.setOnClickListener(null);
        bankPlaceView = null;
        repayOpenBankView.setOnClickListener(null);
        repayOpenBankView = null;
        repayBankPlaceView.setOnClickListener(null);
        repayBankPlaceView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;

        // Cleared last; this marks the bindings as released for the check at the top of unbind.
        this.target = null;
    }
}
