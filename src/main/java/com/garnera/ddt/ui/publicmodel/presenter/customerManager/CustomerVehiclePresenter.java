/*
 * Recognizes a card photo and saves vehicle information, passing each model result to the view.
 * Recognition shows a loading message and returns results with the caller's tag and file path. It
 * leaves the inherited single-argument callbacks empty. Saving shows plain loading and reports
 * failures through showError, and both requests stop refreshing on completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.ui.publicmodel.contract.form.VehicleContract;

import org.json.JSONArray;

public class CustomerVehiclePresenter extends VehicleContract.VehiclePresenter {

    @Override
    public void recognizeCard(String tag, String filePath) {
        // Shown before the model call; stopRefreshing in onCompleted clears it.
        mView.showLoadingMessage("正在解析行驶证照片数据");
        mModel.recognizeCard(tag, filePath, new CardRecognitionView() {
            // Passing back tag and filePath lets the view tie the recognized fields to the photo
            // that was submitted.
            @Override
            public void onSuccessful(String tag, String filePath, CardRecognitionBean data) {
                mView.showRecognizeResult(tag, filePath, data);
            }

            @Override
            public void onFailure(String tag, String filePath, int code) {
                mView.showRecognizeError(tag, filePath, code);
            }

            @Override
            public void onSuccessful(BaseBean data) {

            }

            @Override
            public void onFailure(String msg, int code) {

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void saveVehicleInfo(BaseVehicleBean vehicleBean, JSONArray jsonArray) {

        mView.showLoading();
        mModel.saveVehicleInfo(vehicleBean, jsonArray, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                // Success uses onSaveSuccess, while failure goes to showError rather than a
                // save-specific error method.
                mView.onSaveSuccess(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }



}
