/*
 * Adapter over a caller-owned account list: count, item and id come straight from it, and getView
 * inflates a row only when no recycled view is given, then binds name and mobile. The layout is
 * chosen at construction, which lets a subclass reuse this binding with a richer row.
 */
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
 * Rows of the accounts not opened yet: only the user's name and mobile.
 */
public class OpeningAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so edits to the caller's list show after notifyDataSetChanged.
     */
    private List<GoldAccount.DataBean.AccountBean> accounts;
    private int layout;

    public OpeningAdapter(Context context, List<GoldAccount.DataBean.AccountBean> accounts) {
        this(context, accounts, R.layout.item_gold_opening);
    }

    /**
     * Subclasses pass their own layout; it must contain the name and mobile views.
     */
    protected OpeningAdapter(Context context, List<GoldAccount.DataBean.AccountBean> accounts, int layout) {
        this.context = context;
        this.accounts = accounts;
        this.layout = layout;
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
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No view holder: each bind runs findViewById again on the recycled row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        GoldAccount.DataBean.AccountBean bean = accounts.get(position);
        ((TextView) convertView.findViewById(R.id.gold_user_name)).setText(bean.getUserName());
        ((TextView) convertView.findViewById(R.id.gold_user_mobile)).setText(bean.getUserMobile());
        return convertView;
    }
}
