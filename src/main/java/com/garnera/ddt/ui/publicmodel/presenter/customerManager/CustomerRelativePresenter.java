/*
 * Saves relative information with a JSON array through the model. Loading is shown first, the view
 * receives onSaveSuccess or onSaveError, and refreshing stops on completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseRelativeBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.contract.form.RelativeContract;

import org.json.JSONArray;

public class CustomerRelativePresenter extends RelativeContract.RelativePresenter {

    @Override
    public void saveRelativeInfo(BaseRelativeBean relativeBean, JSONArray jsonArray) {

        // Shown before the request so it is up before any callback runs; onCompleted clears it.
        mView.showLoading();
        mModel.saveRelativeInfo(relativeBean, jsonArray, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                // The relative save result is reported through onSaveSuccess, the view callback the
                // form presenters share.
                mView.onSaveSuccess(data);
            }

            // The model's message and code reach onSaveError unchanged.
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
