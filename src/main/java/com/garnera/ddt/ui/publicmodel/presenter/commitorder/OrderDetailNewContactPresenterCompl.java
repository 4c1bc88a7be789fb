/*
 * Implements the detail presenter keyed by thirdId. orderDetailNewRequest and confirmRequest each
 * hand their arguments to the model with a fresh listener. That listener forwards the bean, or the
 * failure message and code, to the view and calls stopRefreshing on completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.bean.ConfirmBean;
import com.garnera.ddt.bean.OrderDetailNewBean;

public class OrderDetailNewContactPresenterCompl extends OrderDetailNewContact.IPresenter {

    @Override
    public void orderDetailNewRequest(int thirdId, String actionName, String platform, String token) {
        // The arguments keep the same order as in the model method.
        mModel.orderDetailNewRequest(thirdId, actionName, platform, token, new OrderDetailNewContact.IModel.OrderDetailNewListener() {
            @Override
            public void onSuccessful(OrderDetailNewBean orderDetailNewBean) {
                mView.onOrderDetailNewSuccess(orderDetailNewBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onOrderDetailNewFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void confirmRequest(int thirdId) {
        // thirdId is the only input. The view learns the outcome through onConfirmSuccess or
        // onConfirmFail, and nothing here reloads the detail afterwards.
        mModel.confirmRequest(thirdId, new OrderDetailNewContact.IModel.ConfirmListener() {
            @Override
            public void onSuccessful(ConfirmBean confirmBean) {
                mView.onConfirmSuccess(confirmBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onConfirmFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
