/*
 * Drives a dynamic form page through three requests: recognising a photo, loading the template for
 * a product code, and submitting the filled fields. Each call first shows a loading state, then
 * routes the model's result to a matching view method. Each call ends with stopRefreshing on
 * completion.
 */
package com.garnera.ddt.dynamicmodel.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.ConfigurePageBean;
import com.garnera.ddt.dynamicmodel.bean.RecognitionBean;
import com.garnera.ddt.dynamicmodel.contract.RecognitionContract;

import java.util.Map;

/**
 * 动态页面的加载提交的Presenter
 */

public class DynamicPagePresenter extends RecognitionContract.RecognitionPresenter {

    @Override
    public void recognize(String subTypeCode, String selectCode, String path) {
        mView.showLoadingMessage("正在解析照片数据");
        mModel.recognize(subTypeCode, selectCode, path, new RequestCallback<RecognitionBean>() {
            @Override
            public void onSuccessful(RecognitionBean response) {
                mView.showRecognition(response);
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

    @Override
    public void loadModel(String productChildCode) {
        mView.showLoading();
        mModel.loadModel(productChildCode, new RequestCallback<ModelBean>() {

            @Override
            public void onSuccessful(ModelBean response) {
                // Only status 1 counts as loaded; any other status reaches showError with the
                // server's message, the same way a transport failure does.
                if (response.getStatus() == 1) {
                    mView.showSuccess(response.getData());
                } else {
                    mView.showError(response.getMessage(), response.getStatus());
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

    @Override
    public void submitModel(String productChildCode,ConfigurePageBean page, Map<String, CommitBean> map) {
        // Shows the loading state with an empty message.
        mView.showLoadingMessage("");
        mModel.submitModel(productChildCode,page, map, new RequestCallback<ModelBean>() {

            @Override
            public void onSuccessful(ModelBean response) {
                // Status 1 goes to showPending and status 6666 to showComplete, both with the
                // response data. Any other status, and any transport failure, goes to
                // showPendingError.
                if (response.getStatus() == 1) {
                    mView.showPending(response.getData());
                } else if (response.getStatus() == 6666) {
                    mView.showComplete(response.getData());
                } else {
                    mView.showPendingError(response.getMessage(), response.getStatus());
                }
            }

            @Override
            public void onFailure(String msg, int status) {
                mView.showPendingError(msg, status);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
