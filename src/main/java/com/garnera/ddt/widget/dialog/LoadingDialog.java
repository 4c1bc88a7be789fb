/*
 * Builds its content in code: a vertical, centred column with a spinner and a white notice text
 * under it. The notice starts hidden, and showNotice sets or hides it.
 */
package com.garnera.ddt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog: a spinner with an optional notice line under it.
 */
public class LoadingDialog extends Dialog {

    private final TextView noticeView;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 16 dp of padding on every side, converted with the screen density.
        int pad = (int) (context.getResources().getDisplayMetrics().density * 16);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        noticeView = new TextView(context);
        noticeView.setTextColor(Color.WHITE);
        noticeView.setVisibility(View.GONE);
        content.addView(noticeView);
        setContentView(content);
        // Taps outside the dialog do not close it, but the back key still cancels it, since a
        // Dialog is cancelable by default.
        setCanceledOnTouchOutside(false);
    }

    /** Sets the notice shown under the spinner; a blank text hides the line. */
    public void showNotice(String notice) {
        noticeView.setText(notice);
        // TextUtils.isEmpty counts only null and "" as empty, so a text made of spaces keeps the
        // line visible.
        noticeView.setVisibility(TextUtils.isEmpty(notice) ? View.GONE : View.VISIBLE);
    }
}
