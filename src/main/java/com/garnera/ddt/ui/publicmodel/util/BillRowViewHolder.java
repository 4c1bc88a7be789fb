/*
 * Holds the title and content TextViews of a wallet order row; the constructor fills both from the
 * given view through ButterKnife.
 */
package com.garnera.ddt.ui.publicmodel.util;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;

public class BillRowViewHolder {
    @BindView(R.id.wallet_order_item_title)
    public TextView walletOrderItemTitle;
    @BindView(R.id.wallet_order_item_content)
    public TextView walletOrderItemContent;

    public BillRowViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
