/*
 * Declares the platform authorization contract. One model call starts authorization for a user,
 * and another queries its status. Each answers through a listener typed to its own bean. The view
 * gets a success and a failure method per call, and the presenter is bound to the concrete
 * PlatformauthManager.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.PlatFormAuthBean;
import com.garnera.ddt.bean.QueryPlatFormBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.PlatformauthManager;

/**
 * @desc 平台授权-view presenter model层实际是通过实现构架组件的接口来实现
 */
public interface PlatformauthContact {

    interface IModel extends BaseModel {
        void authenticationRequest(String userId, PlatformauthListener listener);
        /**
         * The empty listener types only fix the bean each request returns: PlatFormAuthBean for
         * authorization, QueryPlatFormBean for the status query.
         */
        interface PlatformauthListener extends RequestCallback<PlatFormAuthBean> {

        }

        void queryPlatformAuthRequest(String userId, QueryPlatformAuthListener listener);
        interface  QueryPlatformAuthListener extends RequestCallback<QueryPlatFormBean>{

        }
    }

    interface IView extends LoadingView {
        void onAuthenticationSuccess(PlatFormAuthBean bean);
        void onAuthenticationFail(String msg, int code);

        void onQueryPlatformAuthSuccess(QueryPlatFormBean bean);
        void onQueryPlatformAuthFail(String msg, int code);
    }

    abstract class IPresenter extends BasePresenter<IView, PlatformauthManager> {
        /**
         * The parameter is named id here but carries the user id; the implementation names it
         * userId.
         */
        public abstract void authenticationRequest(String id);

        public abstract void queryPlatformAuthRequest(String userId);
    }

}
