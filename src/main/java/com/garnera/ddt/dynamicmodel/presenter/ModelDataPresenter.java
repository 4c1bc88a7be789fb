/*
 * Loads a template by product code and shows its data as a message, sending other statuses and
 * failures to showMessageCode. It stops refreshing on completion.
 */
package com.garnera.ddt.dynamicmodel.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.dynamicmodel.contract.ModelLoadContract;

/**
 * 加载模版的Presenter
 */

public class ModelDataPresenter extends ModelLoadContract.ModelLoadPresenter {

    @Override
    public void loadModel(String productChildCode) {
        mView.showLoading();
        mModel.loadModel(productChildCode, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean response) {
                if (response.getStatus() == 1) {
                    // The data is cast to String, so data of any other type throws
                    // ClassCastException inside the callback.
                    mView.showMessage((String) response.getData());
                } else {
                    mView.showMessageCode(response.getMessage(), response.getStatus());
                }
            }

            @Override
            public void onFailure(String msg, int status) {
                mView.showMessageCode(msg, status);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
