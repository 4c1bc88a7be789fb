/*
 * Presenter for the vehicle information screen: each method forwards to CarInfoManager with a
 * listener that maps success and failure onto the view's matching callbacks and stops refreshing
 * on completion. Only the upload shows a loading message first. Card recognition reaches the view
 * only through the listener overloads that carry Type and url.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.examine.model.CarInfoManager;

import java.util.Map;

/*
 * 文件说明： 车辆信息类Compl
 */
public class CarInfoPresenterCompl extends CarInfoContact.IPresenter {

    @Override
    public void checkPlateNo(String plate_number) {
        mModel.checkPlateNo(plate_number, new CarInfoContact.IModel.CheckPlateNoListener() {
            @Override
            public void onSuccessful(CarInfoBean carInfoBean) {
                mView.onCheckPlateNoSuccess(carInfoBean);
            }

            @Override
            public void onFailure(String message, int status_code) {
                mView.onCheckPlateNoFail(message, status_code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void cardRecognition(String Type, String url) {
        mModel.cardRecognition(Type, url, new CarInfoContact.IModel.CardRecognitionListener() {
            @Override
            public void onSuccessful(String Type, String url, CardRecognitionBean cardRecognitionBean) {
                // Forwards the Type and url the model reports, which shadow the ones passed into
                // this method.
                mView.onCardRecognitionSuccess(Type, url, cardRecognitionBean);
            }

            @Override
            public void onFailure(String Type, String url, String message, int status_code) {
                mView.onCardRecognitionFail(Type, url, message, status_code);
            }

            // The inherited single-argument callbacks are empty, so a model that reports here
            // instead of through the Type/url overloads leaves the view without a result.
            @Override
            public void onSuccessful(CardRecognitionBean cardRecognitionBean) {

            }

            @Override
            public void onFailure(String message, int status_code) {

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadVehicleInfoToServer(Map<String, String> map) {
        // Shows the loading state with an empty message before the upload starts.
        mView.showLoadingMessage("");
        mModel.uploadVehicleInfoToServer(map, new CarInfoContact.IModel.UploadVehicleInfoToServerListener() {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                mView.onUploadVehicleInfoToServerSuccess(modelBean);
            }

            @Override
            public void onFailure(String message, int status_code) {
                mView.onUploadVehicleInfoToServerFail(message, status_code);
            }

            @Override
            public void onCompleted() {
                // Completion of the upload is the only place this presenter ends the state it
                // opened with showLoadingMessage.
                mView.stopRefreshing();
            }
        });
    }
}
