/*
 * Declares the contract for loading the invite colleagues data. The model fetches an
 * InviteColleaguesBean through its listener, and the view receives either that bean or a message
 * and code. InviteColleaguesManager serves as the presenter's model.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.InviteColleaguesBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.InviteColleaguesManager;

/**
 * 描述：邀请有房同事
 */
public interface InviteColleaguesContact {
    interface IView extends LoadingView {
        void onInviteColleaguesSuccess(InviteColleaguesBean bean);

        void onInviteColleaguesFail(String message, int code);
    }

    interface IModel extends BaseModel {
        /**
         * Takes only a listener, so the request carries no input from the caller.
         */
        void getInviteColleagues(GetInviteColleaguesListener getInviteColleaguesListener);

        interface GetInviteColleaguesListener extends RequestCallback<InviteColleaguesBean> {
        }
    }

    abstract class IPresenter extends BasePresenter<IView, InviteColleaguesManager> {
        public abstract void getInviteColleagues();
    }
}
