/*
 * Binds the four views of the authentication prompt layout into an AuthenticationDialog.ViewHolder
 * and later releases them. The constructor looks each view up by id under the given root and
 * stores it in the matching holder field. unbind clears those fields and then the held target, so
 * each binding can be released only once.
 */
package com.garnera.ddt.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnera.ddt.R;

public class AuthenticationDialog$ViewHolder_ViewBinding<T extends AuthenticationDialog.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AuthenticationDialog$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // found is not of the requested class.
        target.authenticationDialogClose = Utils.findRequiredViewAsType(source, R.id.authentication_dialog_close, "field 'authenticationDialogClose'", ImageView.class);
        target.authenticationDialogMsg = Utils.findRequiredViewAsType(source, R.id.authentication_dialog_msg, "field 'authenticationDialogMsg'", TextView.class);
        target.authenticationDialogContact = Utils.findRequiredViewAsType(source, R.id.authentication_dialog_contact, "field 'authenticationDialogContact'", TextView.class);
        target.authenticationDialogAuth = Utils.findRequiredViewAsType(source, R.id.authentication_dialog_auth, "field 'authenticationDialogAuth'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.authenticationDialogClose = null;
        target.authenticationDialogMsg = null;
        target.authenticationDialogContact = null;
        target.authenticationDialogAuth = null;

        // Clearing the target last makes any later unbind call fail at the null check above.
        this.target = null;
    }
}
