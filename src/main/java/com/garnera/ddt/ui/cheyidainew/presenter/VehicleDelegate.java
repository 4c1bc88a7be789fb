/*
 * Serves the vehicle step. It looks up car data by order and car id, submits the vehicle bean for
 * model data, and recognizes a vehicle document image. Each request carries the tag set by setTag.
 */
package com.garnera.ddt.ui.cheyidainew.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidainew.draft.DraftRequestUtil;
import com.garnera.ddt.ui.cheyidainew.model.VehicleInfoContract;
import com.garnera.ddt.util.CustomerUtil;

public class VehicleDelegate implements VehicleInfoContract.VehicleInfoModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void saveVehicleDetail(BaseVehicleBean bean, String formalOrderId, int reuseAll, String draftId, RequestCallback callback) {

    }

    @Override
    public void loadCarInfo(String orderId, String carId, RequestCallback<CarInfoBean> callback) {
        // Unlike the other calls, this lookup goes through DraftRequest rather than
        // DraftRequestUtil.
        DraftRequest.getInstance().fetchCarInfoByPlate(tag, orderId, carId, callback);
    }

    @Override
    public void loadVehicleModel(BaseVehicleBean bean, final VehicleInfoContract.VehicleInfoModel.VehicleModelCallback callback) {
        DraftRequestUtil.getInstance().submitVehicleBean(tag, bean, callback);
    }

    @Override
    public void recognizeVehicle(String side, String path, String orderId, CardRecognitionView callback) {
        // Makes the same CustomerUtil.recognizeCard call as ID card recognition, passing path
        // before side.
        CustomerUtil.recognizeCard(tag, path, side, callback);
    }
}
