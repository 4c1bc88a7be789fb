/*
 * Binds loan products to rows that show icon, name, deal count, loan scope, time, term and
 * business type. Tapping a row passes its product to the item listener when one is set.
 */
package com.garnera.ddt.ui.publicmodel.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseAdapter2;
import com.garnera.ddt.bean.MainPageBean;
import com.garnera.ddt.util.AppUtils;

import java.util.List;

/**
 * 描述：借款产品
 *
 */

public class LoanProductAdapter extends BaseAdapter2<BaseAdapter2.BaseViewHolder, MainPageBean.DataEntity.Products> {
    public LoanProductAdapter(Context context, List<MainPageBean.DataEntity.Products> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(appContext).inflate(R.layout.layout_loaninfo, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final MainPageBean.DataEntity.Products loan = items.get(position);
        AppUtils.loadImage(appContext, holder.findImageView(R.id.item_image), loan.getProductIcon(), R.drawable.homelist_ic_yi);
        holder.setText2(R.id.tv_typename, loan.getProductName());
        // The deal count is wrapped in HTML font markup and parsed with Html.fromHtml, so only the
        // number shows in the colour #FF5B1F, between the fixed text before and after it.
        holder.setText2(R.id.tv_dealcount, Html.fromHtml("已放款<a><font color=\"#FF5B1F\">" + loan.getDealCount() + "</a>例"));
        holder.setText2(R.id.tv_loanscope, loan.getLoanScope());
        holder.setText2(R.id.tv_loantime, loan.getLoanTime());
        holder.setText2(R.id.tv_loanterm, loan.getLoanTerm());
        holder.setText2(R.id.tv_businesstype, loan.getBusinessType());

        // Because of the null check the adapter works without a listener, and taps then do
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemChecked(loan, true);
                }
            }
        });
    }
}
