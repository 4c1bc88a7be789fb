/*
 * Fills rows of an order list from CommitOrderBean entries, reusing each row's inflated view and
 * its ViewHolder through the view tag. statusType sets the status colour and, with the order's
 * product type, selects one of two ways to fill a row. Product type "201" on tab "sp1" shows the
 * loan amount text, a salesman or manager line chosen by the user's employee status, and a
 * tracking count. Every other order shows the apply amount and the flow id, with the tracker block
 * hidden.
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
import com.garnera.ddt.bean.CommitOrderBean;
import com.garnera.ddt.bean.ProductTypeBean;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;

import java.util.ArrayList;

@Deprecated
public class CarEasyLoanAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and to read colour resources.
     */
    private Context context;
    /**
     * Backing list: its order fixes the row positions, and its first entry is the row that shows
     * the top block.
     */
    private ArrayList<CommitOrderBean.DataBean> orders;
    /**
     * Compared with "true" for colours and with "sp1" for the special case; equals is called on
     * it, so it must be non-null.
     */
    private String statusType;
    private ProductTypeBean productType;

    public CarEasyLoanAdapter(Context context, ArrayList<CommitOrderBean.DataBean> orders, String statusType, ProductTypeBean productType) {
        this.context = context;
        this.orders = orders;
        this.statusType = statusType;
        this.productType = productType;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        CommitOrderBean.DataBean bean = orders.get(position);
        // A new row is inflated and its holder is stored as the tag; a recycled row reuses that
        // holder. Because of this, every path below must set each view it shows, or values from an
        // earlier order would stay on screen.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commit_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the first row shows the top block; the else branch hides it again on a recycled row
        // that was once at position 0.
        if (position == 0) {
            holder.topBlock.setVisibility(View.VISIBLE);
        } else {
            holder.topBlock.setVisibility(View.GONE);
        }
        // Loan money is orange either way; status is orange for "true" and blue otherwise, and the
        // special case below sets it back to orange.
        if (statusType.equals("true")) {
            holder.loanMoney.setTextColor(context.getResources().getColor(R.color.xf_orange_color));
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.xf_orange_color));
        } else {
            holder.loanMoney.setTextColor(context.getResources().getColor(R.color.xf_orange_color));
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.xf_blue_color));
        }
        holder.orderDate.setText(String.valueOf(bean.getCreateTime()));
        holder.loanName.setText(String.valueOf(bean.getCustomerName()));

        // 产品类型201 && 页签sp1 的特殊展示情况
        DebugLog.warn("CarEasyLoanAdapter", "entity.getProductId() = " + bean.getProdType() + "--statusType = " + statusType);
        // Example: prodType "201" with statusType "sp1" takes this branch, while "201" with
        // "true", or any other type on "sp1", takes the else branch.
        if (bean.getProdType() != null && "201".equals(bean.getProdType()) && "sp1".equals(statusType)) {
            // 贷款金额
            if (!AppUtils.isBlank(bean.getLoanMoneyStr())) {
                if (bean.getLoanMoneyStr().equals("-")) {
                    holder.loanMoney.setText(bean.getLoanMoneyStr());
                } else {
                    holder.loanMoney.setText(bean.getLoanMoneyStr());
                }
            } else {
                holder.loanMoney.setText("-");
            }
            // 放款状态 on-off
            if (bean.getShowTbConf() == 1) {
                holder.loanComfirm.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the label's space in the row, unlike GONE, so the other views do
                // not shift.
                holder.loanComfirm.setVisibility(View.INVISIBLE);
            }
            // 借款期限
            holder.loanPeriod.setText(bean.getLoanPeriod());
            //订单状态显示
            holder.orderStatus.setText(bean.getStatusStr());
            // statusType is "sp1" here, so the colour step above picked blue; this turns the
            // status orange again.
            holder.orderStatus.setTextColor(context.getResources().getColor(R.color.xf_orange_color));
            // Reads the logged-in user's employee status, so user info with a non-null empStatus
            // is expected. "1" labels the row with the salesman, and any other value labels it
            // with the channel manager.
            if (AppUtils.getUserInfo().getData().getEmpStatus().equals("1")) {
                holder.lastNameTv.setText("业务员：");
                holder.lastName.setText(bean.getSalesman());
            } else {
                holder.lastNameTv.setText("渠道经理：");
                holder.lastName.setText(bean.getManager());
            }
            // The count is joined as is; for example getTraced() of 3 shows "当前借款人已有3人跟踪".
            holder.trackingTv.setText("当前借款人已有" + bean.getTraced() + "人跟踪");
            // The tracker block, with the name line and the count, appears only when the order has
            // a non-blank lock id.
            if (!AppUtils.isBlank(bean.getLockId())) {
                holder.lastLayout.setVisibility(View.VISIBLE);
            } else {
                holder.lastLayout.setVisibility(View.GONE);
            }
        } else {
            // 隐藏 跟踪人信息
            holder.lastLayout.setVisibility(View.GONE);
            // 贷款金额
            String moneyStr = String.valueOf(bean.getApplyMoney());
            if (!AppUtils.isBlank(moneyStr)) {
                holder.loanMoney.setText(moneyStr);
            } else {
                holder.loanMoney.setText("-");
            }
            //放款状态 on-off
            if (bean.getShowTbConf() == 1) {
                holder.loanComfirm.setVisibility(View.VISIBLE);
            } else {
                holder.loanComfirm.setVisibility(View.INVISIBLE);
            }
            // 借款期限
            holder.loanPeriod.setText(bean.getLoanPeriod());
            // 订单状态显示 flowId
            holder.orderStatus.setText(String.valueOf(bean.getFlowId()));
        }
        return convertView;
    }

    /**
     * Its fields are package-private because the generated binding class assigns them directly.
     */
    static class ViewHolder {
        @BindView(R.id.order_top_block)
        TextView topBlock;
        @BindView(R.id.loan_name)
        TextView loanName;
        @BindView(R.id.loan_money)
        TextView loanMoney;
        @BindView(R.id.order_status)
        TextView orderStatus;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
