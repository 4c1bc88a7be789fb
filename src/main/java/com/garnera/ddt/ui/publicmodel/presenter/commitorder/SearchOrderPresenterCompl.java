/*
 * Forwards commit-order searches and option lookups to the model and passes each outcome to the
 * view. Order results travel through the tab-aware listener methods. The inherited single-argument
 * ones are left empty, so a result delivered through them reaches no view method. Both requests
 * stop the view's refreshing on completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter.commitorder;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CommitOrderBeanV3;
import com.garnera.ddt.bean.OptionBean;

public class SearchOrderPresenterCompl extends SearchOrderContact.IPresenter {

    @Override
    public void getCommitOrderData(String floanRequestState, String freviewState, String sort, String sortBy, String bizId, String query, int managerView) {
        // All seven filter values pass through unchanged; the presenter does no validation or
        // defaulting of them.
        mModel.getCommitOrderData(floanRequestState, freviewState, sort, sortBy, bizId, query, managerView, new SearchOrderContact.IModel.GetCommitOrderDataListener() {

            @Override
            public void onSuccessful(int currentPageTab, CommitOrderBeanV3 data) {
                mView.onGetCommitOrderDataSuccess(currentPageTab, data);
            }

            @Override
            public void onFailure(int errorCode, String errorText, int currentPageTab) {
                mView.onGetCommitOrderDataFail(errorCode, errorText, currentPageTab);
            }

            @Override
            public void onSuccessful(CommitOrderBeanV3 data) {

            }

            @Override
            public void onFailure(String msg, int code) {

            }

            // Refreshing is stopped here, not in the outcome methods, so success and failure both
            // end it as long as the model calls onCompleted.
            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }

        });
    }

    @Override
    public void queryOptionsFromServer(String key, String type) {
        // No loading indicator is shown before this request, yet completion still calls
        // stopRefreshing.
        mModel.queryOptionsFromServer(key, type, new RequestCallback<OptionBean>() {
            @Override
            public void onSuccessful(OptionBean data) {
                mView.queryOptionsSuccess(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.queryOptionsFailed(msg,code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
