/*
 * Vehicle-step model that forwards plate lookups, vehicle info submission and card recognition,
 * each with the tag from setTag, to DraftRequest or CustomerUtil; saveVehicle has an empty body.
 */
package com.garnera.ddt.ui.recordmodule.impl;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.recordmodule.presenter.VehicleContract;
import com.garnera.ddt.util.CustomerUtil;

/**
 * 处理车辆信息的M类
 */
public class VehicleModel implements VehicleContract.VehicleModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void saveVehicle(BaseVehicleBean vehicleBean, String customerId, int saveState, String step, RequestCallback callback) {
    }

    @Override
    public void loadCarInfo(String plateNo, String plateCode, RequestCallback<CarInfoBean> callback) {
        DraftRequest.getInstance().fetchCarInfoByPlate(tag, plateNo, plateCode, callback);
    }

    @Override
    public void loadVehicleModel(BaseVehicleBean vehicleBean, VehicleModelCallback callback) {
        // loadVehicleModel submits the vehicle bean, with the callback passed through.
        DraftRequest.getInstance().submitVehicleInfo(tag, vehicleBean, callback);
    }

    @Override
    public void recognizeVehicleCard(String cardType, String imagePath, String cardSide, CardRecognitionView view) {
        // Only the tag, image path and card type reach CustomerUtil.recognizeCard, which is the
        // same call the personal-info model uses.
        CustomerUtil.recognizeCard(tag, imagePath, cardType, view);
    }
}
