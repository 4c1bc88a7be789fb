/*
 * Presenter for the company form that sends three kinds of data: company, enterprise and income.
 * Each method shows loading, calls the matching model upload with a raw RequestCallback, and
 * funnels the result into one shared success and failure pair on the view. The view therefore
 * cannot tell from the callback alone which upload finished. Refresh state is cleared on
 * completion.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;

import java.util.Map;

public class CompanyFragmentInfoACompl extends CompanyFragmentInfoAContact.IPresenter {
    @Override
    public void uploadCompanyInfoToServer(Map<String, String> headers) {
        mView.showLoading();
        // Raw RequestCallback: with @Override, the erased success parameter must be BaseBean. The
        // response body is discarded, and only the fact of success reaches the view.
        mModel.uploadCompanyInfoToServer(headers, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean o) {
                mView.onUploadInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onUploadInfoToServerFailed(message,code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadEnterpriseInfoToServer(Map<String, String> headers) {
        mView.showLoading();
        // Same flow as the company upload, and it reports through the same two view callbacks.
        mModel.uploadEnterpriseInfoToServer(headers, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean o) {
                mView.onUploadInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onUploadInfoToServerFailed(message,code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadIncomeInfoToServer(Map<String,String> headers) {
        mView.showLoading();
        // Same flow again. A failure reports its message and code exactly as the other two uploads
        // do.
        mModel.uploadIncomeInfoToServer(headers, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean o) {
                mView.onUploadInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onUploadInfoToServerFailed(message,code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
