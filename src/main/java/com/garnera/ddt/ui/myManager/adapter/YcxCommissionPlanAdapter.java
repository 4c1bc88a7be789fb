/*
 * Renders the deprecated ycx commission plan. Each row shows a commission rate on the left and one
 * line per DataListBeanX on the right. The count of those beans doubles as the view type, which
 * decides how many line layouts a holder gets. Binding walks the lines by index and fills the
 * tagged TextViews. In FROM_SET mode the points field shows its limit as a hint, caps input at
 * that limit while typing, and writes each edit back into the DataListBeanX in the adapter's list.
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
public class YcxCommissionPlanAdapter extends BaseAdapter2<BaseViewHolder, SetCommissionPlan.DataBean.YcxtcCommissionBean> {

    /**
     * Only FROM_QUERY picks the read-only line layout and only FROM_SET attaches the watcher; mode
     * must be non-null, since equals is called on it.
     */
    public static final String FROM_SET = "from_set";
    public static final String FROM_QUERY = "from_query";
    private int layoutRes;
    private String mode;

    public YcxCommissionPlanAdapter(Context context, List<SetCommissionPlan.DataBean.YcxtcCommissionBean> list, String mode) {
        super(context, list);
        this.mode = mode;
        if(mode.equals(FROM_QUERY)){
            layoutRes = R.layout.commission_plan_ycx_item_right;
        } else{
            layoutRes = R.layout.commission_plan_ycx_item_input_right;
        }
    }

    /**
     * Returns the line count per row, so holders are only reused between rows with the same number
     * of lines; two DataListBeanX entries give view type 2.
     */
    @Override
    public int getItemViewType(int position) {
        List<SetCommissionPlan.DataBean.YcxtcCommissionBean.DataListBeanX> dataList = items.get(position).getDataList();
        return dataList.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int lineCount = viewType;
        // The outer row reuses the cl left layout, and lineCount copies of layoutRes are appended
        // under layout_right in dataList order.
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
        // Unrecycled holders keep each watcher tied to the bean it was created for.
        holder.setIsRecyclable(false);

        final SetCommissionPlan.DataBean.YcxtcCommissionBean bean = items.get(position);
        List<SetCommissionPlan.DataBean.YcxtcCommissionBean.DataListBeanX> dataList = bean.getDataList();
        holder.setText2(R.id.lilv, bean.getCommissionRate());
        LinearLayout layoutRight = (LinearLayout) holder.findView(R.id.layout_right);
        for (int i = 0; i < dataList.size(); i++) {
            LinearLayout lineLayout = (LinearLayout) layoutRight.getChildAt(i);
            // The first child of line i holds the fields for dataList entry i.
            LinearLayout subLineLayout = (LinearLayout) lineLayout.getChildAt(0);
            for (int j = 0; j < subLineLayout.getChildCount(); j++) {
                final SetCommissionPlan.DataBean.YcxtcCommissionBean.DataListBeanX data = dataList.get(i);
                final TextView tx = (TextView) subLineLayout.getChildAt(j);
                // Null tags become the empty string, because a switch on a null String throws
                // NullPointerException; untagged children then match no case.
                String tag = tx.getTag() == null? null : (String) tx.getTag();
                if(null==tag){
                    tag="";
                }
                switch (tag){
                    case "qixian":
                        tx.setText(data.getLoanPeriod());
                        break;

                    case "dianshu":
                        // A blank filled-points value shows as empty; otherwise it is displayed
                        // through MoneyUtils.toCentsString, and the watcher stores it back via
                        // toYuanString.
                        tx.setText(TextUtils.isEmpty(data.getRtnPointFilled())? "":MoneyUtils.toCentsString(data.getRtnPointFilled()));
                        if(mode.equals(FROM_SET)){
                            // The hint shows the limit in the same display form as the field's
                            // value.
                            tx.setHint("请输入 (最高"+MoneyUtils.toCentsString(data.getRtnPointLimit())+"%)");
                            tx.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    try{
                                        // Recomputes the limit on every keystroke from the display
                                        // form of getRtnPointLimit and passes it to
                                        // limitTextInputMax with argument 1; any exception here,
                                        // such as a limit that fails to parse, is swallowed, so
                                        // typing continues with no cap.
                                        Double dMax = Double.valueOf(Double.parseDouble(MoneyUtils.toCentsString(data.getRtnPointLimit())));
                                        MoneyUtils.limitTextInputMax(tx, dMax,1);
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    // The converted text is stored on each change, so the bean
                                    // always holds the latest entry.
                                    String rebateRate = MoneyUtils.toYuanString(tx.getText().toString());
                                    data.setRtnPointFilled(rebateRate);
                                }
                            });
                        }
                        break;
                }
            }
        }
    }
}
