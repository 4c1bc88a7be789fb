/*
 * Saves company information and its accompanying JSON array through the model. Loading is shown
 * first, then success, failure and completion are each reported to the view.
 */
package com.garnera.ddt.ui.publicmodel.presenter.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCompanyBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.contract.form.CompanyContract;

import org.json.JSONArray;

public class CustomerCompanyPresenter extends CompanyContract.CompanyPresenter {
    @Override
    public void saveCompanyInfo(BaseCompanyBean companyBean, JSONArray jsonArray) {

        // Shown before the request so the indicator covers the whole round trip; onCompleted
        // clears it with stopRefreshing.
        mView.showLoading();
        mModel.saveCompanyInfo(companyBean, jsonArray, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                // The save result is reported through onSaveSuccess, the same view callback the
                // other form presenters use.
                mView.onSaveSuccess(data);
            }

            // Errors go to onSaveError with the model's message and code unchanged.
            @Override
            public void onFailure(String msg, int code) {
                mView.onSaveError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }


}
