/*
 * Renders the deprecated cl commission plan as a list. Each row shows one commission rate on the
 * left and a variable number of period lines on the right. A row's DataListBean count becomes its
 * view type, and onCreateViewHolder inflates that many line layouts. onBindViewHolder then walks
 * those lines by index, filling each tagged TextView from the matching DataListBean. In FROM_SET
 * mode, watchers on the rebate rate and rebate times fields write edits straight into the beans
 * the caller passed in, so the caller reads the edited plan from those beans.
 */
package com.garnera.ddt.ui.myManager.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.base.BaseAdapter2.BaseViewHolder;
import com.garnera.ddt.ui.myManager.bean.SetCommissionPlan;
import com.garnera.ddt.util.MoneyUtils;

import java.util.List;

@Deprecated
public class ClCommissionPlanAdapter extends BaseAdapter2<BaseViewHolder, SetCommissionPlan.DataBean.CltcCommissionBean> {

    /**
     * Only FROM_QUERY picks the read-only line layout and only FROM_SET attaches the edit
     * watchers, so any other mode value gets the input layout with no watchers.
     */
    public static final String FROM_SET = "from_set";
    public static final String FROM_QUERY = "from_query";
    private int layoutRes;
    private String mode;

    public ClCommissionPlanAdapter(Context context, List<SetCommissionPlan.DataBean.CltcCommissionBean> list, String mode) {
        super(context, list);
        this.mode = mode;
        // mode must be non-null, because equals is called on it here.
        if(mode.equals(FROM_QUERY)){
            layoutRes = R.layout.commission_plan_cl_item_right;
        } else{
            layoutRes = R.layout.commission_plan_cl_item_input_right;
        }
    }

    /**
     * Returns this row's line count, so holders are only reused between rows with the same number
     * of lines; a bean with three DataListBeans yields view type 3.
     */
    @Override
    public int getItemViewType(int position) {
        List<SetCommissionPlan.DataBean.CltcCommissionBean.DataListBean> dataList = items.get(position).getDataList();
        return dataList.size();
    }

    /**
     * viewType is the line count from getItemViewType; for 3, three copies of layoutRes are
     * appended under layout_right, one per DataListBean in list order.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int lineCount = viewType;
        View view = LayoutInflater.from(appContext).inflate(R.layout.commission_plan_cl_item_left, parent, false);
        LinearLayout layoutRight = (LinearLayout) view.findViewById(R.id.layout_right);
        for (int i = 0; i < lineCount; i++) {
            View lineView = LayoutInflater.from(appContext).inflate(layoutRes, parent, false);
            layoutRight.addView((LinearLayout)lineView);
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Holders are not recycled, so the watchers added below stay bound to the row they were
        // created for instead of also firing for another position's beans.
        holder.setIsRecyclable(false);

        final SetCommissionPlan.DataBean.CltcCommissionBean bean = items.get(position);
        List<SetCommissionPlan.DataBean.CltcCommissionBean.DataListBean> dataList = bean.getDataList();
        holder.setText2(R.id.lilv, bean.getCommissionRate());
        LinearLayout layoutRight = (LinearLayout) holder.findView(R.id.layout_right);
        // Line i of layout_right pairs with dataList entry i, and the first child of each line
        // holds the tagged text fields.
        for (int i = 0; i < dataList.size(); i++) {
            LinearLayout lineLayout = (LinearLayout) layoutRight.getChildAt(i);
            LinearLayout subLineLayout = (LinearLayout) lineLayout.getChildAt(0);
            for (int j = 0; j < subLineLayout.getChildCount(); j++) {
                final SetCommissionPlan.DataBean.CltcCommissionBean.DataListBean data = dataList.get(i);
                final TextView tx = (TextView) subLineLayout.getChildAt(j);
                // An untagged child becomes the empty string, because a switch on a null String
                // throws NullPointerException; it then matches no case and is left untouched.
                String tag = tx.getTag() == null? null : (String) tx.getTag();
                if(null==tag){
                    tag="";
                }
                switch (tag){
                    case "qixian":
                        tx.setText(data.getLoanPeriod());
                        break;

                    case "ticheng":
                        // An empty rebate rate shows as blank; otherwise the bean value is
                        // displayed through MoneyUtils.toCentsInt, and the watcher converts typed
                        // text back with toYuanString before storing it.
                        tx.setText(TextUtils.isEmpty(data.getRebateRate())? "":MoneyUtils.toCentsInt(data.getRebateRate()));
                        if(mode.equals(FROM_SET)){
                            tx.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Every keystroke runs MoneyUtils.limitTextInput on this field
                                    // with arguments 100 and 0.
                                    MoneyUtils.limitTextInput(tx, 100,0);
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    String rebateRate = MoneyUtils.toYuanString(tx.getText().toString());
                                    System.out.println("rebateRate"+rebateRate);
                                    // The edit goes into the shared bean at once, so no later step
                                    // needs to read values back out of the views.
                                    data.setRebateRate(rebateRate);
                                }
                            });
                        }
                        break;

                    case "cishu":
                        tx.setText(data.getRebateTimes());
                        if(mode.equals(FROM_SET)){
                            tx.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    // Rebate times are stored exactly as typed, with no
                                    // conversion.
                                    String rebateTimes = editable.toString();
                                    data.setRebateTimes(rebateTimes);
                                }
                            });
                        }
                        break;
                }
            }
        }
    }
}
