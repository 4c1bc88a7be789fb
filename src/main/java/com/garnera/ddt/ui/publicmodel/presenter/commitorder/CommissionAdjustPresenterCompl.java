/*
 * Forwards a commission adjustment request to the model and relays each listener callback to its
 * matching view method: the bean on success, the message and code on failure, and stopRefreshing
 * on completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.bean.CommissionAdjustBean;

public class CommissionAdjustPresenterCompl extends CommissionAdjustContact.IPresenter {

    @Override
    public void commissionAdjustRequest(int userId,String orderCode, String token) {
        // A new listener is built for each call, and mView is read only when a callback runs.
        mModel.commissionAdjustRequest(userId,orderCode, token, new CommissionAdjustContact.IModel.CommissionAdjustListener() {
            @Override
            public void onSuccessful(CommissionAdjustBean commissionAdjustBean) {
                mView.onCommissionAdjustSuccess(commissionAdjustBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onCommissionAdjustFail(msg, code);

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }
}
