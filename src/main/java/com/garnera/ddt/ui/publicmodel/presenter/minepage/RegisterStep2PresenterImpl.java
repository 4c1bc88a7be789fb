/*
 * Carries out the second registration step. Each method forwards its arguments to the model with a
 * listener that maps success and failure to the view and calls stopRefreshing on completion. The
 * code request uses the GetRegistCodeListener type from UserRegistContact, which the compiler
 * accepts where the model expects a RequestCallback of ModelBean. Registration uses an anonymous
 * RequestCallback directly. Neither method calls showLoading.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.ui.publicmodel.presenter.UserRegistContact;

public class RegisterStep2PresenterImpl extends RegisterStep2Contact.IPresenter {

    @Override
    public void getRegistCode(String msm, String phone) {
        // Replacing this listener with one that is not a RequestCallback of ModelBean would stop
        // this call compiling, because getRegistCode declares its parameter that way.
        mModel.getRegistCode(msm, phone, new UserRegistContact.IModel.GetRegistCodeListener() {

            @Override
            public void onSuccessful(ModelBean model) {
                mView.onGetRegistCodeSuccess(model);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetRegistCodeFail(msg, code);
            }

            @Override
            public void onCompleted() {

                // Request finished
                mView.stopRefreshing();

            }
        });
    }

    @Override
    public void userRegister(String step, String phone, String smscode, String inviteCode, String password) {

        // The five strings go to the model in the order they arrive; none is checked here.
        mModel.userRegister(step, phone, smscode, inviteCode, password,new RequestCallback<UserCenterBean>() {

            @Override
            public void onSuccessful(UserCenterBean userCenter) {
                mView.onRegisterSuccess(userCenter);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onRegisterFail(msg, code);
            }

            @Override
            public void onCompleted() {
                // Request finished
                mView.stopRefreshing();

            }
        });
    }
}
