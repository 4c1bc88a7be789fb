/*
 * Relays vehicle actions from the view to impl.VehicleModel and maps each asynchronous result
 * back: a save to onVehicleSubmitted, the model lookup to showVehicleModel, car info to
 * showCarInfo and document recognition to showCardResult. Each call's onCompleted stops the
 * refresh indicator, and only fetchCarInfo shows a loading message first.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.CardRecognitionView;

public class VehiclePresenterImpl extends VehicleContract.VehiclePresenter {


    @Override
    public void saveVehicle(BaseVehicleBean vehicle, String parentProductLineCode, int productId, String orderNo) {
        // The raw callback ignores the response body, so only success or failure reaches the view.
        mModel.saveVehicle(vehicle, parentProductLineCode, productId, orderNo, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean data) {
                mView.onVehicleSubmitted();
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

    @Override
    public void fetchVehicleModel(BaseVehicleBean bean) {
        // VehicleModelCallback fixes the result type to ModelBean; a failed lookup goes to
        // showSelectError.
        mModel.loadVehicleModel(bean, new VehicleContract.VehicleModel.VehicleModelCallback() {

            @Override
            public void onSuccessful(ModelBean data) {
                mView.showVehicleModel(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showSelectError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void fetchCarInfo(String vinCode, String licensePlate) {
        mView.showLoadingMessage("");
        mModel.loadCarInfo(vinCode, licensePlate, new RequestCallback<CarInfoBean>() {

            @Override
            public void onSuccessful(CarInfoBean data) {
                mView.showCarInfo(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                // Car info failures report through showModelError rather than showError.
                mView.showModelError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    /**
     * The two urls are declared final so the anonymous callback can capture them for error
     * reporting.
     */
    @Override
    public void recognizeVehicleCard(final String frontUrl, final String backUrl, String type) {
        mModel.recognizeVehicleCard(frontUrl, backUrl, type, new CardRecognitionView() {
            @Override
            public void onSuccessful(String url,String key, CardRecognitionBean dataBean) {
                // On success the url and key come from the model's callback, not from this
                // method's arguments.
                mView.showCardResult(url,key, dataBean);
            }

            // The error is reported against the urls that were requested
            @Override
            public void onFailure(String url,String msg, int code) {
                mView.showCardError(frontUrl,backUrl,msg, code);
            }

            // Card results arrive through the url-carrying callbacks above
            @Override
            public void onSuccessful(BaseBean data) {
            }

            // The body is empty, so a failure delivered in this form changes nothing on the view,
            // and only onCompleted then stops refreshing.
            @Override
            public void onFailure(String msg, int code) {
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
