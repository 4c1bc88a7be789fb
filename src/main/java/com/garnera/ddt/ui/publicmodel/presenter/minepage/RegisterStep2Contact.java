/*
 * Declares the second registration step: requesting an SMS code for a phone number, then
 * registering with that code, an invite code and a password. The model takes plain RequestCallback
 * parameters. The view has a success and a failure method per call, and the presenter is typed
 * against the IModel interface.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UserCenterBean;

public interface RegisterStep2Contact {

    interface IModel extends BaseModel {
         void getRegistCode(String msm, String phone, RequestCallback<ModelBean> callback);
         /**
          * Registration returns a UserCenterBean, while the code request returns only a ModelBean.
          */
         void userRegister(String step, String phone, String smscode, String inviteCode,String password,
                                  RequestCallback<UserCenterBean> callback);

    }

    interface IView extends LoadingView {
         void onGetRegistCodeSuccess(ModelBean model);
         void onGetRegistCodeFail(String msg, int code);
         void onRegisterSuccess(UserCenterBean userCenter);
         void onRegisterFail(String msg, int code);
    }

    abstract class IPresenter extends BasePresenter<RegisterStep2Contact.IView, RegisterStep2Contact.IModel> {

         /**
          * These mirror the model methods minus the callback, which the implementation supplies.
          */
         public abstract void getRegistCode(String msm, String phone);
         public abstract void userRegister(String step, String phone, String smscode, String inviteCode,
                                                    String password);

    }

}
