/*
 * Callback contract for dialogs: they report confirm and dismiss together with the state id they
 * were shown with.
 */
package com.garnera.ddt.base;

public interface DialogView {

    int STATE_READY = 1;

    /**
     * stateId is the id the dialog was shown with; BaseActivity uses LOGIN_DIALOG_ID here.
     */
    void onDialogConfirm(int stateId);

    void onDialogDismiss(int stateId);

}
