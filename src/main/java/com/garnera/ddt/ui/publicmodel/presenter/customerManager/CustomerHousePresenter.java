/*
 * Saves house information along with a JSON array through the model. The view is put into loading,
 * then told of success or error, and refreshing stops on completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseHouseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.contract.form.HouseContract;

import org.json.JSONArray;

public class CustomerHousePresenter extends HouseContract.HousePresenter {

    @Override
    public void saveHouseInfo(BaseHouseBean houseBean, JSONArray jsonArray) {

        // Called before the model so loading is visible for the whole save.
        mView.showLoading();
        mModel.saveHouseInfo(houseBean, jsonArray, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                // The house save result goes to onSaveSuccess, like the other form saves.
                mView.onSaveSuccess(data);
            }

            // Errors go to onSaveError unchanged.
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
