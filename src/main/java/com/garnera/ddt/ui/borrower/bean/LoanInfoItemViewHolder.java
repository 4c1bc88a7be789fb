/*
 * Holds the views of one loan-info row and writes the deal count into a sentence in which only the
 * number is coloured.
 */
package com.garnera.ddt.ui.borrower.bean;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;

public class LoanInfoItemViewHolder {

    @BindView(R.id.tv_typename)
    public TextView tvTypename;
    @BindView(R.id.tv_dealcount)
    public TextView tvDealcount;
    @BindView(R.id.tv_loanscope)
    public TextView tvLoanscope;
    @BindView(R.id.tv_loantime)
    public TextView tvLoantime;
    @BindView(R.id.tv_loanterm)
    public TextView tvLoanterm;
    @BindView(R.id.tv_businesstype)
    public TextView tvBusinesstype;
    @BindView(R.id.lin_item)
    public LinearLayout linItem;
    @BindView(R.id.item_image)
    public ImageView itemImage;

    public LoanInfoItemViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * 设置处理字符串
     */
    public void setDealCount(String dealCount) {
        // Concatenation turns a null count into the text "null", which is then shown and coloured
        // like any number.
        dealCount = "" + dealCount;
        SpannableString spannable = new SpannableString("已放款" + dealCount + "例");
        // The span starts at index 3, just past the three-character prefix, and ends after the
        // count. For "12" the text is 已放款12例 and the span covers indices 3 to 5, leaving the final
        // character uncoloured. EXCLUSIVE_INCLUSIVE means text inserted at the span's end would
        // also take the colour.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF721F")), 3, (dealCount + "").length() + 3,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvDealcount.setText(spannable);
    }
}
