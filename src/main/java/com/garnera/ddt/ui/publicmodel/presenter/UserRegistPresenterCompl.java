/*
 * Implements the registration presenter: each request goes to the model with an anonymous listener
 * that passes the result bean, or the failure message and code, straight to the view and calls
 * stopRefreshing when the model reports completion. No request shows a loading state first, and no
 * status field is checked here, so judging success from the bean is left to the view.
 */
package com.garnera.ddt.ui.publicmodel.presenter;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UserStatusBean;

public class UserRegistPresenterCompl extends UserRegistContact.IPresenter {

    @Override
    public void getRegistCode(String phone, String inviteCode) {
        // phone and inviteCode are passed on unchanged, with no validation in the presenter.
        mModel.getRegistCode(phone,inviteCode,new UserRegistContact.IModel.GetRegistCodeListener() {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                mView.onGetRegistCodeSuccess(modelBean);

            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetRegistCodeFail(msg,code);
            }
            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }


    /**
     * The four request values keep their order into the model, followed by the listener.
     */
    @Override
    public void userRegister(String sign, String time_stamp, String nonce, String shareCode) {
        /**
         * 调用模式获取数据
         */
        mModel.userRegister(sign,time_stamp,nonce,shareCode,new UserRegistContact.IModel.UserRegisterListener () {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                mView.onRegisterSuccess(modelBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onRegisterFail(msg,code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }


    /**
     * Same flow as the login presenter's status fetch, but typed to this contract's own listener.
     */
    @Override
    public void getUserStatus( ) {

        /**
         * 调用模式获取数据
         */
        mModel.getUserStatus(new UserRegistContact.IModel.GetUserStatusListener() {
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

}
