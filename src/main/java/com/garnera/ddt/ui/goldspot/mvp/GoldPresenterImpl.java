/*
 * Connects the gold spot view to its model: loadBanner and loadAccount each ask mModel for data
 * and pass either the result or the error message and code to mView. Only the account load shows a
 * loading indicator and stops refreshing when it completes. mModel and mView come from
 * BasePresenter and must be set before either load runs.
 */
package com.garnera.ddt.ui.goldspot.mvp;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.GoldAccount;
import com.garnera.ddt.bean.GoldBanner;

public class GoldPresenterImpl extends GoldSpotContract.GoldSpotPresenter {

    @Override
    public void loadBanner() {
        mModel.requestBanner(new RequestCallback<GoldBanner>() {
            // Left empty because the banner load starts no indicator that would need ending.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccessful(GoldBanner model) {
                 handleBanner(model);
            }

            private void handleBanner(GoldBanner model) {
                mView.showBanner(model);
            }

            @Override
            public void onFailure(String errMsg, int errNo) {
                mView.showBannerError(errMsg,errNo);
            }
        });
    }

    @Override
    public void loadAccount() {
        // The indicator is shown before the request is issued, so it is already up when any
        // callback arrives.
        mView.showLoading();
        mModel.requestAccount(new RequestCallback<GoldAccount>() {
            @Override
            public void onCompleted() {
                // Runs on completion, whether the data arrived or not, and so ends the refresh in
                // both cases.
                mView.stopRefreshing();
            }

            @Override
            public void onSuccessful(GoldAccount model) {
                handleAccount(model);
            }

            private void handleAccount(GoldAccount model) {

                mView.showAccount(model);
            }

            // The message and code from the model reach the view unchanged.
            @Override
            public void onFailure(String errMsg, int errNo) {
                mView.showAccountError(errMsg ,errNo);
            }
        });
    }
}
