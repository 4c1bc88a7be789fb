/*
 * Defines the roles for the user center. The presenter's getUserInfo asks the model, which returns
 * a UserCenterBean through RequestCallback2, and the view takes that bean in onUserInfoLoaded.
 */
package com.garnera.ddt.ui.borrower.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.bean.UserCenterBean;

public interface UserCenterContract {


    interface UserCenterView extends LoadingView {

        void onUserInfoLoaded(UserCenterBean bean);
    }

    abstract class UserCenterPresenter extends BasePresenter<UserCenterView, UserCenterModel> {

        public abstract void getUserInfo();
    }

    interface UserCenterModel extends BaseModel {
        void getUserInfo(RequestCallback2<UserCenterBean> callback2);
    }

}
