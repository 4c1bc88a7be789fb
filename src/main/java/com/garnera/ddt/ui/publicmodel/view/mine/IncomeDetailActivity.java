/*
 * Income details screen on the presenter-model base activity; its only work is connecting the
 * presenter to this view and the model in initView, and every other hook is empty.
 */
package com.garnera.ddt.ui.publicmodel.view.mine;

import android.os.Bundle;

import com.garnera.ddt.base.BaseActivity;
import com.garnera.ddt.ui.publicmodel.model.minepage.IncomeDetailModel;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.IncomeDetailContact;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.IncomeDetailPresenter;

public class IncomeDetailActivity extends BaseActivity<IncomeDetailPresenter, IncomeDetailModel> implements IncomeDetailContact.IView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    @Override
    protected void initView() {
        presenter.setVM(this, model);
    }
}
