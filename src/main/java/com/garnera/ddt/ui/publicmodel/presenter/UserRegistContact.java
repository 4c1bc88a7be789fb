/*
 * Declares the registration screen's contracts: requesting a verification code, registering and
 * fetching the user's status flags. Each model call takes a named listener that fixes
 * RequestCallback's result type, and the view pairs a success method and a failure method with
 * each operation.
 */
package com.garnera.ddt.ui.publicmodel.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UserStatusBean;
import com.garnera.ddt.ui.publicmodel.model.UserRegistManager;

public interface UserRegistContact {

    /**
     * userRegister takes sign, time_stamp, nonce and shareCode; the model's matching call only
     * adds the listener at the end, so the presenter must pass these four values in the same
     * order.
     */
    abstract class  IPresenter extends BasePresenter<IView,UserRegistManager> {
        /**
         * 获取验证码
         * @param phone 电话
         * @param inviteCode  邀请码
         */
        public abstract void getRegistCode(String phone, String inviteCode);

        /**
         * 立即注册
         */
        public abstract void userRegister(String sign, String time_stamp,
                    String  nonce,String  shareCode );


        /** 获取基本状态标识
         */
        public abstract void getUserStatus(  );


    }

    interface IView  extends LoadingView{

        void onGetRegistCodeFail(String msg, int code);

        void onGetRegistCodeSuccess(ModelBean modelBean);

        void onRegisterFail(String msg, int code);

        void onRegisterSuccess(ModelBean modelBean);

        void onGetUserStatusSuccess(UserStatusBean userStatusBean);

        void onGetUserStatusFail(String msg, int code);
    }

    /**
     * The three listener interfaces declare no methods; they only pin the result to ModelBean or
     * UserStatusBean. GetUserStatusListener here is a separate type from UserLoginContact's
     * listener of the same name, so an implementation of one does not fit the other.
     */
    interface IModel extends BaseModel{
        /**
         * 获取验证码
         * @param phone 电话
         * @param inviteCode  邀请码
         * @param Listener
         */
        void getRegistCode(String phone, String inviteCode,GetRegistCodeListener Listener);

        /**
         * 立即注册
         * @param Listener
         */
        void userRegister(String sign, String time_stamp,
                          String  nonce,String  shareCode,UserRegisterListener Listener);

        /** 获取基本状态标识
         * @param Listener
         */
        void getUserStatus(UserRegistContact.IModel.GetUserStatusListener Listener);




        /**
         * 立即注册结果回调接口
         */
        interface UserRegisterListener extends RequestCallback<ModelBean> {

        }

        /**
         * 获取验证码结果回调接口
         */
        public  interface GetRegistCodeListener extends RequestCallback<ModelBean> {

        }

        /**
         * 获取基本状态标识结果回调接口
         */
        public  interface GetUserStatusListener extends RequestCallback<UserStatusBean> {

        }
    }
}
