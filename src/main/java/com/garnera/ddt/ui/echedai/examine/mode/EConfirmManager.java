/*
 * Model for the loan confirmation step. Each call builds a JSON body, wraps it as a single "data"
 * key-value pair, and sends it with httpService.request to one endpoint. The completion, success
 * and failure callbacks are relayed to the caller's listener unchanged. setStaffInfo queries
 * checkExistStaff, checkPlateNo looks up a plate number, and applyLoan flattens the cached draft's
 * personal and vehicle sections plus the staff department into one application. setTag should be
 * called first, since every request carries the tag field.
 */
package com.garnera.ddt.ui.echedai.examine.mode;

import com.garnera.ddt.bean.BasePersonalBean;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CheckExistStaffBean;
import com.garnera.ddt.bean.OrderComfirmBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.echedai.examine.presenter.EConfirmContact;
import com.garnera.ddt.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EConfirmManager implements EConfirmContact.IModel {
    /**
     * Passed as the tag of every httpService request; it stays null until setTag is called.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The data sent is always the empty object "{}". The reply arrives as a CheckExistStaffBean,
     * which applyLoan can later take as its staff argument.
     */
    @Override
    public void setStaffInfo(SetStaffInfoListener listener) {
        JSONObject jobData = new JSONObject();
        httpService.request(ApiUrls.checkExistStaff, tag, new HttpCallback<CheckExistStaffBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(CheckExistStaffBean result) {
                listener.onSuccessful(result);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onFailure(message, errorCode);
            }
        }, CheckExistStaffBean.class, new KeyValuePair("data", jobData.toString()));
    }

    @Override
    public void checkPlateNo(String plateNo, CheckPlateNoListener listener) {
        JSONObject jobData = new JSONObject();
        // If put throws, the exception is only logged, and the request is still sent with whatever
        // jobData holds at that point.
        try {
            jobData.put("key", plateNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.request(ApiUrls.checkPlateNo, tag, new HttpCallback<CarInfoBean>() {

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(CarInfoBean result) {
                listener.onSuccessful(result);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onFailure(message,errorCode);
            }
        }, CarInfoBean.class, new KeyValuePair("data", jobData.toString()));
    }

    /**
     * Builds the body from three inputs: the cached draft bean, the staff result and the caller's
     * prodType. For example, a draft with both sections filled and a staff deptId of "D1" yields
     * cardName through remark, carCardPlateNo, carCardVin, carCardVen, store "D1", loanId and
     * prodType.
     */
    @Override
    public void applyLoan(ECheDaiCacheBean bean, CheckExistStaffBean staff, String prodType, ApplyLoanListener listener) {
        JSONObject jobData = new JSONObject();
        try {

            // The personal section is stored as a JSON string, and when it is blank none of the
            // seven personal keys are sent. The request keys differ from the bean getters here:
            // cardAddr goes out as address and cardAddrStr as addressStr.
            String personalInfo = bean.getPersonal_data_entity();
            if (!AppUtils.isBlank(personalInfo)) {
                BasePersonalBean personalBean = GsonUtil.fromJson(personalInfo, BasePersonalBean.class);
                jobData.put("cardName", personalBean.getCardName());
                jobData.put("mobileNo", personalBean.getMobileNo());
                jobData.put("cardNo", personalBean.getCardNo());
                jobData.put("loanMoney", personalBean.getLoanMoney());
                jobData.put("address", personalBean.getCardAddr());
                jobData.put("addressStr", personalBean.getCardAddrStr());
                jobData.put("remark", personalBean.getRemark());
            }

            // Only three vehicle fields are forwarded, and a blank vehicle section sends none of
            // them.
            String vehicleInfo = bean.getVehicle_data_entity();
            if (!AppUtils.isBlank(vehicleInfo)) {
                BaseVehicleBean mBeanBean = GsonUtil.fromJson(vehicleInfo, BaseVehicleBean.class);
                jobData.put("carCardPlateNo", mBeanBean.getCarCardPlateNo());
                jobData.put("carCardVin", mBeanBean.getCarCardVin());
                jobData.put("carCardVen", mBeanBean.getCarCardVen());
            }


            // store is added only when the staff result, its data and a non-blank deptId all
            // exist. A null staff still lets the application go out, just without store.
            if (null != staff && null != staff.getData() && !AppUtils.isBlank(staff.getData().getDeptId())) {
                jobData.put("store", staff.getData().getDeptId());
            }
            // These two keys are put unconditionally, but a JSONException from any earlier put
            // skips them, because one catch covers the whole block. The request is still sent
            // after the catch.
            jobData.put("loanId", bean.getLoanId());
            jobData.put("prodType", prodType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.request(ApiUrls.applyRegularLoan, tag, new HttpCallback<OrderComfirmBean>() {

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(OrderComfirmBean result) {
                listener.onSuccessful(result);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onFailure(message, errorCode);
            }
        }, OrderComfirmBean.class, new KeyValuePair("data", jobData.toString()));
    }
}
