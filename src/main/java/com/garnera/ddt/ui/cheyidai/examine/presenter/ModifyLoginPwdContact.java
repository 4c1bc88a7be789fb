/*
 * Splits the login password change into two model calls, each with its own listener type and its
 * own success and failure callbacks on the view, so a result from one step never lands on the
 * other step's handler. The presenter exposes the same two steps without the listener, leaving the
 * wiring to its implementation.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;

/**
 * Contract for changing the login password in two steps: check the old one, then save the new one.
 */
public interface ModifyLoginPwdContact {
    interface IView extends LoadingView {
        void onModifyLoginPwdNextStepSuccess(ModelBean model);

        void onModifyLoginPwdNextStepFail(String msg, int code);

        void onModifyLoginPwdConfirmSuccess(ModelBean model);

        void onModifyLoginPwdConfirmFail(String msg, int code);
    }

    interface IModel extends BaseModel {
        /**
         * Both model calls take the same four strings in the same order: phone, phone code,
         * password, new password.
         */
        void modifyLoginPwdNextStep(String phone, String phoneCode, String password, String newPassword,
                                    ModifyLoginPwdNextStepListener listener);

        void modifyLoginPwdConfirm(String phone, String phoneCode, String password, String newPassword,
                                   ModifyLoginPwdConfirmListener listener);

        /**
         * These listeners add nothing to RequestCallback of ModelBean; separate types keep each
         * step's callbacks apart.
         */
        interface ModifyLoginPwdNextStepListener extends RequestCallback<ModelBean> {
        }

        interface ModifyLoginPwdConfirmListener extends RequestCallback<ModelBean> {
        }
    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {
        public abstract void modifyLoginPwdNextStep(String phone, String phoneCode, String password, String newPassword);

        public abstract void modifyLoginPwdConfirm(String phone, String phoneCode, String password, String newPassword);
    }
}
