/*
 * Shows a two-button prompt with a checkbox, styled with MyAlertDialog and not cancelable by the
 * back key or an outside touch. setContent fills the texts, using fixed defaults for null or empty
 * ones, binds both buttons to an OnCommissionListener and shows the dialog. Either button passes
 * the checkbox state to the listener and then closes the dialog.
 */
package com.garnera.ddt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.util.AppUtils;

public class SetAllCommissionDialog extends Dialog {

    private Context mContext;
    private ViewHolder mViewHolder;

    public SetAllCommissionDialog(@NonNull Context context) {
        super(context, R.style.MyAlertDialog);
        initView(context);
    }

    private void initView(Context context) {

        this.mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_setsll_commission, null);
        this.mViewHolder = new ViewHolder(contentView);

        setContentView(contentView);

        //设置宽度
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The width is 80% of the screen width, read after setContentView has given the view
        // layout params, so 1080 pixels give 864.
        layoutParams.width = (int) (AppUtils.getScreenWidth() * 0.8);
        contentView.setLayoutParams(layoutParams);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setContent(@Nullable String title, @Nullable String message, @Nullable String negativeText, @Nullable String positiveText, final OnCommissionListener listener) {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the built-in
        // label.
        this.mViewHolder.mTitle.setText(TextUtils.isEmpty(title) ? "提示" : title);
        this.mViewHolder.mMessage.setText(TextUtils.isEmpty(message) ? "消息详情" : message);

        this.mViewHolder.mNegetive.setText(TextUtils.isEmpty(negativeText) ? "取消" : negativeText);
        this.mViewHolder.mPositive.setText(TextUtils.isEmpty(positiveText) ? "确认" : positiveText);

        // The checkbox is read at click time, not when setContent runs, so the listener sees its
        // final state. The listener must be non-null by the time a button is clicked.
        this.mViewHolder.mNegetive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNegativeClick(mViewHolder.mCb.isChecked());
                dismiss();
            }
        });

        this.mViewHolder.mPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositiveClick(mViewHolder.mCb.isChecked());
                dismiss();
            }
        });

        //展示dialog
        show();
    }

    @Override
    public void show() {
        // show is skipped while the dialog is visible, so calling setContent again only refreshes
        // the texts and handlers.
        if (!isShowing()) {
            super.show();
        }
    }

    static class ViewHolder {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.message)
        TextView mMessage;
        @BindView(R.id.cb)
        CheckBox mCb;
        @BindView(R.id.negetive)
        TextView mNegetive;
        @BindView(R.id.positive)
        TextView mPositive;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both callbacks receive whether the checkbox was checked when the button was pressed, and the
     * dialog closes right after either one returns.
     */
    public interface OnCommissionListener {
        void onNegativeClick(boolean b);

        void onPositiveClick(boolean b);
    }
}
