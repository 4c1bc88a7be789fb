/*
 * Turns each company save into a model call and maps the callback back onto the view. The view
 * first gets showLoading, then a step-specific signal on success or showError with the model's
 * message and type on failure, and stopRefreshing on completion.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseCompanyBean;

public class CompanyInfoPresenterImpl extends CompanyInfoContract.CompanyInfoPresenter {
    @Override
    public void saveCompanyInfo(BaseCompanyBean companyInfo) {
        mView.showLoading();
        // The model receives the bean as given; the returned bean is not read, so onBasicInfoSaved
        // is the only success signal.
        mModel.saveCompanyInfo(companyInfo, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onBasicInfoSaved();
            }

            @Override
            public void onFailure(String message, int type) {
                mView.showError(message, type);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void saveCompanyDetail(BaseCompanyBean companyInfo, String flowNo, int fileType,String channelId) {
        mView.showLoading();
        // The four arguments go to the model in the order they arrive.
        mModel.saveCompanyDetail(companyInfo, flowNo, fileType,channelId, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onDetailInfoSaved();
            }

            @Override
            public void onFailure(String message, int type) {
                mView.showError(message, type);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
