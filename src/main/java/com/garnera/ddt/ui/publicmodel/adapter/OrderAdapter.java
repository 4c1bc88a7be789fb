/*
 * Fills a list of submitted loan orders, with one row for each entry in loanList. Each entry has a
 * header with the customer name, the creation time and an optional confirmation message. It also
 * has a bodys list that is read by position: index 0 for the amount, 1 for the term and 2 for the
 * status, each as a name and value pair. loanFlag only picks the status text colour. Rows are
 * recycled through a ButterKnife holder kept in the view tag.
 */
package com.garnera.ddt.ui.publicmodel.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class OrderAdapter extends BaseAdapter {

    private ArrayList<CommitOrderBeanV3.DataBean.LoanListContentsBean> loanList;
    private Context context;
    /**
     * Compared with the string "true" in getView; a null value throws NullPointerException there
     * on every row.
     */
    private String loanFlag;
    private ProductTypeBean productType;

    public OrderAdapter(Context context, ArrayList<CommitOrderBeanV3.DataBean.LoanListContentsBean> loanList, String loanFlag, ProductTypeBean productType) {
        this.context = context;
        this.loanList = loanList;
        this.loanFlag = loanFlag;
        this.productType = productType;
    }

    @Override
    public int getCount() {
        return loanList.size();
    }

    @Override
    public Object getItem(int i) {
        return loanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Read before the recycling branch, so a position beyond loanList throws before any view
        // work.
        final CommitOrderBeanV3.DataBean.LoanListContentsBean loanListContentsBean = loanList.get(position);
        if (null == convertView) {
            // Inflating with a null root leaves the parent's layout params unapplied to the row
            // root.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commit_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the first row shows the top block. Both branches are needed, because a recycled row
        // keeps whatever visibility it had before.
        if (position == 0) {
            holder.topBlock.setVisibility(View.VISIBLE);
        } else {
            holder.topBlock.setVisibility(View.GONE);
        }
        // 美化颜色
        if (loanFlag.equals("true")) {
            // The amount is orange in both branches; only the status colour depends on loanFlag,
            // orange for "true" and blue otherwise.
            holder.loanMoney.setTextColor(context.getResources().getColor(R.color.xf_orange_color));
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.xf_orange_color));
        } else {
            holder.loanMoney.setTextColor(context.getResources().getColor(R.color.xf_orange_color));
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.xf_blue_color));
        }


        holder.orderDate.setText(String.valueOf(loanListContentsBean.getHeader().getCreateTime()));
        holder.loanName.setText(String.valueOf(loanListContentsBean.getHeader().getCustomerName()));
        // Hidden on every bind, so the last-name and tracking views in the holder are never filled
        // by this adapter.
        holder.lastLayout.setVisibility(View.GONE);

        // 贷款金额
        String moneyValue = String.valueOf(loanListContentsBean.getBodys().get(0).getBodyValue());
        // bodys must hold at least three entries, because indexes 0, 1 and 2 are read without
        // checks; a shorter list throws IndexOutOfBoundsException.
        holder.loanMoneyName.setText(loanListContentsBean.getBodys().get(0).getBodyName());
        // A value that AppUtils.isBlank rejects is shown as a dash instead of the raw text.
        if (!AppUtils.isBlank(moneyValue)) {
            holder.loanMoney.setText(moneyValue);
        } else {
            holder.loanMoney.setText("-");
        }

        // 确认信息
        if (!TextUtils.isEmpty(loanListContentsBean.getHeader().getTbConfMessage())) {
            // The message is shown when it has text. Otherwise the view is made INVISIBLE rather
            // than GONE, so it keeps its space and row heights stay the same whether or not a
            // message exists.
            holder.loanComfirm.setVisibility(View.VISIBLE);
            holder.loanComfirm.setText(loanListContentsBean.getHeader().getTbConfMessage());
        } else {
            holder.loanComfirm.setVisibility(View.INVISIBLE);
        }

        // 贷款期限
        holder.loanPeriod.setText(loanListContentsBean.getBodys().get(1).getBodyValue());
        // The term's label and value both come from bodys index 1, so the two stay paired.
        holder.loanPeriodName.setText(loanListContentsBean.getBodys().get(1).getBodyName());

        // 订单状态
        holder.orderStatus.setText(loanListContentsBean.getBodys().get(2).getBodyValue());
        // The status label comes from bodys index 2, and its value's colour was set earlier from
        // loanFlag.
        holder.orderStatusName.setText(loanListContentsBean.getBodys().get(2).getBodyName());
        return convertView;
    }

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
