/*
 * Passes the two first-step phone reset requests to the model and sends each outcome to the
 * matching view callback. Success and failure map one-to-one onto IView methods. Each request's
 * onCompleted stops the view's refreshing indicator.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.ModelBean;

public class ResetPhoneStep1PresenterCompl extends ResetPhoneStep1Contact.IPresenter {

    /**
     * mModel and mView come from BasePresenter and are used without null checks, so both must be
     * set before this method is called. phoneNum goes to the model unchanged.
     */
    @Override
    public void getStatusCode(String phoneNum) {
        mModel.getStatusCode(phoneNum, new ResetPhoneStep1Contact.IModel.GetStatusCodeListener() {
            @Override
            public void onSuccessful(ModelBean data) {
                mView.onGetStatusCodeSuccess(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetStatusCodeFail(msg, code);
            }

            @Override
            public void onCompleted() {
                // The loading indicator is stopped only here, not in the success or failure
                // handlers, so clearing it depends on the model calling onCompleted.
                mView.stopRefreshing();
            }
        });
    }

    /**
     * Sends the phone number with the entered authCode. The result goes to onResetNextStepSuccess,
     * or the message and code go unchanged to onResetNextStepFail.
     */
    @Override
    public void resetNextStep(String phoneNum, String authCode) {
        mModel.resetNextStep(phoneNum, authCode, new ResetPhoneStep1Contact.IModel.ResetNextStepListener() {
            @Override
            public void onSuccessful(ModelBean data) {
                mView.onResetNextStepSuccess(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onResetNextStepFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
