/*
 * Implements three requests: orderCommitConform, getGPSOptions and getLendingRatePresenter. Each
 * makes one model call with an anonymous listener. The listener passes a success bean, or a
 * failure message and code, to the matching view method and calls stopRefreshing on completion. No
 * method here shows a loading message before its request.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.GPSOptionBean;
import com.garnera.ddt.bean.InterestRateBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.OrderCommitConformManager;

public class OrderCommitConfirmPresenterCompl extends OrderCommitConformContact.IPresenter {

    @Override
    public void orderCommitConform(String token, String orderID, String approvalStatus, String loanMoney, String approvalReason, String loanPeriod, String repaymentType) {

        // All seven strings go to the model in the order received. The presenter does no parsing
        // or checking, so loanMoney and loanPeriod reach the model exactly as given.
        mModel.orderCommitConform(token, orderID, approvalStatus, loanMoney, approvalReason, loanPeriod, repaymentType, new OrderCommitConformContact.IModel.OrderCommitConformListener() {

            @Override
            public void onSuccessful(ModelBean modelBean) {
                mView.onOrderCommitConformSuccess(modelBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onOrderCommitConformFail(msg, code);
            }

            // Clears the refresh indicator. Nothing else here resets view state after a failure.
            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    /**
     * GPS options use the named listener, while lending rate below uses a bare RequestCallback. Both
     * forward the same way.
     */
    @Override
    public void getGPSOptions(String orderId) {
        mModel.getGPSOptions(orderId, new OrderCommitConformContact.IModel.GetGPSOptionsListener()  {

            @Override
            public void onSuccessful(GPSOptionBean gpsOptionBean) {
                mView.onGetGPSOptionsSuccess(gpsOptionBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetGPSOptionsFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    /**
     * Pairs with the model's getLendingRateModel. The view hears back through onGetLendRateSuccess
     * or onGetLendRateFailed.
     */
    @Override
    public void getLendingRatePresenter(String orderId) {
        mModel.getLendingRateModel(orderId, new RequestCallback<InterestRateBean>() {
            @Override
            public void onSuccessful(InterestRateBean bean) {
                mView.onGetLendRateSuccess(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetLendRateFailed(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
