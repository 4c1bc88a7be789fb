/*
 * Forwards the colleague list request and the paged salesman-for-peers request to the model and
 * reports each result or error to the view. The colleague list ends the refresh indicator on
 * completion. The salesman request leaves that to the view's own success and failure handlers.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.MyColleaguesBean;
import com.garnera.ddt.bean.SalesmanForPeersBean;

/**
 * 描述：我的同事
 */
public class MyColleaguesPresenterCompl extends MyColleaguesContact.IPresenter {


    @Override
    public void MyColleaguesListener() {
        // Takes no arguments, so the colleague list request sends nothing from the caller to the
        // model.
        mModel.myColleaguesRequest(new MyColleaguesContact.IModel.MyColleaguesListener() {
            @Override
            public void onSuccessful(MyColleaguesBean myColleaguesBean) {
                mView.onMyColleaguesSuccess(myColleaguesBean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onMyColleaguesFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }


    @Override
    public void salesmanForPeersRequest(int page, int pageSize) {
        // page and pageSize pass to the model unchanged, so the paging position is kept by the
        // caller rather than by this presenter.
        mModel.salesmanForPeersRequest(page, pageSize, new MyColleaguesContact.IModel.SalesmanForPeersListener() {
            @Override
            public void onSuccessful(SalesmanForPeersBean bean) {
                mView.onSalesmanForPeersSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onSalesmanForPeersFail(message, code);
            }

            @Override
            public void onCompleted() {
            }
        });

    }
}
