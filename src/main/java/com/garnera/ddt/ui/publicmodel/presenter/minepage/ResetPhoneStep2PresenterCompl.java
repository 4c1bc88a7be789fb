/*
 * Forwards the second-step phone reset requests to the model and sends each result to the matching
 * view method. Both requests stop the view's refreshing indicator in onCompleted rather than in
 * their success or failure branches.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.ModelBean;

public class ResetPhoneStep2PresenterCompl extends ResetPhoneStep2Contact.IPresenter {


    /**
     * mModel and mView are inherited from BasePresenter and used without checks, so both must be
     * set before this call.
     */
    @Override
    public void getStatusCode(String phoneNum) {
        mModel.getStatusCode(phoneNum, new ResetPhoneStep2Contact.IModel.GetStatusCodeListener() {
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
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void updateUserPhone(String phoneNum, String authCode) {
        // phoneNum and authCode go to the model as given. A ModelBean result reaches
        // onUpdateUserPhoneSuccess; otherwise the message and code reach onUpdateUserPhoneFail
        // unchanged.
        mModel.updateUserPhone(phoneNum, authCode, new ResetPhoneStep2Contact.IModel.UpdateUserPhoneListener() {
            @Override
            public void onSuccessful(ModelBean data) {
                mView.onUpdateUserPhoneSuccess(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onUpdateUserPhoneFail(msg, code);
            }

            @Override
            public void onCompleted() {
                // Clearing the indicator relies on the model invoking onCompleted.
                mView.stopRefreshing();
            }
        });
    }
}
