/*
 * Builds a one-button dialog from its layout; tapping confirm closes the dialog and then runs the
 * task's execute method. Callers show the dialog themselves through the public dialog field.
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

public class MyDialog2ViewHolder {
    public AlertDialog dialog;

    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    public MyDialog2ViewHolder(Context context, BaseTask listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_b_style2, null);
        ButterKnife.bind(this, view);
        this.listener = listener;
        // There is no cancel handler here, so closing the dialog any other way never calls the
        // task.
        dialog = new AlertDialog.Builder(context).setView(view).create();
    }

    private BaseTask listener;

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        dialog.dismiss();
        listener.execute();
    }
}
