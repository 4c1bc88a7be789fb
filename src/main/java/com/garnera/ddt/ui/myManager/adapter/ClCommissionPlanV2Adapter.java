/*
 * Renders each V2 cl commission plan entry as one fixed row showing rate, loan period, rebate rate
 * and rebate times. The constructor's mode picks a read-only or an input layout. In FROM_SET mode,
 * watchers on the rebate rate and rebate times fields write edits back into the bean from the
 * adapter's list, so the caller collects the edited plan from those same beans.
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

public class ClCommissionPlanV2Adapter extends BaseAdapter2<BaseViewHolder, SetCommissionPlanV2.DataBean.CltcCommissionBean> {

    /**
     * FROM_QUERY selects the read-only body layout, and only FROM_SET adds the watchers; any other
     * value gets the input layout without them, and mode must be non-null since equals is called
     * on it.
     */
    public static final String FROM_SET = "from_set";
    public static final String FROM_QUERY = "from_query";
    private int layoutRes;
    private String mode;

    public ClCommissionPlanV2Adapter(Context context, List<SetCommissionPlanV2.DataBean.CltcCommissionBean> list, String mode) {
        super(context, list);
        this.mode = mode;
        if(mode.equals(FROM_QUERY)){
            layoutRes = R.layout.commission_plan_cl_body_v2;
        } else{
            layoutRes = R.layout.commission_plan_cl_body_input_v2;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(appContext).inflate(layoutRes, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Holders stay unrecycled, so each pair of watchers remains tied to the bean it was bound
        // with.
        holder.setIsRecyclable(false);

        final SetCommissionPlanV2.DataBean.CltcCommissionBean bean = items.get(position);
        // Every bind blanks the bean's rid, so any plan built from these beans after display
        // carries an empty rid.
        bean.setRid("");

        holder.setText2(R.id.body1, bean.getCommissionRate());
        holder.setText2(R.id.body2, bean.getLoanPeriod());

        final TextView tvBody3 = holder.findTextView(R.id.body3);
        // A blank rebate rate shows as empty text; otherwise it is displayed through
        // MoneyUtils.toCentsInt and converted back with toYuanString when edited.
        tvBody3.setText(TextUtils.isEmpty(bean.getRebateRate()) ? "":MoneyUtils.toCentsInt(bean.getRebateRate()));

        final TextView tvBody4 = holder.findTextView(R.id.body4);
        tvBody4.setText(bean.getRebateTimes());

        if(mode.equals(FROM_SET)){
            tvBody3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change runs MoneyUtils.limitTextInput on this field with arguments 100
                    // and 0.
                    MoneyUtils.limitTextInput(tvBody3, 100,0);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String rebateRate = MoneyUtils.toYuanString(tvBody3.getText().toString());
                    bean.setRebateRate(rebateRate);
                }
            });

            tvBody4.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable editable) {
                    // Rebate times are stored exactly as typed.
                    String rebateTimes = editable.toString();
                    bean.setRebateTimes(rebateTimes);
                }
            });
        }
    }
}
