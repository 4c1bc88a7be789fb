package com.garnera.ddt.ui.goldspot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.GoldAccount;

import java.util.List;

/**
 * Rows of the opened gold accounts: the user, the principal, principal plus return and the days
 * since purchase.
 */
public class OpenedAdapter extends BaseAdapter {
    private Context context;
    private List<GoldAccount.DataBean.AccountBean> accounts;

    public OpenedAdapter(Context context, List<GoldAccount.DataBean.AccountBean> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gold_account, parent, false);
        }
        GoldAccount.DataBean.AccountBean bean = accounts.get(position);
        ((TextView) convertView.findViewById(R.id.gold_user_name)).setText(bean.getUserName());
        ((TextView) convertView.findViewById(R.id.gold_user_mobile)).setText(bean.getUserMobile());
        ((TextView) convertView.findViewById(R.id.gold_bargain_money)).setText(bean.getBargainMoney());
        ((TextView) convertView.findViewById(R.id.gold_total_balance)).setText(bean.getTotalBalance());
        ((TextView) convertView.findViewById(R.id.gold_day_num)).setText(bean.getBargainDayNum());
        return convertView;
    }
}
