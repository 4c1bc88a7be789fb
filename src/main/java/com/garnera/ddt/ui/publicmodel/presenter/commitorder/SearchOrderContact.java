/*
 * Declares the model, view and presenter roles for searching commit orders and loading option
 * lists. The presenter forwards the filter arguments to the model. The model's listener hands
 * results back tagged with a page tab, so the view can route them. Option lookups go through a
 * plain request callback.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CommitOrderBeanV3;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.SearchOrderManager;

public interface SearchOrderContact {

    interface IModel extends BaseModel {

        void getCommitOrderData(String floanRequestState, String freviewState,
                                String sort, String sortBy, String bizId, String query, int managerView,
                                GetCommitOrderDataListener listener);

        void queryOptionsFromServer(String key, String type, RequestCallback<OptionBean> callback);

        /**
         * Adds tab-aware success and failure methods beside the inherited RequestCallback ones, so
         * a caller can tell which page tab a response belongs to.
         */
        interface GetCommitOrderDataListener extends RequestCallback<CommitOrderBeanV3> {
            void onSuccessful(int currentPageTab, CommitOrderBeanV3 data);

            void onFailure(int errorCode, String errorText, int currentPageTab);
        }
    }

    interface IView extends LoadingView {
        void onGetCommitOrderDataSuccess(int currentPageTab, CommitOrderBeanV3 data);
        void onGetCommitOrderDataFail(int errorCode, String errorText, int currentPageTab);
        void queryOptionsSuccess(OptionBean bean);
        void queryOptionsFailed(String msg, int code);
    }

    /**
     * Bound to IView and SearchOrderManager as its view and model types; a concrete subclass
     * supplies the two request methods.
     */
    abstract class IPresenter extends BasePresenter<IView, SearchOrderManager> {

        /***
         * 进行网络请求获取数据信息
         * @param query 关键字查询
         */
        public abstract void getCommitOrderData(String floanRequestState, String freviewState,
                                                String sort, String sortBy, String bizId, String query, int managerView);

        public abstract void queryOptionsFromServer(String key, String type);

    }

}
