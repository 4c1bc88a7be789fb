/*
 * Holds one table row's views, two ImageViews and two TextViews, which ButterKnife.bind looks up
 * by id and assigns when the holder is built from the row view.
 */
package com.garnera.ddt.dynamicmodel.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnera.ddt.R;

public class TableItemHolder {

    @BindView(R.id.mode_icon)
    public ImageView modeIcon;
    @BindView(R.id.complete_icon)
    public ImageView completeIcon;
    @BindView(R.id.mode_name)
    public TextView modeName;
    @BindView(R.id.mode_line)
    public TextView modeLine;

    public TableItemHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
