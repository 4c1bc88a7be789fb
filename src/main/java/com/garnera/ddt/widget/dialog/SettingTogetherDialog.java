/*
 * Lets the user tick any number of periods in a grid and enter two free-text values, then hands
 * everything to an OnTogetherConfirmListener. The constructor computes the content width first,
 * and both initView and setPeriods use it. setPeriods builds one checkbox cell per period, tracks
 * the ticks in selectedItems and shows the dialog. Confirm does not dismiss; the dialog itself is
 * passed to the listener, so the listener can close it after checking the input.
 */
package com.garnera.ddt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingTogetherDialog extends Dialog {

    /**
     * This is 88% of the screen width in pixels. A 1080-pixel screen gives 950.4, which is
     * truncated to 950 for the content and split into thirds of 316 for the grid cells.
     */
    private double contentWidth;
    private Context mContext;
    private ViewHolder mViewHolder;
    /**
     * Holds the periods whose checkboxes are ticked, in the order they were ticked, not the order
     * of the periods list.
     */
    private ArrayList<String> selectedItems = new ArrayList<>();

    public SettingTogetherDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // This must be set before initView, which reads it; if it were set afterwards, it would
        // still be 0 and so would the content width.
        contentWidth = AppUtils.getInstance().getScreenWidth() * 0.88;
        initView(context);
    }

    private void initView(Context context) {

        this.mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_setting_together, null);
        this.mViewHolder = new ViewHolder(contentView);

        setContentView(contentView);

        //设置宽度
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = (int) contentWidth;
        contentView.setLayoutParams(layoutParams);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setPeriods(final List<String> periods, final OnTogetherConfirmListener listener) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (contentWidth / 3), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each call appends cells and never removes earlier ones, and a null list throws here.
        for (String period : periods) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.commission_qishu_item, null, false);
            TextView tv_qixian = (TextView) view.findViewById(R.id.tv_qixian);
            CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
            tv_qixian.setText(period+"期");
            //在这里保存选中的信息和期数
            cb.setTag(period);
            mViewHolder.mGridlayout.addView(view, params);
            // The handler reads the period back from the box's tag. remove(Object) drops the first
            // equal string, so with duplicate periods each box adds and removes one entry.
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedItems.add((String) buttonView.getTag());
                    } else {
                        selectedItems.remove(buttonView.getTag());
                    }
                }
            });
        }

        mViewHolder.mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live selectedItems list is passed rather than a copy, along with the raw
                // EditText text, which may be empty.
                listener.onConfirm(SettingTogetherDialog.this,periods,selectedItems,mViewHolder.mEtTitalTc.getText().toString(),mViewHolder.mEtTotalCs.getText().toString());
            }
        });

        mViewHolder.mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //展示dialog
        show();
    }

    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    public interface OnTogetherConfirmListener {
        void onConfirm(Dialog dialog, List<String> periods,ArrayList<String> selectedItems,String zgcl,String zlgs);
    }

    static class ViewHolder {
        @BindView(R.id.et_tital_tc)
        EditText mEtTitalTc;
        @BindView(R.id.et_total_cs)
        EditText mEtTotalCs;
        @BindView(R.id.gridlayout)
        GridLayout mGridlayout;
        @BindView(R.id.cancle)
        TextView mCancle;
        @BindView(R.id.confirm)
        TextView mConfirm;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
