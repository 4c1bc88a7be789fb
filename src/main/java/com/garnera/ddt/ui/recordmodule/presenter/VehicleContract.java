/*
 * Declares the vehicle MVP contract: an abstract presenter for saving a vehicle, fetching its
 * model, looking up car info and recognizing vehicle documents; a view for the matching results
 * and errors; and a nested model interface of asynchronous calls.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.CardRecognitionView;

/**
 * Contract for the vehicle screen. The presenter is bound to the concrete impl.VehicleModel.
 */
public interface VehicleContract {
    abstract class VehiclePresenter extends BasePresenter<VehicleView, com.garnera.ddt.ui.recordmodule.impl.VehicleModel> {

        public abstract void saveVehicle(BaseVehicleBean vehicle, String parentProductLineCode, int productId, String orderNo);

        public abstract void fetchVehicleModel(BaseVehicleBean bean);

        public abstract void fetchCarInfo(String vinCode, String licensePlate);

        /**
         * Recognition takes a url, a key and a card type; the implementation names the first two
         * frontUrl and backUrl.
         */
        public abstract void recognizeVehicleCard(String url, String key,String cardType);
    }

    interface VehicleView extends LoadingView{
        void onVehicleSubmitted();

        void showError(String msg, int code);

        void showVehicleModel(ModelBean dataBean);

        void showSelectError(String msg, int code);

        void showCarInfo(CarInfoBean dataBean);

        void showModelError(String msg, int code);

        void showCardResult(String url,String key, CardRecognitionBean dataBean);

        /**
         * Success reports a url and a key, while failure reports two urls plus a message and a
         * code, so the two callbacks identify the request differently.
         */
        void showCardError(String frontUrl,String backUrl,String msg, int code);
    }

    /**
     * This nested VehicleModel shares its simple name with impl.VehicleModel; inside the contract
     * the unqualified name means this interface.
     */
    interface VehicleModel extends BaseModel{
        interface VehicleModelCallback extends RequestCallback<ModelBean>{}

        void saveVehicle(BaseVehicleBean vehicle, String parentProductLineCode, int productId, String orderNo, RequestCallback callback);

        void loadVehicleModel(BaseVehicleBean bean, VehicleModelCallback callback);

        void loadCarInfo(String vinCode, String licensePlate, RequestCallback<CarInfoBean> callback);

        void recognizeVehicleCard(String url, String key, String cardType, CardRecognitionView callback);
    }
}
