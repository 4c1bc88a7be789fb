/*
 * Shows customers as rows with a name and a phone number, and colours the first match of a search
 * keyword inside the phone number black. Each row also gets call, SMS and whole-row tap handlers.
 * The call and SMS buttons pass the phone to static helpers on the customer manager activity, or
 * show a toast when the number is empty. A row tap passes the customer to the item listener, if
 * one is set.
 */
package com.garnera.ddt.ui.publicmodel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.ui.publicmodel.bean.AllCustomer;
import com.garnera.ddt.ui.publicmodel.view.customerManager.CustomerManagerV2Activity;
import com.garnera.ddt.widget.CustomToast;

import java.util.List;

public class CustomerAdapter2 extends BaseAdapter2<BaseAdapter2.BaseViewHolder, AllCustomer.DataBean> {
    public CustomerAdapter2(Context context, List<AllCustomer.DataBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(appContext).inflate(R.layout.item_customer_childview, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final AllCustomer.DataBean customer = items.get(position);
        holder.setText2(R.id.customer_name, customer.getName());
        TextView phoneTv = holder.findTextView(R.id.customer_phone);

        String phoneNumber = customer.getPhone();

        // Highlighting needs a non-empty keyword and a phone that contains it, and indexOf then
        // marks only the first occurrence. Example: phone 13800138000 with keyword 0013 gives
        // start 3 and end 7, so characters 3 to 6 turn black. In every other case, including a
        // null phone, the plain text is set.
        if (!TextUtils.isEmpty(keyword) && phoneNumber != null && phoneNumber.contains(keyword)) {
            int start = phoneNumber.indexOf(keyword);
            int end = start + keyword.length();
            SpannableString spannableString = new SpannableString(phoneNumber);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            phoneTv.setText(spannableString);
        } else {
            phoneTv.setText(phoneNumber);
        }

        //打电话
        ImageView callImg = holder.findImageView(R.id.customer_call_phone);
        //发短信
        ImageView messageImg = holder.findImageView(R.id.customer_send_message);

        callImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read again when the button is clicked rather than kept from the
                // bind. An empty or null number shows a toast instead of dialing.
                if (TextUtils.isEmpty(customer.getPhone())) {
                    CustomToast.getInstance().showMessage("手机号为空！");
                } else {
                    CustomerManagerV2Activity.callPhone(appContext, customer.getPhone());
                }
            }
        });

        messageImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(customer.getPhone())) {
                    CustomToast.getInstance().showMessage("手机号为空！");
                } else {
                    CustomerManagerV2Activity.sendSms(appContext, customer.getPhone());
                }
            }
        });

        //item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemChecked(customer, true);
                }
            }
        });
    }

    /**
     * Search text used for highlighting; null or empty turns highlighting off.
     */
    private String keyword;

    /**
     * Only stores the keyword, so rows already on screen show the new highlight only after they
     * are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
