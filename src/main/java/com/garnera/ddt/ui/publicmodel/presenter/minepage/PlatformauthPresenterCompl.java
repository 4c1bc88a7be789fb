/*
 * Forwards the two platform authorization calls to the model and relays the answers. Success and
 * failure go to the matching view methods, and completion calls stopRefreshing. Neither method
 * calls showLoading, and the presenter keeps no state between calls.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.PlatFormAuthBean;
import com.garnera.ddt.bean.QueryPlatFormBean;

/**
 * @desc 平台授权-通过调用方法，逻辑判断并更新UI
 */
public class PlatformauthPresenterCompl extends PlatformauthContact.IPresenter {
    @Override
    public void authenticationRequest(String userId) {

        // The user id is passed through unchanged, and a new listener is created for every
        // request.
        mModel.authenticationRequest(userId, new PlatformauthContact.IModel.PlatformauthListener() {
            @Override
            public void onSuccessful(PlatFormAuthBean bean) {
               mView.onAuthenticationSuccess(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                // Message and code keep the order that RequestCallback.onFailure delivers them in.
                mView.onAuthenticationFail(msg, code);
            }

            @Override
            public void onCompleted() {
                // Request finished
                mView.stopRefreshing();

            }
        });
    }

    @Override
    public void queryPlatformAuthRequest(String userId ) {
        // The status query is independent of authenticationRequest; nothing here requires one to
        // run before the other.
        mModel.queryPlatformAuthRequest(userId, new PlatformauthContact.IModel.QueryPlatformAuthListener() {
            @Override
            public void onSuccessful(QueryPlatFormBean bean) {
                mView.onQueryPlatformAuthSuccess(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onQueryPlatformAuthFail(msg, code);
            }

            @Override
            public void onCompleted() {

                // Request finished
                mView.stopRefreshing();

            }
        });
    }
}
