/*
 * Implements the order information presenter: getOrderInfoModData loads data by token and
 * commitOrderInfo submits a map. Each makes one model call whose listener forwards the bean, or
 * the failure message and code, to the view and clears the refresh indicator.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OrderInfoModBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.OrderInfoModManager;

import java.util.Map;

public class OrderInfoModPresenterCompl extends OrderInfoModContact.IPresenter {

    @Override
    public void getOrderInfoModData(String token) {
        mModel.getOrderInfoModData(token, new OrderInfoModContact.IModel.GetOrderInfoModDataListener() {

            @Override
            public void onSuccessful(OrderInfoModBean orderInfoModJson) {
                mView.onGetOrderInfoModDataSuccess(orderInfoModJson);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetOrderInfoModDataFail(msg, code);
            }

            // Clears the refresh indicator. Neither method here shows a loading message first.
            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void commitOrderInfo(String token, Map<String, String> map) {
        // The map goes to the model as received. An empty or null map is not checked here.
        mModel.commitOrderInfo(token, map, new OrderInfoModContact.IModel.CommitOrderInfoListener() {

            @Override
            public void onSuccessful(ModelBean modelBean) {
                mView.onCommitOrderInfoSuccess(modelBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onCommitOrderInfoFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
