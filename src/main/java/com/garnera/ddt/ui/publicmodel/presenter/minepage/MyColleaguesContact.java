/*
 * Declares the colleagues contract with two requests: the colleague list, returned as a
 * MyColleaguesBean, and a paged salesman-for-peers list, returned as a SalesmanForPeersBean. Each
 * request has its own listener and its own success and failure methods on the view, and
 * MyColleaguesManager serves as the model.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.MyColleaguesBean;
import com.garnera.ddt.bean.SalesmanForPeersBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.MyColleaguesManager;

/**
 * 描述：我的同事
 */
public interface MyColleaguesContact {
    interface IView extends LoadingView {
        void onMyColleaguesSuccess(MyColleaguesBean bean);

        void onMyColleaguesFail(String message, int code);

        void onSalesmanForPeersSuccess(SalesmanForPeersBean bean);

        void onSalesmanForPeersFail(String message, int code);
    }

    interface IModel extends BaseModel {
        void myColleaguesRequest(MyColleaguesListener listener);

        void salesmanForPeersRequest(int page, int pageSize, SalesmanForPeersListener listener);

        interface MyColleaguesListener extends RequestCallback<MyColleaguesBean> {
        }

        interface SalesmanForPeersListener extends RequestCallback<SalesmanForPeersBean> {

        }
    }

    abstract class IPresenter extends BasePresenter<IView, MyColleaguesManager> {
        /**
         * Starts the colleague list request; on the model side this call is myColleaguesRequest.
         */
        public abstract void MyColleaguesListener();

        public abstract void salesmanForPeersRequest(int page, int pageSize);
    }
}
