/*
 * Saves credit information together with a JSON array through the model. The view sees loading
 * first, then onSaveSuccess or onSaveError, and refreshing stops on completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.contract.form.CreditContract;

import org.json.JSONArray;

public class CustomerCreditPresenter extends CreditContract.CreditPresenter {

    @Override
    public void saveCreditInfo(BaseCreditBean creditBean, JSONArray jsonArray) {

        // Runs before the model call so the indicator is up before any callback can clear it.
        mView.showLoading();
        mModel.saveCreditInfo(creditBean, jsonArray, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                // The credit save result goes to onSaveSuccess, like the other form saves.
                mView.onSaveSuccess(data);
            }

            // The message and code reach the view untouched.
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
