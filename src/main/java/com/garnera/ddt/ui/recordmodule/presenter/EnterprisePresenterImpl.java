/*
 * Connects EnterpriseView to EnterpriseModelApi for submissions, mapping the model's success,
 * failure and completion to showSubmitSuccess, showError and stopRefreshing.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;

public class EnterprisePresenterImpl extends EnterpriseContract.EnterprisePresenter {
    @Override
    public void saveEnterprise(BaseEnterpriseBean data, String tel, int status, String type) {

    }

    /**
     * No loading indicator is shown before the request, but onCompleted still calls
     * stopRefreshing. Success is reported through showSubmitSuccess.
     */
    @Override
    public void submitEnterprise(BaseEnterpriseBean data) {
        mModel.submitEnterprise(data, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean model) {
                mView.showSubmitSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                // Every enterprise failure reaches the view through the generic showError with the
                // model's message and code.
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
