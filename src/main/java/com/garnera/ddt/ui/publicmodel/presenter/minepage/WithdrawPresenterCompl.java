/*
 * Forwards the withdrawal and account history requests to the model and sends each success or
 * failure to its own view callback. Withdrawal results go to onWithdrawSuccess and onWithdrawFail.
 * History results go to onRequestHistorySuccesss and onRequestHistoryFailed.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.AccountHistoryBean;
import com.garnera.ddt.bean.WithdrawBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.WithdrawManager;

public class WithdrawPresenterCompl extends WithdrawContact.IPresenter {

    @Override
    public void withdrawRequest(String cash, String account, String bankName, String bankCode, String userName, String userMobile) {
        // The six values are passed to the model in the order received, unchanged, so callers must
        // keep the cash, account, bankName, bankCode, userName, userMobile order.
        mModel.withdrawRequest(cash, account, bankName, bankCode, userName, userMobile, new WithdrawContact.IModel.WithdrawListener() {
            @Override
            public void onSuccessful(WithdrawBean bean) {
                mView.onWithdrawSuccess(bean);

            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onWithdrawFail(msg, code);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void requestAccountHistoryPresenter() {
        // An anonymous RequestCallback is used here because IModel declares no dedicated history
        // listener.
        mModel.requestAccountHistory(new RequestCallback<AccountHistoryBean>(){
            @Override
            public void onSuccessful(AccountHistoryBean data) {
                mView.onRequestHistorySuccesss(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                // The failure message and code reach the view unchanged.
                mView.onRequestHistoryFailed(msg,code);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
