/*
 * Forwards each confirmation request to the model and turns the model's listener callbacks into
 * the view's matching success or failure method. The presenter keeps no state and returns nothing,
 * so results reach the caller only through the view. In every listener, stopRefreshing is called
 * from onCompleted and not from the success or failure branch.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CheckExistStaffBean;
import com.garnera.ddt.bean.OrderComfirmBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;

public class EConfirmPresenterCompl extends EConfirmContact.IPresenter {
    @Override
    public void setStaffInfo() {
        // The listener is an anonymous inner class, so it reads mView when a callback fires, not
        // when the request is made.
        mModel.setStaffInfo(new EConfirmContact.IModel.SetStaffInfoListener() {
            @Override
            public void onSuccessful(CheckExistStaffBean result) {
                mView.onSetStaffInfoSuccess(result);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onSetStaffInfoFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void checkPlateNo(String plate_no) {
        // The plate number goes to the model unchanged; a CarInfoBean result goes to
        // onCheckPlateNoSuccess, while a failure keeps both its message and its code.
        mModel.checkPlateNo(plate_no, new EConfirmContact.IModel.CheckPlateNoListener() {
            @Override
            public void onSuccessful(CarInfoBean result) {
                mView.onCheckPlateNoSuccess(result);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onCheckPlateNoFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void applyLoan(ECheDaiCacheBean eCheDaiCacheBean, CheckExistStaffBean checkExistStaffBean, String eplateStr) {
        // All three arguments reach the model unchanged, and no null check is made on them here.
        mModel.applyLoan(eCheDaiCacheBean, checkExistStaffBean, eplateStr, new EConfirmContact.IModel.ApplyLoanListener() {
            @Override
            public void onSuccessful(OrderComfirmBean result) {
                mView.onApplyLoanSuccess(result);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onApplyLoanFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
