/*
 * Declares the contract for one request that takes an int type, a keyword and a remark and returns
 * an UpdateFriendsBean. The view gets success or failure callbacks, and the model reports through
 * a listener that adds nothing to RequestCallback.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.UpdateFriendsBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.UpdateFriendsManager;

public interface UpdateFriendsContact {

    interface IView extends LoadingView {

        void onUpdateFriendsSuccess(UpdateFriendsBean bean);

        void onUpdateFriendsFail(String msg, int code);

    }

    interface IModel extends BaseModel {

        void updateFriendsRequest(int type, String keyword, String remark, UpdateFriendsListener listener);

        interface UpdateFriendsListener extends RequestCallback<UpdateFriendsBean> {

        }
    }

    abstract class IPresenter extends BasePresenter<IView, UpdateFriendsManager> {

        /**
         * This method shares its name with IModel.UpdateFriendsListener. It takes the same three
         * arguments that updateFriendsRequest receives.
         */
        public abstract void UpdateFriendsListener(int type, String keyword, String remark);

    }

}
