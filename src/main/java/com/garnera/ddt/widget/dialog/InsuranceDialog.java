package com.garnera.ddt.widget.dialog;

import android.content.Context;

import com.garnera.ddt.base.DialogView;

/**
 * Shows a description text (for example the insurance terms) with one "知道了" button, which
 * reports onDialogConfirm with the given tag.
 */
public class InsuranceDialog extends ComfirmDialog {

    public InsuranceDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCancelable(true);
    }

    public void showDescription(int tag, String description, DialogView dialogView) {
        setContent("", description, "知道了", tag, dialogView);
    }
}
