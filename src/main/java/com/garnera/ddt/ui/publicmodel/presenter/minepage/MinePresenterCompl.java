/*
 * Drives the user page. setUserInfo fills the view from stored user data, while getUserStatus
 * fetches the status and, once that request completes, chains into getUserHomePageInfo. Both
 * network results also set the view's broker label through setChangeUserText, based on the status
 * each one returns.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.bean.UserStatusBean;
import com.garnera.ddt.util.AppUtils;

public class MinePresenterCompl extends MinePageContact.IPresenter {

    @Override
    public void setUserInfo() {
        // Starts as null and is replaced by AppUtils.getUserInfo only when the token is not blank;
        // otherwise the view receives null.
        UserCenterBean bean = null;
        if (!AppUtils.isBlank(AppUtils.getInstance().getToken())) {
            bean = AppUtils.getUserInfo();
        }
        mView.setUserInfo(bean);
    }

    @Override
    public void getUserHomePageInfo() {
        mModel.getUserHomePageInfo(new MinePageContact.IModel.GetUserInfoListener() {
            @Override
            public void onSuccessful(UserCenterBean bean) {
                mView.onGetUserHomePageInfoSuccess(bean);
                // A status of 1 selects the broker text (true); any other value, such as 0 or 2,
                // selects false.
                if (bean.getStatus() == 1) {
                    setChangeUserText(true);
                } else {
                    setChangeUserText(false);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onGetUserHomePageInfoFail(message, code);

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void getUserStatus() {
        mModel.getUserStatus(new MinePageContact.IModel.GetUserStatusListener() {
            @Override
            public void onSuccessful(UserStatusBean bean) {
                mView.onGetUserStatusSuccess(bean);
                if (bean.getStatus() == 1) {
                    setChangeUserText(true);
                } else {
                    setChangeUserText(false);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onGetUserStatusFail(message, code);

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
                // Chaining here means the home page info request starts only after the status
                // request completes, not alongside it.
                getUserHomePageInfo();
            }
        });
    }

    private void setChangeUserText(boolean isBroker) {
        mView.setChangeUserText(isBroker);
    }
}
