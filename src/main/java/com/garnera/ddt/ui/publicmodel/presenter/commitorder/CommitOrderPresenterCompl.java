/*
 * Implements the order list presenter by handing each request to the model with an anonymous
 * listener that relays results to the view. Successes and failures go to the matching view method,
 * and every listener clears the refresh indicator in onCompleted. The list query and draft
 * deletion listeners implement both the plain RequestCallback methods and the int-carrying
 * overloads their listener types declare. For those two, a one-argument success is not forwarded.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CommitOrderBeanV3;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.bean.ProductTypeBean;
import com.garnera.ddt.ui.publicmodel.model.commitorder.CommitOrderManager;

public class CommitOrderPresenterCompl extends CommitOrderContact.IPresenter {

    @Override
    public void queryLoanList(String token, String userId, String platform, String actionName, int pageNo, int pageSize, String queryString, int index) {
        mModel.queryLoanList(token, userId, platform, actionName, pageNo, pageSize, queryString, index, new CommitOrderContact.IModel.QueryLoanListener() {
            // This index parameter shadows the method's own index, so the view receives the value
            // the model reports.
            @Override
            public void onSuccessful(int index, CommitOrderBeanV3 commitOrderBean) {
                mView.onQueryLoanListSuccess(index, commitOrderBean);
            }

            @Override
            public void onFailure(int index, String msg, int code) {
                mView.onQueryLoanListFail(index, msg, code);

            }

            // This is the only call that clears the refresh indicator for the list query. If the
            // model never calls onCompleted, the indicator stays on.
            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }

            // The plain overloads from RequestCallback are empty here. A result sent through them
            // reaches no view method.
            @Override
            public void onSuccessful(CommitOrderBeanV3 commitOrderBean) {

            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    @Override
    public void getProductTypeList() {
        // Product types come back only through the plain callbacks, because this listener type
        // adds nothing.
        mModel.getProductTypeList(new CommitOrderContact.IModel.GetProductTypeListListener() {

            @Override
            public void onSuccessful(ProductTypeBean productTypeBean) {
                mView.onGetProductTypeListSuccess(productTypeBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetProductTypeListFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void deleteDraftRequest(int orderId, String actionName, String token) {
        mModel.deleteDraftRequest(orderId,actionName,token, new CommitOrderContact.IModel.DeleteDraftRequestListener() {
            @Override
            public void onSuccessful(ModelBean modelBean) {

            }

            // The int named index here is the one the model reports alongside the bean. It goes to
            // the view as is.
            @Override
            public void onSuccessful(int index, ModelBean modelBean) {
                mView.onDeleteDraftRequestSuccess(index, modelBean);
            }

            // This one method satisfies both the RequestCallback declaration and the identical one
            // in DeleteDraftRequestListener, so a failure carries no int.
            @Override
            public void onFailure(String msg, int code) {
                mView.onDeleteDraftRequestFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    /**
     * s and s1 go to the model in the same positions, as its first and second string arguments.
     */
    @Override
    public void queryOptionsFromServer(String s, String s1) {
        mModel.queryOptionsFromServer(s, s1, new RequestCallback<OptionBean>() {

            @Override
            public void onSuccessful(OptionBean optionBean) {
                mView.queryOptionsSuccess(optionBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.queryOptionsFailed(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
