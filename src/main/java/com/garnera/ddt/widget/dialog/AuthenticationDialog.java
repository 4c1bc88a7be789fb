/*
 * Shows a fixed-layout authentication prompt with a message line and three tappable views. init
 * inflates the layout once, keeps a ViewHolder of its views, remembers the layout's own message
 * text and sizes the window. showDialog then sets the message, wires the views to the caller's
 * DialogView and shows the dialog. Back key and outside touches are disabled, so only the close,
 * contact and auth views dismiss it.
 */
package com.garnera.ddt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.util.AppUtils;

/**
 * Describe: 认证提示弹出框
 */
public class AuthenticationDialog extends Dialog {
    private ViewHolder viewHolder;
    private Context context;
    /**
     * The layout's initial message, saved before any call changes it, so a blank title restores it
     * even after an earlier call set a custom one.
     */
    private CharSequence defaultMsg;

    static class ViewHolder {
        @BindView(R.id.authentication_dialog_close)
        ImageView authenticationDialogClose;
        @BindView(R.id.authentication_dialog_msg)
        TextView authenticationDialogMsg;
        @BindView(R.id.authentication_dialog_contact)
        TextView authenticationDialogContact;
        @BindView(R.id.authentication_dialog_auth)
        TextView authenticationDialogAuth;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public AuthenticationDialog(Context context) {
        super(context);
        init(context);
    }

    public AuthenticationDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_authentication, null);
        viewHolder = new ViewHolder(view);
        defaultMsg = viewHolder.authenticationDialogMsg.getText();
        setContentView(view);
        // The view was inflated with no parent, so it only has layout params once setContentView
        // has attached it; reading them earlier would give null.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The width is 80% of the screen, truncated: a 1080 px screen gives 864 px.
        params.width = (int) (AppUtils.getScreenWidth() * 0.8);
        view.setLayoutParams(params);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Each call replaces all three click listeners, so only the latest listener gets callbacks.
     */
    public void showDialog(String title, final DialogView listener) {
        if (!AppUtils.isBlank(title)) {
            viewHolder.authenticationDialogMsg.setText(title);
        } else {
            viewHolder.authenticationDialogMsg.setText(defaultMsg);
        }
        viewHolder.authenticationDialogContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Contact and auth both dismiss first and report request code 1, through
                // onDialogConfirm and onDialogDismiss respectively.
                listener.onDialogConfirm(1);
            }
        });
        viewHolder.authenticationDialogAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onDialogDismiss(1);
            }
        });
        viewHolder.authenticationDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses; the listener is not told.
                dismiss();
            }
        });
        show();
    }

    /**
     * Skips super.show while already visible, so calling showDialog on an open dialog only
     * refreshes its text and listeners.
     */
    @Override
    public void show() {
        if (!isShowing())
            super.show();
    }
}
