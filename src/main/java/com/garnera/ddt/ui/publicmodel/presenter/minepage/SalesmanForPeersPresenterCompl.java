/*
 * Forwards the paged list request and the agree-by-id request to the model and hands results to
 * the view. The list request reports through the type-carrying listener overloads, so the view
 * learns which type each response belongs to. The list request's onCompleted stops the view's
 * refreshing indicator.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.SalesmanForPeersAgreedBean;
import com.garnera.ddt.bean.SalesmanForPeersBean;

public class SalesmanForPeersPresenterCompl extends SalesmanForPeersContact.IPresenter {


    @Override
    public void salesmanForPeersRequest(int type, int pageIndex, int PageSize) {
        // The callbacks below take their type from the model's call, not from this method's
        // argument; the listener's type parameter shadows the outer one.
        mModel.salesmanForPeersRequest(type, pageIndex, PageSize, new SalesmanForPeersContact.IModel.SalesmanForPeersListener() {
            // List results reach the view only through these type-carrying overloads.
            @Override
            public void onSuccessful(int type, SalesmanForPeersBean bean) {
                mView.onSalesmanForPeersSuccess(type, bean);
            }

            @Override
            public void onFailure(int type, String msg, int code) {
                mView.onSalesmanForPeersFail(type, msg, code);
            }

            @Override
            public void onSuccessful(SalesmanForPeersBean compleResultEntity) {

            }

            @Override
            public void onFailure(String msg, int code) {

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void agreedRequest(int id) {
        // The id goes to the model unchanged. The result bean, or the failure message and code,
        // reaches the view as received.
        mModel.agreedRequest(id, new SalesmanForPeersContact.IModel.AgreedListener() {
            @Override
            public void onSuccessful(SalesmanForPeersAgreedBean bean) {
                mView.onAgreedSuccess(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onAgreedFail(msg, code);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
