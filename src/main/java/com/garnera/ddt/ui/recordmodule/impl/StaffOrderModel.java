/*
 * Car-step model for staff orders: it checks for an existing staff record, looks up car info by
 * plate and submits the formal loan application. submitOrder builds the request JSON from the
 * virtual manager, the order data's customer and vehicle beans and a lock id. Any error while
 * building it is reported through the callback without sending anything. Replies from httpService
 * are forwarded to the caller as they arrive, with no status check here, and the tag from setTag
 * goes with every request.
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
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.ui.recordmodule.presenter.CarContract;
import com.garnera.ddt.util.DateUtil;

import org.json.JSONObject;

public class StaffOrderModel implements CarContract.CarModelApi {
    /**
     * Request tag, null until setTag runs.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }


    @Override
    public void checkExistStaff(final CheckExistStaffCallback callback) {
        // Sends an empty object, "{}", as the data field.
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
                // Any CheckExistStaffBean reply is passed on unchecked.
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
  @Override
    public void submitOrder(String branchCompany, CommonOrderInfoBean.DataBean data, final VirtualManagerBean.DataBean virtualDataBean,
                            final OrderConfirmCallback callback) {

        // Any exception while filling stops the filling, including one from a null data. Nothing
        // is posted then.
        JSONObject object = new JSONObject();
        try {
            // Unlike the order-confirm model, the dept fields are sent whenever the virtual
            // manager is non-null, even with a blank dept id.
            if (virtualDataBean != null) {
                object.put("branchCompany", virtualDataBean.getDeptName());
                object.put("store", virtualDataBean.getDeptId());
            }
            object.put("startTime", data.getStartAudioTime());
            // The branchCompany parameter is sent under the key lockId, not branchCompany.
            object.put("lockId", branchCompany);

            BasePersonalBean personalBean = data.getCustomerInfo();
            if (personalBean != null) {
                // prodType comes from the personal bean; without one it is not sent at all.
                object.put("prodType", personalBean.getProdType());
            }
            if (personalBean != null) {
                // The shown expiry date is converted with DateUtil's date pattern; any exception
                // thrown by that conversion lands in the catch below and cancels the request.
                object.put("cardExpireDate", DateUtil.convertDate(DateUtil.getDatePattern(), personalBean.getCardExpireDateShow()));
                object.put("draftId", personalBean.getId());
                object.put("isChanganInsure", personalBean.getIsChanganInsure());
                // The loan purpose goes through FormValueConverter under the loanPurposesType key,
                // with null as its third argument.
                object.put("loanPurposesType", FormValueConverter.convertFormValue("loanPurposesType", personalBean.getLoanPurposes(), null));
                object.put("address", personalBean.getAddress());
                object.put("addressStr", personalBean.getAddressStr());
                object.put("cardName", personalBean.getCardName());
                object.put("mobileNo", personalBean.getMobileNo());
                object.put("cardNo", personalBean.getCardNo());
                object.put("loanMoney", personalBean.getLoanMoney());
                // The remark here is the confirm remark, not the general one.
                object.put("remark", personalBean.getConfirmRemark());
            }
            BaseVehicleBean vehicleBean = data.getCustomerVehicle();
            if (vehicleBean != null) {
                object.put("carSeries", vehicleBean.getCarSeries());
                object.put("carBrand", vehicleBean.getCarBrand());
                object.put("carCardPlateNo", vehicleBean.getCarCardPlateNo());
                object.put("carCardVin", vehicleBean.getCarCardVin());
                object.put("carCardVen", vehicleBean.getCarCardVen());

            }

        } catch (Exception e) {
            // On any exception the caller gets onFailure with code 0 and then onCompleted, and the
            // method returns before the request, so a half-filled object is never posted.
            e.printStackTrace();
            callback.onFailure(e.getMessage(), 0);
            callback.onCompleted();
            return;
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
                // The confirm bean goes straight to onSuccessful without any status check.
                callback.onSuccessful(comfirmBean);
            }

            @Override
            public void onFailure(String message, int code) {
                callback.onFailure(message, code);
            }
        }, OrderComfirmBean.class, new KeyValuePair("data", object.toString()));
    }


}
