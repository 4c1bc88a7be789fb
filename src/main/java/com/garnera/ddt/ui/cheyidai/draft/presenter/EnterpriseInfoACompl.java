/*
 * Implements the enterprise info presenter. Both the query and the upload hand their arguments to
 * the model with a raw RequestCallback and map its callbacks onto the view. Success calls a
 * no-argument view method, so the returned BaseBean is not passed on. Both failures share
 * gotDataFail, and completion stops the refresh indicator. Unlike the house and income presenters,
 * neither method calls showLoading before the request.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;

import java.util.Map;

public class EnterpriseInfoACompl extends EnterpriseInfoAContact.IPresenter {

    @Override
    public void queryEnterpriseInfo(Map<String, String> stringMap, String orgId, int type, String zipType) {
        mModel.queryEnterpriseInfo(stringMap, orgId, type, zipType, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onQueryEnterpriseInfoSuccess();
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
    public void uploadEnterpriseToServer(Map<String, String> stringMap) {
        mModel.uploadEnterpriseToServer(stringMap, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onUploadEnterpriseToServerSuccess();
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
