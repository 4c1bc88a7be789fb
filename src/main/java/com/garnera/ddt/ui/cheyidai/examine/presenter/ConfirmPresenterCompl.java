/*
 * Presenter for the confirmation step that relays three model calls to their paired view
 * callbacks: staff information, plate check and audit submission. None of the three shows loading
 * first, yet each clears the view's refresh state when its request completes. The success beans
 * pass through unchanged, and failures forward their message and code.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CheckExistStaffBean;
import com.garnera.ddt.bean.OrderComfirmBean;

import java.util.Map;

public class ConfirmPresenterCompl extends ConfirmContact.IPresenter {
    @Override
    public void setStaffInfo() {
        // Success hands the staff record to the view as received.
        mModel.setStaffInfo(new ConfirmContact.IModel.SetStaffInfoListener() {
            @Override
            public void onSuccessful(CheckExistStaffBean obj) {
                mView.onSetStaffInfoSuccess(obj);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onSetStaffInfoFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void checkPlateNo(String plateNo) {
        // The plate number goes to the model unchanged, and the resulting CarInfoBean goes
        // straight to the view.
        mModel.checkPlateNo(plateNo, new ConfirmContact.IModel.CheckPlateNoListener() {
            @Override
            public void onSuccessful(CarInfoBean o) {
                mView.onCheckPlateNoSuccess(o);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onCheckPlateNoFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void submitAuditData(String vouvherId, Map<String, String> header, CheckExistStaffBean checkExistStaffBean) {
        // All three arguments pass to the model unchanged, and the OrderComfirmBean result is
        // forwarded as is.
        mModel.submitAuditData(vouvherId, header, checkExistStaffBean, new ConfirmContact.IModel.SubmitAuditDataListener() {
            @Override
            public void onSuccessful(OrderComfirmBean o) {
                mView.onSubmitAuditDataSuccess(o);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onSubmitAuditDataFail(message, code);
            }

            @Override
            public void onCompleted() {
                // Runs on completion, clearing refresh state after either outcome.
                mView.stopRefreshing();
            }
        });
    }
}
