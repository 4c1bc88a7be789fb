/*
 * Shows a prompt with an optional title, an optional HTML message, a confirm button and an
 * optional cancel button, all reporting back to a DialogView under a caller-chosen id. Both
 * setContent overloads pass an empty message to showDialog. showDialog fills the views, picks the
 * one-button or two-button look, rebinds the click handlers and shows the dialog. The confirm
 * button's original background is captured once at setup, so the two-button look can restore it
 * after the one-button look has replaced it.
 */
package com.garnera.ddt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.util.AppUtils;

public class CustomDialog extends Dialog{

    private TextView titleView;
    private TextView messageView;
    private TextView lineView;
    private TextView positiveView;
    private TextView negativeView;
    private Drawable positiveBackground;

    public CustomDialog(Context context) {
        super(context);
        initView(context);
    }


    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_view, null);
        titleView = (TextView) contentView.findViewById(R.id.custom_dialog_title);
        messageView = (TextView) contentView.findViewById(R.id.custom_dialog_message);
        positiveView = (TextView) contentView.findViewById(R.id.custom_dialog_positive);
        negativeView = (TextView) contentView.findViewById(R.id.custom_dialog_negetive);
        lineView = (TextView) contentView.findViewById(R.id.custom_dialog_line);
        positiveBackground = positiveView.getBackground();

        // This runs before the width is set, because a view inflated with no parent has no layout
        // params until it is attached here.
        setContentView(contentView);

        //设置宽度
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The width is 80% of the screen width, truncated, so 720 pixels give 576.
        layoutParams.width = (int) (AppUtils.getScreenWidth() * 0.8);
        contentView.setLayoutParams(layoutParams);
    }

    public void setContent(String title, String positiveText, final int dialogId, final DialogView dialogView) {
        showDialog(title, "", positiveText, "", dialogId, dialogView);
    }

    public void setContent(String title, String positiveText, String negetiveText, final int dialogId, final DialogView dialogView) {
        showDialog(title, "", positiveText, negetiveText, dialogId, dialogView);
    }

    /**
     * Each call overwrites the texts and click handlers, so the dialogId and dialogView of the
     * latest call are the ones reported. Strings that AppUtils.isBlank judges blank hide the
     * matching view.
     */
    public void showDialog(String title, String message, String positiveText, String negetiveText, final int dialogId, final DialogView dialogView) {
        positiveView.setText(positiveText);
        // 标题
        if (AppUtils.isBlank(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        // 消息
        if (AppUtils.isBlank(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            // Only the message is parsed as HTML; the title is shown as plain text.
            messageView.setText(Html.fromHtml(message));
            messageView.setVisibility(View.VISIBLE);
        }
        // 取消
        if (AppUtils.isBlank(negetiveText)) {
            lineView.setVisibility(View.GONE);
            negativeView.setVisibility(View.GONE);
            // When only one button remains, the confirm button switches to text_selector_bg. The
            // else branch restores the saved drawable, so switching between one and two buttons
            // across calls keeps the matching background.
            positiveView.setBackgroundResource(R.drawable.text_selector_bg);
        } else {
            negativeView.setText(negetiveText);
            lineView.setVisibility(View.VISIBLE);
            negativeView.setVisibility(View.VISIBLE);
            positiveView.setBackgroundDrawable(positiveBackground);
            negativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel reports onDialogDismiss and confirm reports onDialogConfirm, both
                    // with this call's id, and each then dismisses the dialog.
                    dialogView.onDialogDismiss(dialogId);
                    dismiss();
                }
            });
        }
        //设置确定事件
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.onDialogConfirm(dialogId);
                dismiss();
            }
        });
        show();
    }

    @Override
    public void show() {
        // This guards against a second show while the dialog is visible, which matters because
        // showDialog calls show on every use.
        if (!isShowing()) {
            super.show();
        }
    }
}
