/*
 * Holds the views of one wallet table item: an ImageView used as a checkbox, four text cells and a
 * RelativeLayout. The constructor binds all six from the given view through ButterKnife, so each
 * id must exist in that view.
 */
package com.garnera.ddt.ui.publicmodel.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;

public class TableItemViewHolder {
    @BindView(R.id.wallet_table_checkbox)
    public ImageView walletTableCheckbox;
    @BindView(R.id.wallet_table_item1)
    public TextView walletTableItem1;
    @BindView(R.id.wallet_table_layout1)
    public RelativeLayout walletTableLayout1;
    @BindView(R.id.wallet_table_item2)
    public TextView walletTableItem2;
    @BindView(R.id.wallet_table_item3)
    public TextView walletTableItem3;
    @BindView(R.id.wallet_table_item4)
    public TextView walletTableItem4;

    public TableItemViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
