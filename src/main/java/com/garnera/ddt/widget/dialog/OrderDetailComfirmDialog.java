/*
 * Shows an order confirmation pinned to the top of the screen, filled from an order's extra data.
 * Setup inflates the layout, binds it through ViewHolder, sizes it by screen width and makes it
 * non-cancelable. bindData then writes the values, attaches the confirm handler and shows the
 * dialog. The confirm button only reports to the DialogView and does not close the dialog, so the
 * caller decides when to dismiss. The close icon is the only dismissal wired here.
 */
package com.garnera.ddt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.base.DialogView;
import com.garnera.ddt.bean.NewOrderDetailBean;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.widget.CircleImageView;

public class OrderDetailComfirmDialog extends Dialog {

    /**
     * Kept for image loading in bindData.
     */
    private Context mContext;
    private OrderDetailComfirmDialog.ViewHolder mViewHolder;

    public OrderDetailComfirmDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public OrderDetailComfirmDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {

        this.mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_order_detail_comfirm, null);
        this.mViewHolder = new ViewHolder(contentView);

        //初始化 宽度比例
        float WIDTH_RATIO = 0.8f;
        // Screens at least 720 pixels wide get 90% width and narrower ones get 80%, so 1080 gives
        // 972 and 600 gives 480.
        if (AppUtils.getScreenWidth() >= 720) {
            WIDTH_RATIO = 0.9f;
        }

        // This is set before the layout params are read, because a parentless inflated view lacks
        // them until it is attached here.
        setContentView(contentView);

        //设置宽度
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = (int) (WIDTH_RATIO * AppUtils.getInstance().getScreenWidth());
        contentView.setLayoutParams(layoutParams);


        //设置位置
        getWindow().setGravity(Gravity.TOP);

        // The back key and outside touches do nothing, so closing the dialog needs the close icon
        // or a call from the caller.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        mViewHolder.orderComfirmClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A null extraDataBean leaves the views showing their previous values, yet the button is still
     * bound and the dialog is still shown. position is the value that onDialogConfirm receives.
     */
    public void bindData(final NewOrderDetailBean.DataBean.ExtraDataBean extraDataBean, final int position, final DialogView dialogView) {

        if(null != extraDataBean) {
            AppUtils.loadImage(mContext,mViewHolder.orderComfirmIcon,extraDataBean.getIcon(), R.drawable.login_manager_sel);
            mViewHolder.orderComfirmMoney.setText(extraDataBean.getLoanQuota());
            mViewHolder.orderComfirmType.setText(extraDataBean.getLoanType());
            // Suffixes are appended to the raw values, so a period of 12 shows as 12期 and a fee of
            // 1.5 shows as 1.5%.
            mViewHolder.orderComfirmPeriod.setText(extraDataBean.getLoanPeriod()+"期");
            mViewHolder.orderComfirmPercent.setText(extraDataBean.getInformationFee()+"%");
            mViewHolder.orderComfirmNotice.setText("请在"+extraDataBean.getDeadlineStr()+"前确认，以免失效");
        }
        mViewHolder.orderComfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.onDialogConfirm(position);
            }
        });
        //展示dialog
        show();
    }

    @Override
    public void show() {
        // show is skipped while the dialog is visible, so calling bindData again only refreshes
        // the content.
        if (!isShowing()) {
            super.show();
        }
    }

    static class ViewHolder {
        @BindView(R.id.order_comfirm_icon)
        CircleImageView orderComfirmIcon;
        @BindView(R.id.order_comfirm_money)
        TextView orderComfirmMoney;
        @BindView(R.id.order_comfirm_type)
        TextView orderComfirmType;
        @BindView(R.id.order_comfirm_period)
        TextView orderComfirmPeriod;
        @BindView(R.id.order_comfirm_percent)
        TextView orderComfirmPercent;
        @BindView(R.id.order_comfirm_button)
        Button orderComfirmButton;
        @BindView(R.id.order_comfirm_notice)
        TextView orderComfirmNotice;
        @BindView(R.id.order_comfirm_close)
        ImageView orderComfirmClose;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
