/*
 * Builds a two-button dialog from its layout and forwards the buttons to a task. Cancel closes the
 * dialog and calls release; confirm closes it and calls execute. The constructor only creates the
 * dialog, so callers must show it through the public dialog field.
 */
package com.garnera.ddt.ui.borrower.bean;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseTask;

public class MyDialog1ViewHolder {


    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public AlertDialog dialog;

    public MyDialog1ViewHolder(Context context, BaseTask baseTask) {
        // Inflated without a parent, so the dialog supplies the container once setView attaches
        // the view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_b_style1, null);
        ButterKnife.bind(this, view);
        // Set right after binding and before the dialog exists, so no click can reach a null
        // listener.
        this.listener = baseTask;
        dialog = new AlertDialog.Builder(context).setView(view).create();
    }


    private BaseTask listener;

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        // On both buttons, the dialog is dismissed before the task runs.
        dialog.dismiss();
        listener.release();
    }

    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClicked() {
        dialog.dismiss();
        listener.execute();
    }
}
