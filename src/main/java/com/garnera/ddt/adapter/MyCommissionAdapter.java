/*
 * Fills a list with commission and wallet records. Each row shows a remark, a date, an amount and
 * an icon picked by trade type, and trade types 3 to 5 also get a status label coloured by operate
 * status. getView inflates a row only when no recycled view is given and otherwise reuses the
 * holder kept in the view's tag, so every view state is set again on each call. Clicking a row of
 * trade type 3, 4 or 5 opens PayDetailActivity with the order id, a pay flag, the operate type and
 * the balance given to the constructor.
 */
package com.garnera.ddt.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.MyCommissionBean;
import com.garnera.ddt.bean.SubUserTypeEnum;
import com.garnera.ddt.ui.publicmodel.view.mine.PayDetailActivity;
import com.garnera.ddt.util.AppUtils;

import java.util.List;

public class MyCommissionAdapter extends BaseAdapter {

    private Context context;
    private List<MyCommissionBean.DataBean.ListBean> commissionList;
    /**
     * Not shown in any row; it is only forwarded as the "balance" extra of each detail screen
     * opened by a click.
     */
    private String balance;

    public MyCommissionAdapter(Context context, List<MyCommissionBean.DataBean.ListBean> commissionList, String balance) {
        this.context = context;
        this.commissionList = commissionList;
        this.balance = balance;

    }

    @Override
    public int getCount() {
        return commissionList.size();
    }

    @Override
    public Object getItem(int position) {
        return commissionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final  int position, View convertView, ViewGroup parent) {
        final  MyCommissionBean.DataBean.ListBean item=commissionList.get(position);
        ViewHolder viewHolder;
        // A new row is built only when there is no view to recycle, and the holder goes into the
        // tag so later calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mycommission_adapter, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the last row shows the full line and hides line15: with 3 records, position 2 gets
        // line and positions 0 and 1 get line15. Both branches set both views because a recycled
        // row may carry the other state.
        if (position == commissionList.size() - 1) {
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.line15.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.GONE);
            viewHolder.line15.setVisibility(View.VISIBLE);
        }

        viewHolder.titleNameTv.setText(item.getRemarks());


        // The status label is visible only for trade types 3, 4 and 5. Its colour below is set
        // whatever the type, with operate status 1 and 4 each getting their own colour and every
        // other status grey.
        if (item.getTradeType() == 3 || item.getTradeType() == 4 || item.getTradeType() == 5){
            viewHolder.walletStatus.setVisibility(View.VISIBLE);

            viewHolder.walletStatus.setText(item.getOperateStatusStr());
        }else{
            viewHolder.walletStatus.setVisibility(View.GONE);
        }
        if (item.getOperateStatus() == 1) {
            viewHolder.walletStatus.setTextColor(Color.parseColor("#CEA76E"));
        } else if (item.getOperateStatus() == 4) {
            viewHolder.walletStatus.setTextColor(Color.parseColor("#FF721F"));
        } else {
            viewHolder.walletStatus.setTextColor(Color.parseColor("#999999"));
        }

        if (!AppUtils.isBlank(item.getCreateDateStr())) {
            viewHolder.timeTv.setText(item.getCreateDateStr());
        } else {
            // Clearing to an empty string stops a recycled row from keeping the previous record's
            // date; the amount below is handled the same way.
            viewHolder.timeTv.setText("");
        }

        // Trade types 1 to 5 each map to one icon; for any other value the image is left as the
        // recycled row had it.
        if (item.getTradeType() == 1){
            viewHolder.walletItemIcon.setImageResource(R.drawable.wallet_list_ic_withdrawals);
        }else if (item.getTradeType() == 2){
            viewHolder.walletItemIcon.setImageResource(R.drawable.wallet_list_ic_hongbao);
        }else if (item.getTradeType() == 3){
            viewHolder.walletItemIcon.setImageResource(R.drawable.wallet_list_ic_zixunfei);
        }else if (item.getTradeType() == 4){
            viewHolder.walletItemIcon.setImageResource(R.drawable.wallet_list_ic_yici);
        }else if (item.getTradeType() == 5){
            viewHolder.walletItemIcon.setImageResource(R.drawable.wallet_list_ic_cun);
        }

        if (!AppUtils.isBlank(item.getOperatAmount())) {
            viewHolder.walletMoney.setText(item.getOperatAmount());
        } else {
            viewHolder.walletMoney.setText("");
        }

        // A new listener is set on each call, so a recycled row reacts for the record it now
        // shows, captured as the final item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getTradeType()==3||item.getTradeType()==4||item.getTradeType()==5){
                    // Operate types other than 1 and 2 are sent as 0.
                    int operatType=0;
                    boolean isShowPay=false;
                    if(item.getOperateType()==1){
                        operatType=1;
                    }else if(item.getOperateType()==2){
                        operatType=2;
                    }
                    // The pay flag is true for operate status 1 when the pending code equals the
                    // Warrior type, or for status 4 when it equals the Master type. For example,
                    // status 4 with the Warrior code gives false.
                    if(item.getOperateStatus()==1&&AppUtils.getPendingCode()==SubUserTypeEnum.Warrior.getType()){
                        isShowPay=true;
                    }else if(item.getOperateStatus()==4&&AppUtils.getPendingCode()==SubUserTypeEnum.Master.getType()){
                        isShowPay=true;
                    }
                    context.startActivity(new Intent(context, PayDetailActivity.class)
                            .putExtra("orderID",item.getOrderId())
                            .putExtra("showPay",isShowPay)
                            .putExtra("operateType",operatType)
                            .putExtra("balance",balance)
                            .putExtra("tradeType",item.getTradeTypeStr()));
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.wallet_item_icon)
        ImageView walletItemIcon;
        @BindView(R.id.title_name_tv)
        TextView titleNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.wallet_money)
        TextView walletMoney;
        @BindView(R.id.wallet_status)
        TextView walletStatus;
        @BindView(R.id.line_15)
        TextView line15;
        @BindView(R.id.line)
        TextView line;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
