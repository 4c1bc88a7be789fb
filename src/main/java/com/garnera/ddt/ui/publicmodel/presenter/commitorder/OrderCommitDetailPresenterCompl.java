/*
 * Implements the order detail presenter: getOrderDetailData and orderCommitComfirm each make one
 * model call and relay success, failure and completion to the view. Only the confirmation shows a
 * loading message first. Both call stopRefreshing in onCompleted.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.NewOrderDetailBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.OrderDetailManager;

public class OrderCommitDetailPresenterCompl extends OrderCommitDetailContact.IPresenter {

    @Override
    public void getOrderDetailData(String actionName,String token, String thirdId) {
        // thirdId goes to the model as its third argument. No loading message is shown for this
        // request.
        mModel.getOrderDetailData(actionName,token, thirdId, new OrderCommitDetailContact.IModel.OrderDetailListener() {
            @Override
            public void onSuccessful(NewOrderDetailBean newOrderDetailBean) {
                mView.onGetOrderDetailDataSuccess(newOrderDetailBean);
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

    @Override
    public void orderCommitComfirm(String actionName, String token, String orderId, String servicePhone, String inputTime) {
        // Shown before the model call, so the view is already busy when the request starts. The
        // only teardown in this method is stopRefreshing in onCompleted below.
        mView.showLoadingMessage("");
        mModel.orderCommitComfirm(actionName,token, orderId, servicePhone, inputTime, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                mView.onOrderCommitComfirmSuccess(modelBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onOrderCommitComfirmFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
