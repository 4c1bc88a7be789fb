/*
 * Renders each V2 ycx commission plan entry as one fixed row of rate, loan period and filled
 * points. The constructor's mode chooses a read-only or an input layout. In FROM_SET mode the
 * points field shows its limit as a hint, is capped at that limit while typing, and writes edits
 * back into the bean from the adapter's list.
 */
package com.garnera.ddt.ui.myManager.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.base.BaseAdapter2.BaseViewHolder;
import com.garnera.ddt.ui.myManager.bean.SetCommissionPlanV2;
import com.garnera.ddt.util.MoneyUtils;

import java.util.List;

public class YcxCommissionPlanV2Adapter extends BaseAdapter2<BaseViewHolder, SetCommissionPlanV2.DataBean.YcxtcCommissionBean> {

    /**
     * FROM_QUERY selects the read-only layout and only FROM_SET adds the watcher; mode must be
     * non-null, since equals is called on it.
     */
    public static final String FROM_SET = "from_set";
    public static final String FROM_QUERY = "from_query";
    private int layoutRes;
    private String mode;

    public YcxCommissionPlanV2Adapter(Context context, List<SetCommissionPlanV2.DataBean.YcxtcCommissionBean> list, String mode) {
        super(context, list);
        this.mode = mode;
        if(mode.equals(FROM_QUERY)){
            layoutRes = R.layout.commission_plan_ycx_body_v2;
        } else{
            layoutRes = R.layout.commission_plan_ycx_body_input_v2;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(appContext).inflate(layoutRes, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Unrecycled holders keep the watcher tied to the bean it was bound with.
        holder.setIsRecyclable(false);

        final SetCommissionPlanV2.DataBean.YcxtcCommissionBean bean = items.get(position);
        // Binding blanks the bean's rid every time the row is shown.
        bean.setRid("");

        holder.setText2(R.id.body1, bean.getCommissionRate());
        holder.setText2(R.id.body2, bean.getLoanPeriod());

        final TextView tvBody3 = holder.findTextView(R.id.body3);
        // A blank filled-points value shows as empty text; other values go through
        // MoneyUtils.toCentsString, and toYuanString reverses that on edit.
        tvBody3.setText(TextUtils.isEmpty(bean.getRtnPointFilled())? "":MoneyUtils.toCentsString(bean.getRtnPointFilled()));

        if(mode.equals(FROM_SET)){
            tvBody3.setHint("请输入 (最高"+MoneyUtils.toCentsString(bean.getRtnPointLimit())+"%)");

            tvBody3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try{
                        // Parses the display form of the limit on each keystroke; if parsing
                        // fails, the exception is swallowed and that change goes through uncapped.
                        Double dMax = Double.valueOf(Double.parseDouble(MoneyUtils.toCentsString(bean.getRtnPointLimit())));
                        MoneyUtils.limitTextInputMax(tvBody3, dMax,1);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String rebateRate = MoneyUtils.toYuanString(tvBody3.getText().toString());
                    // The converted value is written back to the bean on every change.
                    bean.setRtnPointFilled(rebateRate);
                }
            });
        }
    }
}
