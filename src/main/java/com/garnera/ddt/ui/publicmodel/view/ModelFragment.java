/*
 * Minimal fragment that hands the activity_model layout id to BaseFragment through getLayoutId and
 * leaves every setup hook and the click handler empty.
 */
package com.garnera.ddt.ui.publicmodel.view;

import android.view.View;

import com.garnera.ddt.R;
import com.garnera.ddt.base.BaseFragment;

public class ModelFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_model;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
