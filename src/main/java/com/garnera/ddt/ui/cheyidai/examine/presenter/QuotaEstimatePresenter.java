/*
 * Requests a quota estimate from mModel and sends the result or the failure to mView, with
 * stopRefreshing called on completion.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.AssessResultVer2Bean;

public class QuotaEstimatePresenter extends QuotaEstimateContract.Presenter {
    @Override
    public void getEstimate(String[] applyInfo) {
        // The loading message is shown with empty text before the request.
        mView.showLoadingMessage("");
        mModel.getEstimate(applyInfo, new RequestCallback<AssessResultVer2Bean>() {
            @Override
            public void onSuccessful(AssessResultVer2Bean bean) {
                mView.returnEstimateSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.returnEstimateFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
