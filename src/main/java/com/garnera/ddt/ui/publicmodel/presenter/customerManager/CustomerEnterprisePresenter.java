/*
 * Saves enterprise information with its JSON array through the model. Loading is shown before the
 * call, and success, error and completion are passed to the view.
 */
package com.garnera.ddt.ui.publicmodel.presenter.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.contract.form.EnterpriseContract;

import org.json.JSONArray;

public class CustomerEnterprisePresenter extends EnterpriseContract.EnterprisePresenter {


    @Override
    public void saveEnterpriseInfo(BaseEnterpriseBean enterpriseBean, JSONArray jsonArray) {

        // The indicator shown here is cleared in onCompleted through stopRefreshing.
        mView.showLoading();
        mModel.saveEnterpriseInfo(enterpriseBean, jsonArray, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                // The enterprise save result is reported through onSaveSuccess, the view callback
                // shared by the form presenters.
                mView.onSaveSuccess(data);
            }

            // Failures go to onSaveError with the model's message and code.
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
