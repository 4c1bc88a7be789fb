/*
 * Implements the income info presenter in the same shape as the house one. Each request first
 * shows the loading view, then forwards its arguments and a raw RequestCallback to the model.
 * Success calls a data-free view method, failures for both requests go to gotDataFail with message
 * and code, and completion stops the refresh indicator.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;

import java.util.Map;

public class IncomeInfoACompl extends IncomeInfoAContact.IPresenter {

    @Override
    public void queryIncomeInfo(Map<String, String> stringMap, String orgId, int type, String zipType) {
        mView.showLoading();
        mModel.queryIncomeInfo(stringMap, orgId, type, zipType, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                // The BaseBean from the model is dropped, so the view only learns that the query
                // succeeded.
                mView.onQueryIncomeInfoSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.gotDataFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadIncomeInfoToServer(Map<String, String> stringMap) {
        mView.showLoading();
        mModel.uploadIncomeInfoToServer(stringMap, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onUploadIncomeInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.gotDataFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
