/*
 * Submits a configure page: shows loading, passes the page bean and field map to the model, and
 * shows any successful response without checking its status. Failures go to showResultCode with
 * their status, and completion stops the refresh indicator.
 */
package com.garnera.ddt.dynamicmodel.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.ConfigurePageBean;
import com.garnera.ddt.dynamicmodel.contract.ConfigureModelContract;

import java.util.Map;

/**
 * 配置页面提交的Presenter
 */

public class ConfigurePagePresenter extends ConfigureModelContract.ConfigureModelPresenter {

    @Override
    public void submitModel(ConfigurePageBean bean ,Map<String, CommitBean> map) {
        mView.showLoading();
        mModel.loadModel(bean, map, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean response) {
                mView.showModel(response);
            }

            @Override
            public void onFailure(String msg, int status) {
                mView.showResultCode(msg,status);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
