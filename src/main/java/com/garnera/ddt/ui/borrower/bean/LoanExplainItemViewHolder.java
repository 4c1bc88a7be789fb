/*
 * Binds one explain-list row and shows its content text only while the row's checkbox is ticked,
 * hiding it again when the box is unticked.
 */
package com.garnera.ddt.ui.borrower.bean;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;

public class LoanExplainItemViewHolder implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_no)
    public TextView tvNo;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.cb_check)
    public CheckBox cbCheck;
    @BindView(R.id.tv_content)
    public TextView tvContent;


    public LoanExplainItemViewHolder(View view) {
        ButterKnife.bind(this, view);
        // Registered after binding so that cbCheck is already set. Until the first change, the
        // content keeps whatever visibility the layout gives it.
        cbCheck.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // GONE rather than INVISIBLE, so hidden content frees its space in the row.
        tvContent.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
