/*
 * Presenter for the user center. getUserInfo loads the user data through the model, passes the
 * whole bean to the view, and shows the error message as a toast on failure.
 */
package com.garnera.ddt.ui.borrower.presenter;

import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.ui.borrower.contract.UserCenterContract;

/**
 * @功能描述 我的中心
 */
public class BMineFPresenterImpl extends UserCenterContract.UserCenterPresenter {
    @Override
    public void getUserInfo() {
        mModel.getUserInfo(new RequestCallback2<UserCenterBean>(this) {
            @Override
            protected void _onSuccess(UserCenterBean dataBean) {
                mView.onUserInfoLoaded(dataBean);
            }

            @Override
            protected void _onFailure(String msg, int status) {
                mView.showToast(msg);
            }
        });
    }
}
