/*
 * Loads the current staff member's details, checks plate numbers and submits the final loan
 * application. submitAuditData merges the collected form map with a CheckExistStaffBean (the type
 * setStaffInfo returns) into one JSON payload and posts it to the apply endpoint. Each request
 * sends its JSON in the "data" field and relays results to the listener unchanged.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CheckExistStaffBean;
import com.garnera.ddt.bean.OrderComfirmBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.HttpClient;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.codes.FormValueConverter;
import com.garnera.ddt.ui.cheyidai.examine.presenter.ConfirmContact;
import com.garnera.ddt.util.DateUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmManager implements ConfirmContact.IModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void setStaffInfo(final SetStaffInfoListener listener) {
        // Sent with no fields, so the data field carries an empty JSON object.
        final JSONObject obj = new JSONObject();

        HttpClient.post(ApiUrls.checkExistStaff, tag, new HttpCallback<CheckExistStaffBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(CheckExistStaffBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                listener.onFailure(errorMsg, errorCode);
            }
        }, CheckExistStaffBean.class, new KeyValuePair("data", obj.toString()));

    }

    /**
     * 车牌号校验
     *
     * @param company
     * @param listener
     */

    @Override
    public void checkPlateNo(String company, final CheckPlateNoListener listener) {
        JSONObject obj = new JSONObject();
        try {
            // The value passed as company becomes the "key" field, the same request shape that
            // CarInfoManager.checkPlateNo builds.
            obj.put("key", company);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(ApiUrls.checkPlateNo, tag, new HttpCallback<CarInfoBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(CarInfoBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                listener.onFailure(errorMsg, errorCode);
            }
        }, CarInfoBean.class, new KeyValuePair("data", obj.toString()));
    }

    /**
     * 准备提交主接口所需参数
     *
     * @param lockId    锁id
     * @param tem       map
     * @param result    结果
     * @param listener  结果监听
     */
    @Override
    public void submitAuditData(String lockId, Map<String, String> tem, CheckExistStaffBean result, final SubmitAuditDataListener listener) {
        JSONObject obj = new JSONObject();
        // JSONObject.put with a null value stores nothing for that name, so entries missing from
        // tem are left out of the payload rather than sent as null.
        try {
            obj.put("cardExpireDate", DateUtil.formatDate(DateUtil.now(), tem.get("cardExpireDateShow")));
            obj.put("lockId", lockId);
            obj.put("loanId", tem.get("loanId"));
            // Product type is fixed at "201" for this flow.
            obj.put("prodType", "201");

            obj.put("carSeries", tem.get("carSeries"));
            obj.put("carBrand", tem.get("carBrand"));
            // Only the exact text "是" maps to "1"; any other value, including a missing entry,
            // sends "0".
            obj.put("isChanganInsure", "是".equals(tem.get("isChanganInsure")) ? "1" : "0");
            // Branch, store and recommender come from result.getData(), which must be non-null; a
            // NullPointerException here is not caught by the JSONException handler and ends the
            // call before any request.
            obj.put("branchCompany", result.getData().getDeptName());
            obj.put("store", result.getData().getDeptId());
            obj.put("recommenderNo", result.getData().getStaffNum());
            // Loan purpose text is converted by FormValueConverter, using the "loanPurposesType"
            // field name and the whole map.
            obj.put("loanPurposesType", FormValueConverter.convertFormValue("loanPurposesType", tem.get("loanPurposes"),tem));
            // The keys differ from the map: the address code is sent as address, and the readable
            // address text as addressStr.
            obj.put("address", tem.get("addresscode"));
            obj.put("addressStr", tem.get("address"));
            obj.put("cardName", tem.get("cardName"));
            obj.put("mobileNo", tem.get("mobileNo"));
            obj.put("cardNo", tem.get("cardNo"));
            obj.put("loanMoney", tem.get("loanMoney"));
            obj.put("carCardPlateNo",tem.get("carCardPlateNo"));
            obj.put("carCardVin", tem.get("carCardVin"));
            obj.put("carCardVen", tem.get("carCardVen"));
            obj.put("carSeries", tem.get("carSeries"));
            // The remark is read from the comfirm_remark entry.
            obj.put("remark", tem.get("comfirm_remark"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If a put threw, the payload holds only the fields added before it and is still posted.
        HttpClient.post(ApiUrls.applyRegularLoan, tag, new HttpCallback<OrderComfirmBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(OrderComfirmBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                listener.onFailure(errorMsg, errorCode);
            }
        }, OrderComfirmBean.class, new KeyValuePair("data", obj.toString()));
    }
}
