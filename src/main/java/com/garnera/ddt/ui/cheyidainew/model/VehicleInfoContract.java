/*
 * Declares the vehicle-step roles: loading car info by tag and key, recognizing a vehicle from
 * front and back images, loading a vehicle model, and saving vehicle details with a flow number,
 * file type and channel id. The model, recognition and car-info loads each have their own view
 * error method besides showError. The presenter binds its model type to VehicleDelegate rather
 * than VehicleInfoModel.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.ui.cheyidainew.presenter.VehicleDelegate;

public interface VehicleInfoContract {
    interface VehicleInfoView extends LoadingView {
        void showError(String message, int type);

        void showModelError(String message, int type);

        /**
         * Unlike the personal step, the recognition error carries a message as well as the two
         * image values.
         */
        void showRecognitionError(String path, String back, String message, int type);

        void showModel(ModelBean modelBean);

        void showCardRecognition(String path, String back, CardRecognitionBean bean);

        void onVehicleSaved();

        void showCarInfo(CarInfoBean carInfoBean);

        void showCarInfoError(String message, int type);

    }

    interface VehicleInfoModel extends BaseModel {
        void loadCarInfo(String tag, String key, RequestCallback<CarInfoBean> callback);

        void recognizeVehicle(String front, String back, String tag, CardRecognitionView callback);

        void loadVehicleModel(BaseVehicleBean vehicleInfo, VehicleModelCallback callback);

        void saveVehicleDetail(BaseVehicleBean vehicleInfo, String flowNo, int fileType, String channelId, RequestCallback callback);

        /**
         * Narrows RequestCallback to ModelBean results and adds no methods.
         */
        interface VehicleModelCallback extends RequestCallback<ModelBean> {
        }

    }

    abstract class VehicleInfoPresenter extends BasePresenter<VehicleInfoView, VehicleDelegate> {
        /**
         * The presenter takes key then url, while the model's loadCarInfo takes tag then key.
         */
        public abstract void loadCarInfo(String key, String url);

        public abstract void recognizeVehicle(String front, String back, String tag);

        public abstract void loadVehicleModel(BaseVehicleBean vehicleInfo);

        public abstract void saveVehicleDetail(BaseVehicleBean vehicleInfo, String flowNo, int fileType, String channelId);
    }


}
