/*
 * Fills order-list rows from CommitOrderBeanV3 loan entries, each with a header and a list of body
 * name and value pairs. Body entries 0, 1 and 2 are read as amount, period and status, and each is
 * shown as a label plus a value. The amount has "万" removed and the period has "期" removed. Rows
 * reuse their inflated view and ViewHolder through the view tag.
 */
package com.garnera.ddt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.CommitOrderBeanV3;
import com.garnera.ddt.bean.ProductTypeBean;
import com.garnera.ddt.util.AppUtils;

import java.util.ArrayList;

@Deprecated
public class CommitOrderAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CommitOrderBeanV3.DataBean.LoanListContentsBean> items;
    private String statusType;
    private ProductTypeBean productType;

    public CommitOrderAdapter(Context context, ArrayList<CommitOrderBeanV3.DataBean.LoanListContentsBean> orders,String statusType, ProductTypeBean productType) {
        this.context = context;
        this.items = orders;
        this.statusType = statusType;
        this.productType = productType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each bean needs a header and at least three body entries; fewer entries throw
        // IndexOutOfBoundsException in the lookups below.
        CommitOrderBeanV3.DataBean.LoanListContentsBean bean = items.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commit_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the first row shows the top block; the reset matters when a row recycled from
        // position 0 appears elsewhere.
        if (position == 0) {
            holder.topBlock.setVisibility(View.VISIBLE);
        } else {
            holder.topBlock.setVisibility(View.GONE);
        }
        // equals is called on statusType, so it must be non-null; either value gives orange to
        // both money and status.
        if (statusType.equals("true")) {
            holder.loanMoney.setTextColor(context.getResources().getColor(R.color.xf_orange_color));
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.xf_orange_color));
        } else {
            holder.loanMoney.setTextColor(context.getResources().getColor(R.color.xf_orange_color));
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.xf_orange_color));
        }
        holder.orderDate.setText(String.valueOf(bean.getHeader().getCreateTime()));
        holder.loanName.setText(String.valueOf(bean.getHeader().getCustomerName()));
        // This adapter fills no tracker data, so the block is hidden on every row, recycled ones
        // included.
        holder.lastLayout.setVisibility(View.GONE);
        // 第一项：贷款金额
        String moneyStr = String.valueOf(bean.getBodys().get(0).getBodyValue().replace("万",""));
        // Example: a body value of "12.5万" shows as "12.5" beside its own label, and a value of
        // just "万" becomes empty and falls back to "-".
        holder.loanMoneyName.setText(bean.getBodys().get(0).getBodyName());
        if (!AppUtils.isBlank(moneyStr)) {
            holder.loanMoney.setText(moneyStr);
        } else {
            holder.loanMoney.setText("-");
        }
        // A non-blank message replaces the confirm text; a blank one clears it.
        if (!AppUtils.isBlank(bean.getHeader().getTbConfMessage())) {
            holder.loanComfirm.setText(bean.getHeader().getTbConfMessage());
        } else {
            holder.loanComfirm.setText("");
        }
        // 借款期限
        holder.loanPeriod.setText(bean.getBodys().get(1).getBodyValue().replace("期",""));
        // The period label comes from the same body entry as the value; for example, "12期" is
        // shown above as "12".
        holder.loanPeriodName.setText(bean.getBodys().get(1).getBodyName());
        //订单状态显示
        holder.orderStatus.setText(bean.getBodys().get(2).getBodyValue());
        // The status value is shown unchanged, beside the name from body entry 2.
        holder.orderStatusName.setText(bean.getBodys().get(2).getBodyName());
        return convertView;
    }

    /**
     * Its fields are package-private because the generated binding class writes them directly.
     */
    static class ViewHolder {
        @BindView(R.id.order_top_block)
        TextView topBlock;
        @BindView(R.id.loan_name)
        TextView loanName;
        @BindView(R.id.loan_money)
        TextView loanMoney;
        @BindView(R.id.loan_money_name)
        TextView loanMoneyName;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.order_status_name)
        TextView orderStatusName;
        @BindView(R.id.order_date)
        TextView orderDate;
        @BindView(R.id.last_layout)
        LinearLayout lastLayout;
        @BindView(R.id.last_name_tv)
        TextView lastNameTv;
        @BindView(R.id.last_name)
        TextView lastName;
        @BindView(R.id.tracking_tv)
        TextView trackingTv;
        @BindView(R.id.loan_comfirm)
        TextView loanComfirm;
        @BindView(R.id.loan_period)
        TextView loanPeriod;
        @BindView(R.id.loan_period_name)
        TextView loanPeriodName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
