/*
 * Declares the contract for the user's own page. It covers showing locally stored user info,
 * fetching the user's status and home page info from the model, and switching a label by whether
 * the user counts as a broker. Status returns a UserStatusBean and home page info returns a
 * UserCenterBean, each with its own success and failure method on the view.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.bean.UserStatusBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.MinePageManager;

public interface MinePageContact {
    interface IView extends LoadingView {
        void setUserInfo(UserCenterBean bean);

        void onGetUserStatusSuccess(UserStatusBean bean);

        void onGetUserStatusFail(String message, int code);

        void onGetUserHomePageInfoSuccess(UserCenterBean bean);

        void onGetUserHomePageInfoFail(String message, int code);

        void setChangeUserText(boolean isBroker);
    }

    interface IModel extends BaseModel {
        void getUserStatus(GetUserStatusListener listener);

        void getUserHomePageInfo(GetUserInfoListener listener);

        interface GetUserStatusListener extends RequestCallback<UserStatusBean> {
        }

        interface GetUserInfoListener extends RequestCallback<UserCenterBean> {
        }
    }

    abstract class IPresenter extends BasePresenter<IView, MinePageManager> {
        public abstract void setUserInfo();

        public abstract void getUserStatus();

        public abstract void getUserHomePageInfo();
    }
}
