/*
 * Binds the two identity images, their two selector buttons and the confirm button of the
 * login-identity layout into a LoginIdentityDialog.ViewHolder. unbind nulls all five fields and
 * then the target, so it works only once per binding.
 */
package com.garnera.ddt.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class LoginIdentityDialog$ViewHolder_ViewBinding<T extends LoginIdentityDialog.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LoginIdentityDialog$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws, naming the field, when an id is missing from the layout or the view is not of
        // the class given. Note that the two selector buttons are also ImageViews.
        target.loanImage = Utils.findRequiredViewAsType(source, R.id.loan_image, "field 'loanImage'", ImageView.class);
        target.loanBtn = Utils.findRequiredViewAsType(source, R.id.loan_btn, "field 'loanBtn'", ImageView.class);
        target.lenderImage = Utils.findRequiredViewAsType(source, R.id.lender_image, "field 'lenderImage'", ImageView.class);
        target.lenderBtn = Utils.findRequiredViewAsType(source, R.id.lender_btn, "field 'lenderBtn'", ImageView.class);
        target.loginIdentityComfirm = Utils.findRequiredViewAsType(source, R.id.login_identity_comfirm, "field 'loginIdentityComfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loanImage = null;
        target.loanBtn = null;
        target.lenderImage = null;
        target.lenderBtn = null;
        target.loginIdentityComfirm = null;

        // Clearing the target last makes a repeat unbind throw at the null check above.
        this.target = null;
    }
}
