/*
 * Runs a commission-list request. It shows the view's loading state, hands every argument to the
 * model, and relays the model's state-tagged success and failure to the view. When the model
 * reports completion, it calls stopRefreshing.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.MyCommissionBean;

public class MyCommissionPresenterCompl extends MyCommissionContact.IPresenter {


    @Override
    public void myCommissionRequest(String userid, String settleArr, String settleEnd, int commissionState, int page, int rows) {
        // Loading starts here and is cleared only by stopRefreshing in onCompleted, so the
        // indicator stays up until the model reports completion.
        mView.showLoading();
        mModel.myCommissionRequest(userid, settleArr, settleEnd, commissionState, page, rows, new MyCommissionContact.IModel.MyCommissionListener() {
            @Override
            public void onSuccessful(MyCommissionBean myCommissionBean) {

            }

            @Override
            public void onFailure(String msg, int code) {

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }

            @Override
            public void onSuccessful(int commissionState, MyCommissionBean myCommissionBean) {
                // Only this overload forwards data on success, passing the state the model
                // reported along with the bean.
                mView.onMyCommissionSuccess(commissionState, myCommissionBean);
            }

            @Override
            public void onFailure(int commissionState,String msg, int code) {
                // Both ints keep their positions, so the view receives the model's first int as
                // commissionState and its third int as page.
                mView.onMyCommissionFail(commissionState, msg, code);
            }

        });
    }
}
