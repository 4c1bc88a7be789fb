/*
 * Drives CarView from CarModelApi results. Each presenter method starts one model request with an
 * anonymous callback that sends success to the matching show method, failure to an error method
 * and completion to stopRefreshing. Car-info and order failures have their own error methods,
 * while the staff check uses the generic showError.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CheckExistStaffBean;
import com.garnera.ddt.bean.OrderComfirmBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;

public class CarPresenterImpl extends CarContract.CarPresenter {
    @Override
    public void loadCheckExistStaff() {
        mModel.checkExistStaff(new CarContract.CarModelApi.CheckExistStaffCallback() {
            @Override
            public void onSuccessful(CheckExistStaffBean model) {
                mView.showStaffCheck(model);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void loadCarInfo(String tel, String certId) {
        // Only this operation raises a loading indicator before its request; the staff check and
        // order submission rely on stopRefreshing alone.
        mView.showLoadingMessage("");
        mModel.loadCarInfo(tel, certId, new RequestCallback<CarInfoBean>() {
            @Override
            public void onSuccessful(CarInfoBean model) {
                mView.showCarInfo(model);
            }

            @Override
            public void onFailure(String message, int code) {
                // Car-info failures go to their own error method so the view can tell them apart
                // from staff-check and order errors.
                mView.showCarInfoError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void submitOrder(String virtualManagerResult, CommonOrderInfoBean.DataBean orderData, VirtualManagerBean.DataBean virtualData) {
        mModel.submitOrder(virtualManagerResult, orderData, virtualData, new CarContract.CarModelApi.OrderConfirmCallback() {
            @Override
            public void onSuccessful(OrderComfirmBean model) {
                mView.showOrderConfirm(model);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showOrderError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
