/*
 * Declares the contract for setting a password during registration. The model takes user id, step,
 * password, repeated password, channel and fid, and answers with a UserCenterBean that the view
 * receives on success. The presenter mirrors the model signature without the listener and is bound
 * to the concrete RegistPwdSetManager.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.RegistPwdSetManager;

public interface RegistPwdSetContact {

    interface IModel extends BaseModel {
         /**
          * password and repassword are separate arguments; this layer does not compare them.
          */
         void registerPWDSet(String userid, String step, String password, String repassword, int channel, String fid,
                             RegisterPWDSetListener listenr);
         interface  RegisterPWDSetListener extends RequestCallback<UserCenterBean> { }

    }

    interface IView extends LoadingView {
         void onRegisterPWDSetSuccess(UserCenterBean userCenter);
         void onRegisterPWDSetFail(String msg, int code);
    }

    abstract class IPresenter extends BasePresenter<RegistPwdSetContact.IView, RegistPwdSetManager> {

         public abstract void registerPWDSet(String userid, String step, String password, String repassword,
                                                      int channel, String fid);


    }

}
