/*
 * Shows customers under sticky letter headers, where each row holds a name, a phone number, and
 * buttons to call or send a text. StickyRecyclerHeadersAdapter draws a new header wherever the
 * header id changes between neighbouring rows, so items should already be ordered by first letter
 * for each letter to get one header. Row taps go to the item listener held by BaseAdapter2. The
 * two phone buttons pass the number to static helpers on CustomerManagerV2Activity.
 */
package com.garnera.ddt.ui.publicmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.base.BaseAdapter2.BaseViewHolder;
import com.garnera.ddt.ui.publicmodel.bean.AllCustomer;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerManagerV2Activity;
import com.garnera.ddt.widget.CustomToast;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

/**
 * @Description: 全部客户list类
 */

public class CustomerListAdapter extends BaseAdapter2<BaseViewHolder, AllCustomer.DataBean> implements StickyRecyclerHeadersAdapter {


    public CustomerListAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row, so viewType is not read; appContext comes from
        // BaseAdapter2.
        return new BaseViewHolder(LayoutInflater.from(appContext).inflate(R.layout.item_customer_childview, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Declared final so the listeners set below act on the customer bound at this position,
        // and rebinding the holder replaces them.
        final AllCustomer.DataBean customer = items.get(position);
        holder.setText2(R.id.customer_name, (CharSequence) customer.getName());
        holder.setText2(R.id.customer_phone, (CharSequence) customer.getPhone());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until a listener is set on the base adapter, and it passes
                // true on every call.
                if (itemListener != null) {
                    itemListener.onItemChecked(customer,true);
                }
            }
        });
        ImageView customerCallPhone = holder.findImageView(R.id.customer_call_phone);
        ImageView customerSendMessage = holder.findImageView(R.id.customer_send_message);
        customerCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the phone is null or empty, a toast is shown and the number is not dialled;
                // the text button below makes the same check.
                if (TextUtils.isEmpty(customer.getPhone())) {
                    CustomToast.getInstance().showMessage("手机号为空！");
                } else {
                    CustomerManagerV2Activity.callPhone(appContext,customer.getPhone());
                }
            }
        });
        customerSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(customer.getPhone())) {
                    CustomToast.getInstance().showMessage("手机号为空！");
                } else {
                    CustomerManagerV2Activity.sendSms(appContext,customer.getPhone());
                }
            }
        });
        TextView bottomLine = holder.findTextView(R.id.bottom_line);
        // The divider shows only when the next row has the same first letter, so the last row of
        // each group and the final row of the list have none. The size check runs first, so
        // position + 1 is never read past the end. For letters A, A, B the result is visible,
        // gone, gone.
        if (position != items.size()-1 && TextUtils.equals(customer.getFirstLetter(), items.get(position + 1).getFirstLetter())){
            bottomLine.setVisibility(View.VISIBLE);
        }else {
            bottomLine.setVisibility(View.GONE);
        }

    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the char code of the first character, so "A" gives 65 and every row
        // with that id shares one header. An empty first-letter string makes charAt(0) throw.
        return items.get(position).getFirstLetter().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(appContext).inflate(R.layout.item_customer_headview, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        TextView group = ((TextView)viewholder.itemView.findViewById(R.id.customer_namegroup));
        // The header text is the full first-letter string of the row the header sits above.
        group.setText(items.get(position).getFirstLetter());

    }
}
