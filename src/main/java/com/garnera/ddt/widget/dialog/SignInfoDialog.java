/*
 * Shows the time and address of one sign record, with a close icon and a commit button. Setup
 * inflates and binds the layout and sizes it to the screen. showSignInfo fills the texts from a
 * record, wires both buttons and shows the dialog. Commit hands the same record to the
 * OnSignCommitListener before closing the dialog.
 */
package com.garnera.ddt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.SignDetailBean;
import com.garnera.ddt.util.AppUtils;

public class SignInfoDialog extends Dialog {

    private ViewHolder viewHolder;
    private Context mContext;
    private OnSignCommitListener listener;


    public SignInfoDialog(Context context) {
        super(context);
        initView(context);
    }

    public SignInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {

        this.mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_sign_view, null);
        this.viewHolder = new ViewHolder(contentView);

        setContentView(contentView);

        //设置宽度
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The width is 80% of the screen width, read after setContentView has given the view
        // layout params, so 720 pixels give 576.
        layoutParams.width = (int) (AppUtils.getInstance().getScreenWidth() * 0.8);

        contentView.setLayoutParams(layoutParams);
    }

    /**
     * detailEntity is dereferenced at once, so it must not be null. Repeated calls replace the
     * texts and both click handlers.
     */
    public void showSignInfo(final OnSignCommitListener l, final SignDetailBean.DataEntity.DetailEntity detailEntity) {
        this.listener = l;
        this.viewHolder.signTime.setText(detailEntity.getTime());
        this.viewHolder.signLocation.setText(detailEntity.getAddress());
        viewHolder.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        viewHolder.signCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed after the callback returns, so the listener runs while the
                // dialog is still on screen.
                l.onSignCommit(detailEntity);
                dismiss();
            }
        });
        //设置点击区域不消失
        setCanceledOnTouchOutside(false);

        // Only outside touches are blocked above. Cancelable stays at the Dialog default, so the
        // back key can still close the dialog.
        show();
    }

    static class ViewHolder {

        @BindView(R.id.close_btn)
        ImageView closeBtn;
        @BindView(R.id.sign_time)
        TextView signTime;
        @BindView(R.id.sign_location)
        TextView signLocation;
        @BindView(R.id.sign_commit)
        TextView signCommit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public interface OnSignCommitListener {
        void onSignCommit(SignDetailBean.DataEntity.DetailEntity detailEntity);
    }
}
