/*
 * Passes the action name and token to the model's detail request. It relays the
 * CommitOrderDetailV2Json, or the failure message and code, to the view and clears the refresh
 * indicator on completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.bean.CommitOrderDetailV2Json;

public class OrderCommitDetailV2PresenterCompl extends OrderCommitDetailV2Contact.IPresenter {

    @Override
    public void getOrderDetailData(String actionName,String token) {
        // A fresh listener is made per call. Results go to whichever view the presenter holds when
        // they arrive.
        mModel.getOrderDetailData(actionName,token, new OrderCommitDetailV2Contact.IModel.GetOrderDetailDataListener() {

            @Override
            public void onSuccessful(CommitOrderDetailV2Json orderDetailV2Json) {
                mView.onGetOrderDetailDataSuccess(orderDetailV2Json);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetOrderDetailDataFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
