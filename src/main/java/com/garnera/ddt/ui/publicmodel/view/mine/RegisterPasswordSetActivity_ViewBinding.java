/*
 * Connects RegisterPasswordSetActivity's fields and click handler to views in its inflated layout.
 * The constructor looks up each required view and casts it to the field's type. For the six
 * clickable ids it also installs a debouncing listener that forwards to target.onClick. unbind
 * reverses all of this by clearing fields and listeners, and it can run only once per binding.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class RegisterPasswordSetActivity_ViewBinding<T extends RegisterPasswordSetActivity> implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Clickable views are kept here, apart from target's fields, so unbind can still remove their
     * listeners after the fields are nulled.
     */
    private View viewTitleLeftCustom;
    private View viewRegisterPasswordCommit;
    private View viewRegisterAgreement;
    private View viewPasswordVisible;
    private View viewLoanBtn;
    private View viewLenderBtn;

    @UiThread
    public RegisterPasswordSetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.title_left_custom, "field 'titleLeftCustom' and method 'onClick'");
        // castView fails with the same description if the view found is not a TextView.
        target.titleLeftCustom = Utils.castView(view, R.id.title_left_custom, "field 'titleLeftCustom'", TextView.class);
        viewTitleLeftCustom = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a
        // quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that are only read, never clicked, are looked up and cast in one step.
        target.titleTextCustom = Utils.findRequiredViewAsType(source, R.id.title_text_custom, "field 'titleTextCustom'", TextView.class);
        target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
        target.recommendPhone = Utils.findRequiredViewAsType(source, R.id.recommend_phone, "field 'recommendPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_password_commit, "field 'registerPasswordCommit' and method 'onClick'");
        target.registerPasswordCommit = Utils.castView(view, R.id.register_password_commit, "field 'registerPasswordCommit'", Button.class);
        viewRegisterPasswordCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_agreement, "field 'registerAgreement' and method 'onClick'");
        target.registerAgreement = Utils.castView(view, R.id.register_agreement, "field 'registerAgreement'", TextView.class);
        viewRegisterAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.password_visible, "field 'passwordVisible' and method 'onClick'");
        target.passwordVisible = Utils.castView(view, R.id.password_visible, "field 'passwordVisible'", ImageView.class);
        viewPasswordVisible = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.loanImage = Utils.findRequiredViewAsType(source, R.id.loan_image, "field 'loanImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.loan_btn, "field 'loanBtn' and method 'onClick'");
        target.loanBtn = Utils.castView(view, R.id.loan_btn, "field 'loanBtn'", ImageView.class);
        viewLoanBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lenderImage = Utils.findRequiredViewAsType(source, R.id.lender_image, "field 'lenderImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lender_btn, "field 'lenderBtn' and method 'onClick'");
        target.lenderBtn = Utils.castView(view, R.id.lender_btn, "field 'lenderBtn'", ImageView.class);
        viewLenderBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // All twelve fields are required, so a layout lacking any of them fails here at bind time
        // instead of later in onClick.
        target.identitySelectView = Utils.findRequiredViewAsType(source, R.id.identity_select_view, "field 'identitySelectView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local first lets the null check reject a second unbind with
        // IllegalStateException.
        RegisterPasswordSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared so the activity no longer holds its views once unbound.
        target.titleLeftCustom = null;
        target.titleTextCustom = null;
        target.registerPassword = null;
        target.recommendPhone = null;
        target.registerPasswordCommit = null;
        target.registerAgreement = null;
        target.passwordVisible = null;
        target.loanImage = null;
        target.loanBtn = null;
        target.lenderImage = null;
        target.lenderBtn = null;
        target.identitySelectView = null;

        // Listeners are removed through the saved views because the fields are already null; this
        // also drops the anonymous listeners' references to target.
        viewTitleLeftCustom.setOnClickListener(null);
        viewTitleLeftCustom = null;
        viewRegisterPasswordCommit.setOnClickListener(null);
        viewRegisterPasswordCommit = null;
        viewRegisterAgreement.setOnClickListener(null);
        viewRegisterAgreement = null;
        viewPasswordVisible.setOnClickListener(null);
        viewPasswordVisible = null;
        viewLoanBtn.setOnClickListener(null);
        viewLoanBtn = null;
        viewLenderBtn.setOnClickListener(null);
        viewLenderBtn = null;

        // Clearing target last marks the binding as used up.
        this.target = null;
    }
}
