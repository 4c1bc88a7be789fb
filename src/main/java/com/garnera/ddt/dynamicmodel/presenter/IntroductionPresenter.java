/*
 * Loads a product's introduction: shows loading, asks the model for the given product id, and
 * shows the result or an error. It then stops refreshing on completion.
 */
package com.garnera.ddt.dynamicmodel.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.dynamicmodel.bean.IntroductionBean;
import com.garnera.ddt.dynamicmodel.contract.IntroductionContract;

/**
 * 加载介绍信息的Presenter
 */

public class IntroductionPresenter extends IntroductionContract.IntroductionPresenter {

    @Override
    public void loadIntroduction(String productId) {
        mView.showLoading();
        mModel.loadIntroduction(productId, new RequestCallback<IntroductionBean>() {
            @Override
            public void onSuccessful(IntroductionBean response) {
                // Missing data counts as an error whatever the status, so the view only receives
                // responses carrying data.
                if (response.getData() == null) {
                    mView.showError(response.getMessage(), response.getStatus());
                } else {
                    mView.showIntroduction(response);
                }
            }

            @Override
            public void onFailure(String msg, int status) {
                mView.showError(msg, status);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
