/*
 * Implements the login presenter by forwarding each request to the model and mapping the
 * callback's success and failure onto the view's matching methods. None of the three requests
 * shows a loading state first; each calls stopRefreshing when the model reports completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.bean.UserStatusBean;

public class UserLoginPresenterCompl extends UserLoginContact.IPresenter {

    /**
     * loancode and logincode are passed to the model in the same order they were received.
     */
    @Override
    public void userLogin(String loancode, String logincode) {
        mModel.userLogin(loancode,logincode,new UserLoginContact.IModel.UserLoginListener() {
            @Override
            public void onSuccessful(UserCenterBean userCenterBean) {
                mView.onLoginSuccess(userCenterBean);

            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onLoginFail(msg,code);
            }
            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }


    @Override
    public void getUserStatus( ) {

        /**
         * 调用模式获取数据
         */
        mModel.getUserStatus(new UserLoginContact.IModel.GetUserStatusListener() {
            // The bean goes to the view as received, without a status check.
            @Override
            public void onSuccessful(UserStatusBean userStatusBean) {
                mView.onGetUserStatusSuccess(userStatusBean);

            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetUserStatusFail(msg,code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void setUserIndentity(int type, String token) {
        // The callback is passed first, with type and token after it, matching the model's
        // parameter order; it is typed to ModelBean here although the model parameter is a raw
        // RequestCallback.
        mModel.setUserIndentity(new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                mView.onSetUserIndentitySuccess(modelBean);

            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onSetUserIndentityFail(msg, code);

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        },type,token);
    }

}
