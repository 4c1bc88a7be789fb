/*
 * Holds a wallet table's title TextView and the walletTableContain LinearLayout, both bound from
 * the given view through ButterKnife in the constructor.
 */
package com.garnera.ddt.ui.publicmodel.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;

public class TableViewHolder {
    @BindView(R.id.wallet_table_title)
    public TextView walletTableTitle;
    @BindView(R.id.wallet_table_contain)
    public LinearLayout walletTableContain;

    public TableViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
