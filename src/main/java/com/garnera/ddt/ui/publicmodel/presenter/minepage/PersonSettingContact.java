/*
 * Declares the contract for the personal settings screen. Loading the user's home-page info,
 * logging out and updating the avatar each go through the model, with a listener type that fixes
 * the bean that call returns. setUserInfo has no model call; it exists on both presenter and view
 * so that user data already in hand can be pushed straight to the screen. The presenter is bound
 * to the concrete PersonSettingManager.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UpdateUserHeadBean;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.PersonSettingManager;

public interface PersonSettingContact {

    interface IModel extends BaseModel {
        //查询个人信息
        void getUserHomePageInfo(GetUserInfoListener getInfoListener);
        /**
         * These empty sub-interfaces only pin the RequestCallback payload, so each model method's
         * signature names the bean it will deliver.
         */
        interface GetUserInfoListener extends RequestCallback<UserCenterBean> {

        }
        void userLogout(PersonSettingListener personSettingListener);
        interface PersonSettingListener extends RequestCallback<ModelBean> {

        }
        //更新用户头像
        void updateUserHead(String userid, String fid, String picUrl,UpdateUserHeadListener listener);
        /**
         * Avatar updates answer with their own UpdateUserHeadBean instead of the generic ModelBean
         * that logout uses.
         */
        interface UpdateUserHeadListener extends RequestCallback<UpdateUserHeadBean> {

        }

    }

    interface IView extends LoadingView {
        void onGetUserHomePageInfoSuccess(UserCenterBean userCenter);
        void onGetUserHomePageInfoFail(String msg, int code);

        void onUserLogoutSuccess(ModelBean bean);
        void onUserLogoutFail(String msg, int code);

        /**
         * Takes the nested DataBean, not the whole UserCenterBean that the info request returns.
         */
        void setUserInfo(UserCenterBean.DataBean userInfo);

        void onUpdateUserHeadSuccess(UpdateUserHeadBean updateUserHeadBean);
        void onUpdateUserHeadFail(String msg, int code);
    }

    abstract class IPresenter extends BasePresenter<IView, PersonSettingManager> {
        public abstract void getUserHomePageInfo();
        public abstract void userLogout();
        public abstract void setUserInfo(UserCenterBean.DataBean userInfo);
        //更新用户头像
        public abstract void updateUserHead(String userid, String fid, String picUrl);
    }

}
