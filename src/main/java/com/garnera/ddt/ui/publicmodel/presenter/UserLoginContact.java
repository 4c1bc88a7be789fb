/*
 * Declares the login screen's contracts: login, fetching the user's status flags and setting the
 * user identity. Each presenter call has a matching model call whose callback outcome reaches the
 * view through a success method and a failure method.
 */
package com.garnera.ddt.ui.publicmodel.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.bean.UserStatusBean;
import com.garnera.ddt.ui.publicmodel.model.UserLoginManager;

public interface UserLoginContact {

    abstract class  IPresenter extends BasePresenter<IView,UserLoginManager> {
        /**
         * 立即登录
         * @param loancode 登录密码/验证码
         * @param logincode  手机号
         */
        public abstract void userLogin(String loancode, String logincode);

        /** 获取基本状态标识
         */
        public abstract void getUserStatus(  );


        /**
         * 设置用户身份
         */
        public abstract void setUserIndentity(int type, String token );


    }

    /**
     * Each operation maps to one success and one failure method here.
     */
    interface IView  extends LoadingView{
        void onLoginFail(String msg, int code);

        void onLoginSuccess(UserCenterBean userCenterBean);

        void onGetUserStatusSuccess(UserStatusBean userStatusBean);

        void onGetUserStatusFail(String msg, int code);

        void onSetUserIndentityFail(String msg, int code);

        void onSetUserIndentitySuccess(ModelBean modelBean);
    }

    /**
     * setUserIndentity differs from the other two calls: the callback comes first, before type and
     * token, and is a raw RequestCallback rather than a named listener, so this signature does not
     * fix its result type. The two named listener interfaces add no methods and only pin
     * RequestCallback to UserCenterBean and UserStatusBean.
     */
    interface IModel extends BaseModel{
        /**
         * 立即登录
         * @param loancode 登录密码/验证码
         * @param logincode  手机号
         * @param Listener
         */
        void userLogin(String loancode, String logincode,UserLoginContact.IModel.UserLoginListener Listener);

        /** 获取基本状态标识
         * @param Listener
         */
        void getUserStatus(UserLoginContact.IModel.GetUserStatusListener Listener);

        /**
         * 设置用户身份
         * @param callback
         */
        void setUserIndentity(RequestCallback callback, int type, String token);




        /**
         * 立即登录结果回调接口
         */
        interface UserLoginListener extends RequestCallback<UserCenterBean> {

        }

        /**
         * 获取基本状态标识结果回调接口
         */
        public  interface GetUserStatusListener extends RequestCallback<UserStatusBean> {

        }
    }
}
