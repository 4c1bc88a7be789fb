/*
 * Extends the not-opened list adapter with a larger row layout: the base class inflates or
 * recycles the row and fills name and mobile, then three account figures are added on top.
 */
package com.garnera.ddt.ui.goldspot.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.bean.GoldAccount;

import java.util.List;

/**
 * Rows of the opened gold accounts: the user, the principal, principal plus return and the days
 * since purchase.
 */
public class OpenedAdapter extends OpeningAdapter {

    public OpenedAdapter(Context context, List<GoldAccount.DataBean.AccountBean> accounts) {
        // item_gold_account must hold the name and mobile views too, since the base getView writes
        // them.
        super(context, accounts, R.layout.item_gold_account);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call returns the row already filled with name and mobile, so only the extra
        // fields are set here.
        View row = super.getView(position, convertView, parent);
        GoldAccount.DataBean.AccountBean bean = (GoldAccount.DataBean.AccountBean) getItem(position);
        ((TextView) row.findViewById(R.id.gold_bargain_money)).setText(bean.getBargainMoney());
        ((TextView) row.findViewById(R.id.gold_total_balance)).setText(bean.getTotalBalance());
        ((TextView) row.findViewById(R.id.gold_day_num)).setText(bean.getBargainDayNum());
        return row;
    }
}
