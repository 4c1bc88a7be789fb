/*
 * Sends real-name verification and its status query to the model and relays each outcome to the
 * view. Both requests call stopRefreshing on completion. Only the submission shows loading first;
 * the query runs without the view's loading state.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.QueryRealNameBean;

public class RealNameAuthPresenterCompl extends RealNameAuthContact.IPresenter {


    @Override
    public void realNameAuthenticationRequest( String userId, String name, String idCard, String fid) {
        // Loading is started here and cleared only through stopRefreshing in onCompleted, so the
        // indicator stays up until the model reports completion.
        mView.showLoading();
        // The name and ID card number go straight to the model; the presenter neither checks nor
        // keeps them.
        mModel.realNameAuthenticationRequest(userId, name, idCard, fid, new RealNameAuthContact.IModel.RealNameAuthListener() {

            @Override
            public void onSuccessful(ModelBean bean) {
                mView.onRealNameAuthenticationSuccess(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onRealNameAuthenticationFail(msg, code);
            }

            @Override
            public void onCompleted() {
                // Request finished
                mView.stopRefreshing();

            }
        });
    }

    @Override
    public void queryRealNameAuthRequest( String userId) {
        // No showLoading call comes before this request, unlike the submission above.
        mModel.queryRealNameAuthRequest(userId, new RealNameAuthContact.IModel.QueryRealNameAuthListener() {
            @Override
            public void onSuccessful(QueryRealNameBean bean) {
                mView.onQueryRealNameAuthSuccess(bean);
            }


            @Override
            public void onFailure(String msg, int code) {
                mView.onQueryRealNameAuthFail(msg, code);
            }

            @Override
            public void onCompleted() {

                // Request finished
                mView.stopRefreshing();

            }
        });
    }
}
