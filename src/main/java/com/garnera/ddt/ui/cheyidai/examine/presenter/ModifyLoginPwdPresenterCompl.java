/*
 * Passes each password-change step from the view to the model unchanged, with a listener that
 * routes the outcome to that step's view callbacks: next-step success or failure, confirm success
 * or failure. No loading is shown before either call; both end by calling stopRefreshing from
 * onCompleted.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.bean.ModelBean;

public class ModifyLoginPwdPresenterCompl extends ModifyLoginPwdContact.IPresenter {
    @Override
    public void modifyLoginPwdNextStep(String phone, String phoneCode, String password, String newPassword) {
        // Success forwards the bean as is; failure passes the message and code through untouched.
        mModel.modifyLoginPwdNextStep(phone, phoneCode, password, newPassword, new ModifyLoginPwdContact.IModel.ModifyLoginPwdNextStepListener() {
            @Override
            public void onSuccessful(ModelBean bean) {
                mView.onModifyLoginPwdNextStepSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onModifyLoginPwdNextStepFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void modifyLoginPwdConfirm(String phone, String phoneCode, String password, String newPassword) {
        // Same arguments as the next step, but results go only to the confirm callbacks.
        mModel.modifyLoginPwdConfirm(phone, phoneCode, password, newPassword, new ModifyLoginPwdContact.IModel.ModifyLoginPwdConfirmListener() {
            @Override
            public void onSuccessful(ModelBean bean) {
                mView.onModifyLoginPwdConfirmSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onModifyLoginPwdConfirmFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
