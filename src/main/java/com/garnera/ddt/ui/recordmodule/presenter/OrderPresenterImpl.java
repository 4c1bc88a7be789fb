/*
 * Relays order actions from the view to the model and routes each asynchronous reply back to the
 * view. Success hands the response bean to a matching show method, and every onCompleted stops the
 * refresh indicator. Failures go to a different view method for each call: the staff check to
 * showError, the car lookup to showCarError and order submission to showStaffError.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CheckExistStaffBean;
import com.garnera.ddt.bean.OrderComfirmBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;

public class OrderPresenterImpl extends OrderContract.OrderPresenter {


    @Override
    public void fetchCheckStaff() {
        // No loading indicator is shown before this request, yet onCompleted still calls
        // stopRefreshing.
        mModel.checkStaff(new OrderContract.OrderModel.CheckStaffCallback() {
            @Override
            public void onSuccessful(CheckExistStaffBean dataBean) {
                mView.showStaffCheck(dataBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }

        });
    }

    @Override
    public void fetchCarInfo(String vinCode, String licensePlate) {
        // Of the three calls, only the car lookup shows loading first, and it does so with an
        // empty message.
        mView.showLoadingMessage("");
        mModel.loadCarInfo(vinCode, licensePlate, new RequestCallback<CarInfoBean>() {

            @Override
            public void onSuccessful(CarInfoBean data) {
                mView.showCarInfo(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showCarError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void submitOrder(CommonOrderInfoBean.DataBean order, VirtualManagerBean.DataBean virtualManager, String bankAccountId, String applicationId) {
        mModel.submitOrder(order, virtualManager, bankAccountId, applicationId, new OrderContract.OrderModel.OrderConfirmCallback() {
            @Override
            public void onSuccessful(OrderComfirmBean dataBean) {
                mView.showOrderConfirm(dataBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                // A failed submission is reported through showStaffError, not showError, so the
                // view's handling of staff errors also covers this case.
                mView.showStaffError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }


}
