/*
 * Passes the password-setup arguments to the model in the same order and relays the UserCenterBean
 * or the failure to the view. It calls stopRefreshing on completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.UserCenterBean;

public class RegistPwdSetPresenterCompl extends RegistPwdSetContact.IPresenter {
    @Override
    public void registerPWDSet(String userid, String step, String password, String repassword, int channel, String
            fid) {
        // Both password strings go through unchanged; no comparison or length check is made before
        // the request.
        mModel.registerPWDSet(userid, step, password, repassword, channel, fid, new RegistPwdSetContact
                .IModel.RegisterPWDSetListener() {
            @Override
            public void onSuccessful(UserCenterBean userCenterBean) {
                mView.onRegisterPWDSetSuccess(userCenterBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onRegisterPWDSetFail(msg, code);
            }

            @Override
            public void onCompleted() {

                // Request finished
                mView.stopRefreshing();

            }
        });
    }
}
