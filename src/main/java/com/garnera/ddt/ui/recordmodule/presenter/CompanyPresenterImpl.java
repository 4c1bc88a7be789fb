/*
 * Connects CompanyView to CompanyModelApi: save and submit both show loading first, then map
 * success to the matching success method, failure to showError and completion to stopRefreshing.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseCompanyBean;

public class CompanyPresenterImpl extends CompanyContract.CompanyPresenter {
    @Override
    public void saveCompany(BaseCompanyBean data, String tel, int status, String type) {
        // The loading shown here is cleared only by stopRefreshing in onCompleted; neither the
        // success nor the failure branch clears it.
        mView.showLoading();
        mModel.saveCompany(data, tel, status, type, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean model) {
                mView.showSaveSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void submitCompany(BaseCompanyBean data) {
        mView.showLoading();
        mModel.submitCompany(data, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean model) {
                mView.showSubmitSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
