/*
 * Handles the vehicle step of the form: saving vehicle details, looking up the vehicle model,
 * fetching car info by plate and frame number, and reading a photographed document. Each method
 * hands the request to the inherited model and passes a callback, which maps the result onto a
 * matching view method. Recognition failures are reported against the side and image path given to
 * recognizeVehicle.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.ui.cheyidainew.presenter.VehicleDelegate;

public class VehicleInfoPresenterImpl extends VehicleInfoContract.VehicleInfoPresenter {

    @Override
    public void saveVehicleDetail(BaseVehicleBean vehicle, String orderId, int productId, String currentTime) {
        mModel.saveVehicleDetail(vehicle, orderId, productId, currentTime, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onVehicleSaved();
            }

            @Override
            public void onFailure(String message, int nStatus) {
                // Forwards the status code along with the message, so the view can handle
                // particular failures.
                mView.showError(message, nStatus);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void loadVehicleModel(BaseVehicleBean bean) {
        // The callback type is VehicleModelCallback, which delivers a ModelBean directly, so
        // unlike the other methods no cast is needed.
        mModel.loadVehicleModel(bean, new VehicleInfoContract.VehicleInfoModel.VehicleModelCallback() {
            @Override
            public void onSuccessful(ModelBean bean) {
                onModelLoaded(bean);
            }

            public void onModelLoaded(ModelBean bean) {
                mView.showModel(bean);
            }

            @Override
            public void onFailure(String message, int nStatus) {
                mView.showModelError(message, nStatus);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void loadCarInfo(String number, String frameNumber) {

        // The loading message is shown before the lookup is sent; a failed lookup is only shown as
        // a toast.
        mView.showLoadingMessage("");
        mModel.loadCarInfo(number, frameNumber, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                onCarInfoLoaded((CarInfoBean) bean);
            }

            public void onCarInfoLoaded(CarInfoBean bean) {
                mView.showCarInfo(bean);
            }

            @Override
            public void onFailure(String message, int nStatus) {
                mView.showToast(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }


    @Override
    public void recognizeVehicle(String side, String imagePath, String id) {
        // The callback's three-argument methods carry the result for a specific side and image
        // path. The two plain RequestCallback-style methods leave the view untouched.
        mModel.recognizeVehicle(side, imagePath, id, new CardRecognitionView() {
            @Override
            public void onSuccessful(String side, String imagePath, CardRecognitionBean bean) {
                // Inside this method, side and imagePath are the callback's own parameters, which
                // hide the arguments of recognizeVehicle.
                mView.showCardRecognition(side, imagePath, bean);
            }
            @Override
            public void onFailure(String path, String message, int nStatus) {
                // the failure is reported against the arguments of the original request
                mView.showRecognitionError(side, imagePath, message, nStatus);
            }
            @Override
            public void onSuccessful(BaseBean bean) {
            }
            @Override
            public void onFailure(String message, int nStatus) {
            }
            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

}
