/*
 * Declares the contract for the order list screen, with four requests: a paged, filtered list
 * query tagged with an int index, draft deletion by order id, a product type list and an options
 * lookup. Each model request reports through a RequestCallback-based listener, and the presenter
 * base pairs this view with CommitOrderManager. The list query and draft deletion listeners add
 * callbacks that carry an int, which the presenter passes straight to the view. The other two
 * requests use only the plain callbacks.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.BaseView;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.CommitOrderBeanV3;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.ProductTypeBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.CommitOrderManager;

/**
 * 提单
 */
public interface CommitOrderContact {

    /**
     * 提单
     */
    interface IView extends BaseView, LoadingView {
        /**
         * 获取多个条件的查询结果返回的回调
         *
         * @param index           请求的条件标记
         * @param commitOrderBean 提单列表的数据bean
         */
        void onQueryLoanListSuccess(int index, CommitOrderBeanV3 commitOrderBean);

        /**
         * 提单列表查询失败的回调
         *
         * @param index     请求的条件标记
         * @param msg       提示消息
         * @param errorCode 错误码
         */
        void onQueryLoanListFail(int index, String msg, int errorCode);

        /**
         * The int is whatever the model passes to DeleteDraftRequestListener.onSuccessful(int,
         * ModelBean). It arrives here unchanged.
         */
        void onDeleteDraftRequestSuccess(int index, ModelBean modelBean);

        /**
         * A draft deletion failure carries no int, unlike a list query failure.
         */
        void onDeleteDraftRequestFail(String msg, int code);

        void onGetProductTypeListSuccess(ProductTypeBean productTypeBean);
        void onGetProductTypeListFail(String msg, int code);

        void queryOptionsSuccess(OptionBean optionBean);

        void queryOptionsFailed(String msg, int code);
    }


    /**
     * 提单
     */
    interface IModel extends BaseModel {
        /**
         * 获取提单的数据
         */
        void queryLoanList(String actionName, String platform, String userId, String queryString, int pageNo, int pageSize, String token, int index, CommitOrderContact.IModel.QueryLoanListener queryLoanListener);

        /**
         * 查询使用条件回调
         */
        interface QueryLoanListener extends RequestCallback<CommitOrderBeanV3> {
            /**
             * This success overload carries the index. It is the one the presenter routes to the
             * view.
             */
            void onSuccessful(int index, CommitOrderBeanV3 commitOrderBean);

            /**
             * This failure also carries the index, so a failed list query can be matched to a
             * query the same way a success can.
             */
            void onFailure(int index, String msg, int code);
        }

        /**
         * Deletes by numeric order id. The presenter does not touch actionName or token.
         */
        void deleteDraftRequest(int orderId, String actionName, String token, CommitOrderContact.IModel.DeleteDraftRequestListener deleteDraftRequestListener);

        /**
         * Success carries an int alongside the bean. Failure carries none and keeps the plain
         * RequestCallback shape.
         */
        interface DeleteDraftRequestListener extends RequestCallback<ModelBean> {
            void onSuccessful(int orderId, ModelBean modelBean);
            void onFailure(String msg, int code);
        }

        void getProductTypeList(GetProductTypeListListener getProductTypeListListener);
        /**
         * Declares no members of its own. Results arrive through the plain RequestCallback methods.
         */
        interface GetProductTypeListListener extends RequestCallback<ProductTypeBean> {
        }

        /**
         * Takes a bare RequestCallback instead of a named listener interface.
         */
        void queryOptionsFromServer(String interfaceNmae, String platform, RequestCallback<OptionBean> cb);
    }

    /**
     * Each abstract method mirrors one model request minus its listener. The implementation
     * creates that listener.
     */
    abstract class IPresenter extends BasePresenter<IView, CommitOrderManager> {
        public abstract void getProductTypeList();

        /**
         * The index goes to the model with the other values. What reaches the view is the index
         * the model hands back to the listener, not this parameter itself.
         */
        public abstract void queryLoanList(String token, String userId, String platform, String actionName, int pageNo, int pageSize, String queryString, int index);

        public abstract void deleteDraftRequest(int orderId, String actionName, String token);

        public abstract void queryOptionsFromServer(String interfaceNmae, String platform);
    }
}
