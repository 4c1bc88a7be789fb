package com.garnera.ddt.bean;

import android.widget.TextView;

/**
 * One commission tab of MyCommissionDialog: its view, whether it is selected, and the trade type
 * it stands for.
 */
public class CommissionCheckBean {

    private TextView textView;
    private boolean select;
    private int tradeType;

    public CommissionCheckBean(TextView textView, boolean select, int tradeType) {
        this.textView = textView;
        this.select = select;
        this.tradeType = tradeType;
    }

    public TextView getTextView() {
        return textView;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getTradeType() {
        return tradeType;
    }
}
