/*
 * Presenter for the borrower home page. customerMainPage splits the loaded data into the rolling
 * list and the loan parameters and hands each one to the view. applyLoan passes the returned
 * collect id to the view.
 */
package com.garnera.ddt.ui.borrower.presenter;

import android.support.v4.app.Fragment;

import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.navigation.Navigator;
import com.garnera.ddt.ui.borrower.bean.CustomerMainPageBean;
import com.garnera.ddt.ui.borrower.contract.CustomerMainContract;

/**
 * @功能描述 首页presenter
 */
public class BMainPageFPresenterImpl extends CustomerMainContract.CustomerMainPresenter {
    @Override
    public void customerMainPage() {
        mModel.customerMainPage(new RequestCallback2<CustomerMainPageBean.DataBean>(this) {
            @Override
            protected void _onSuccess(CustomerMainPageBean.DataBean dataBean) {
                mView.onListLoaded(dataBean.getRollingList());
                mView.onLoanParamsLoaded(dataBean.getLoanParams());
            }

            @Override
            protected void _onFailure(String msg, int status) {
                mView.showToast(msg);
            }
        });
    }


    @Override
    public void applyLoan(String loanMoney, String loanPeriods) {
        mModel.applyLoan(loanMoney, loanPeriods, new RequestCallback2<Integer>(this) {
            @Override
            protected void _onSuccess(Integer integer) {
                mView.onApplyLoanResult(integer);
            }

            @Override
            protected void _onFailure(String msg, int status) {
                // Status -1 opens the login screen instead of showing a toast. This branch casts
                // mView to a support Fragment to get its Activity, so it only works when the view
                // is such a Fragment attached to an Activity.
                if (status == -1) {
                    Navigator.openLogin(((Fragment) mView).getActivity());
                } else {
                    mView.showToast(msg);
                }
            }
        });
    }
}
