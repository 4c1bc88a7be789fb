/*
 * Fetches loan card data and share models for the loan card screen, each through the same
 * sequence: show loading, call the model with a callback, cast the bean and update the view, then
 * stop refreshing in onCompleted. fetchLoanCard sends the card data to the view. The two model
 * fetches differ only in their key, a share type string or a numeric id, and in whether the view
 * gets showModel or showModelDetail.
 */
package com.garnera.ddt.ui.myManager.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.LoanCardInfoBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.myManager.contract.LoanCardContract;

public class LoanCardPresenter extends LoanCardContract.LoanCardPresenter {

    @Override
    public void fetchLoanCard(int type) {
        mView.showLoading();
        mModel.loadLoanCard(type, new RequestCallback() {

            @Override
            public void onSuccessful(BaseBean bean) {
                showLoanCard((LoanCardInfoBean) bean);
            }

            public void showLoanCard(LoanCardInfoBean loanCardInfoBean) {
                // Only getData() of the card response is passed on, whereas the model fetches
                // below hand over the whole ModelBean.
                mView.showLoanCard(loanCardInfoBean.getData());
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                // Card errors go to showStatus, whereas both model fetches below report through
                // showFailure.
                mView.showStatus(errorInfo, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void fetchModel(final String shareType) {
        mView.showLoading();
        mModel.loadModel(shareType, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                showModel((ModelBean)bean);
            }

            public void showModel(ModelBean modelBean) {
                mView.showModel(modelBean);
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                mView.showFailure(errorInfo, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void fetchModelById(final int id) {
        mView.showLoading();
        mModel.loadModelById(id, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                showModel((ModelBean)bean);
            }

            public void showModel(ModelBean modelBean) {
                // The id-based lookup feeds the detail view, not the showModel target used by
                // fetchModel.
                mView.showModelDetail(modelBean);
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                mView.showFailure(errorInfo, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
