/*
 * Order-confirmation model that checks for an existing staff record, looks up car info by plate
 * and submits the formal loan application. checkStaff and submitOrder post a JSON string as the
 * form field "data" through httpService and forward each callback event to the caller without
 * checking a status field. loadCarInfo goes to DraftRequest.fetchCarInfoByPlate. The tag from
 * setTag goes with every request.
 */
package com.garnera.ddt.ui.recordmodule.impl;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CheckExistStaffBean;
import com.garnera.ddt.bean.OrderComfirmBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.ui.recordmodule.presenter.OrderContract;
import com.garnera.ddt.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderConfirmModel implements OrderContract.OrderModel {
    /**
     * Request tag, null until setTag runs.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void checkStaff(final CheckStaffCallback callback) {
        // No keys are added, so the request always sends "{}" as data.
        JSONObject object = new JSONObject();
        httpService.request(ApiUrls.checkExistStaff, tag, new HttpCallback() {

            @Override
            public void onSuccessful(Object o) {
                CheckExistStaffBean result = (CheckExistStaffBean) o;
                handleResult(result);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            public void handleResult(CheckExistStaffBean result) {
                // The bean is passed on whatever its status; the caller has to inspect it.
                callback.onSuccessful(result);
            }

            @Override
            public void onFailure(String message, int code) {
                callback.onFailure(message, code);
            }
        }, CheckExistStaffBean.class, new KeyValuePair("data", object.toString()));

    }

    @Override
    public void loadCarInfo(String plateNo, String plateCode, RequestCallback<CarInfoBean> callback) {
        DraftRequest.getInstance().fetchCarInfoByPlate(tag, plateNo, plateCode, callback);
    }


    /**
     * 提交订单的Api
     */
    @Override
    public void submitOrder(CommonOrderInfoBean.DataBean data, final VirtualManagerBean.DataBean virtualDataBean,
                            String customerId, String loanType, final OrderConfirmCallback callback) {

        // Fields are copied from the customer and vehicle beans when present; under org.json a
        // null value removes its key, so missing fields are left out rather than sent as null.
        JSONObject object = new JSONObject();
        try {
            // A null data skips all customer, vehicle and start time fields, yet the request is
            // still sent.
            if (data != null) {
                BasePersonalBean personalBean = data.getCustomerInfo();
                if (personalBean != null) {
                    object.put("cardName", personalBean.getCardName());
                    object.put("mobileNo", personalBean.getMobileNo());
                    object.put("cardNo", personalBean.getCardNo());
                    object.put("loanMoney", personalBean.getLoanMoney());
                    object.put("address", personalBean.getCardAddr());
                    object.put("addressStr", personalBean.getCardAddrStr());
                    object.put("remark", personalBean.getRemark());

                }
                BaseVehicleBean vehicleBean = data.getCustomerVehicle();
                if (vehicleBean != null) {
                    object.put("carCardPlateNo", vehicleBean.getCarCardPlateNo());
                    object.put("carCardVin", vehicleBean.getCarCardVin());
                    object.put("carCardVen", vehicleBean.getCarCardVen());
                    object.put("carBrand", vehicleBean.getCarBrand());
                    object.put("carSeries", vehicleBean.getCarSeries());

                }
            }

            // Branch and store are only sent when a virtual manager with a non-blank dept id
            // exists; branchCompany gets the dept name and store gets the dept id.
            if (virtualDataBean != null && !AppUtils.isBlank(virtualDataBean.getDeptId())) {
                object.put("branchCompany", virtualDataBean.getDeptName());
                object.put("store", virtualDataBean.getDeptId());
            }


            if (data != null) {
                object.put("startTime", data.getStartAudioTime());
            }
            // draftId and prodType are always set, from customerId and loanType, even when data is
            // null.
            object.put("draftId", customerId);
            object.put("prodType", loanType);

        } catch (JSONException e) {
            // A JSONException is only logged; the request below still goes out with the keys put
            // before it.
            e.printStackTrace();
        }

        httpService.request(ApiUrls.applyRegularLoan, tag, new HttpCallback() {
            @Override
            public void onSuccessful(Object o) {
                OrderComfirmBean comfirmBean = (OrderComfirmBean) o;
                handleResult(comfirmBean);

            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            public void handleResult(OrderComfirmBean comfirmBean) {
                // The confirm bean goes to onSuccessful without any status check.
                callback.onSuccessful(comfirmBean);
            }

            @Override
            public void onFailure(String message, int code) {
                callback.onFailure(message, code);
            }
        }, OrderComfirmBean.class, new KeyValuePair("data", object.toString()));


    }


}
