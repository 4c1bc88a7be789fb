/*
 * Routes the settings screen's actions to the model and the results back to the view. Three
 * methods start a model request with an anonymous listener. That listener sends success and
 * failure to the matching view methods and calls stopRefreshing on completion. None of these calls
 * showLoading first. setUserInfo is a direct pass-through with no request.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UpdateUserHeadBean;
import com.garnera.ddt.bean.UserCenterBean;

public class PersonSettingPresenterCompl extends PersonSettingContact.IPresenter {

    @Override
    public void setUserInfo(UserCenterBean.DataBean userInfo) {//设置用户信息
        // Runs immediately on the calling thread; the presenter stores nothing, so a later call
        // fully replaces what the view shows.
        mView.setUserInfo(userInfo);
    }

    @Override
    public void userLogout() {  //用户退出登录
        // Logout takes no arguments here; the model call is made with only the listener.
        mModel.userLogout(new PersonSettingContact.IModel.PersonSettingListener() {
            @Override
            public void onSuccessful(ModelBean userBean) {
                mView.onUserLogoutSuccess(userBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onUserLogoutFail(msg, code);
            }

            @Override
            public void onCompleted() {

                // Clearing the refresh state is kept out of the success and failure branches, so
                // neither has to repeat it.
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void getUserHomePageInfo() { //获取用户个人信息（用户中心首页面）
        // The result goes to onGetUserHomePageInfoSuccess as the whole bean; setUserInfo is a
        // separate call that the view or caller makes with the nested data.
        mModel.getUserHomePageInfo(new PersonSettingContact.IModel.GetUserInfoListener() {
            @Override
            public void onSuccessful(UserCenterBean userCenterBean) {
                mView.onGetUserHomePageInfoSuccess(userCenterBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetUserHomePageInfoFail(msg, code);
            }

            @Override
            public void onCompleted() {

                mView.stopRefreshing();

            }
        });
    }

    @Override
    public void updateUserHead( String userid, String fid, String picUrl) {
        // The user id, fid and picture URL are passed to the model unchecked and in the same order
        // they arrive.
        mModel.updateUserHead(userid, fid, picUrl, new PersonSettingContact.IModel.UpdateUserHeadListener() {
            @Override
            public void onSuccessful(UpdateUserHeadBean updateUserHeadBean) {
                mView.onUpdateUserHeadSuccess(updateUserHeadBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onUpdateUserHeadFail(msg, code);
            }

            @Override
            public void onCompleted() {

                mView.stopRefreshing();

            }
        });
    }
}
