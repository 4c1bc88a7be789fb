package com.garnera.ddt.widget.dialog;

import android.content.Context;

import com.garnera.ddt.R;
import com.garnera.ddt.base.DialogView;

/**
 * Prompt with a title, a message, a confirm button and an optional cancel button (none when its
 * text is blank); the buttons report to the {@link PopupCallback}.
 */
public class PopupDialog extends CustomDialog implements DialogView {

    public interface PopupCallback {
        void onConfirm();

        void onCancel();
    }

    private final String title;
    private final String message;
    private final String confirmText;
    private final String cancelText;
    private PopupCallback listener;
    private boolean contentSet;

    public PopupDialog(Context context, String title, String message, String confirmText, String cancelText) {
        super(context, R.style.MyAlertDialog);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public void setListener(PopupCallback listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        if (contentSet) {
            super.show();
        } else {
            // setContent binds the buttons and calls show() again.
            contentSet = true;
            showDialog(title, message, confirmText, cancelText, 0, this);
        }
    }

    @Override
    public void onDialogConfirm(int stateId) {
        if (listener != null) listener.onConfirm();
    }

    @Override
    public void onDialogDismiss(int stateId) {
        if (listener != null) listener.onCancel();
    }
}
