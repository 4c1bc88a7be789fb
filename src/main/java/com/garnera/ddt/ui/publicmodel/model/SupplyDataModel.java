/*
 * Runs three loan-related requests: two lookups keyed by a loan id and one upload of a DataBean.
 * The lookups build {"loanId": id}, and the upload serializes the whole bean with GsonUtil. Each
 * body goes out as a single string under the "data" key with the tag from setTag. Every
 * HttpCallback outcome is passed to the caller's RequestCallback without change.
 * queryAdditionalInfo returns the AdditionalInfoBean whose DataBean type addAdditionInfo accepts,
 * so a fetched bean can be edited and sent back.
 */
package com.garnera.ddt.ui.publicmodel.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.contract.AdditionalInfoContract;
import com.garnera.ddt.ui.publicmodel.bean.AdditionalInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplyDataModel implements AdditionalInfoContract.AdditionalInfoModel {
    private String tag;
    @Override
    public void setTag(String tag) {
        this.tag=tag;
    }

    @Override
    public void queryFkConditionMsg(String loanId, final RequestCallback<ModelBean> listener) {

        // If loanId is null, org.json removes the key instead of storing it, so the body becomes
        // {} and no loan id is sent.
        JSONObject json=new JSONObject();
        try {
            json.put("loanId",loanId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is parsed as a plain ModelBean; no typed payload is extracted from it.
        httpService.post(ApiUrls.queryFkCondition, tag, new HttpCallback<ModelBean>() {


            @Override
            protected void onSuccessful(ModelBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            protected void onFailure(String message, int code) {
                listener.onFailure(message,code);
            }

            @Override
            protected void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", json.toString()));
    }

    @Override
    public void queryAdditionalInfo(String loanId, final RequestCallback<AdditionalInfoBean> listener) {
        JSONObject json=new JSONObject();
        try {
            json.put("loanId",loanId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Parsed as AdditionalInfoBean, so the collateral, contract and condition sections arrive
        // nested under its data field.
        httpService.post(ApiUrls.queryAdditionalInfo, tag, new HttpCallback<AdditionalInfoBean>() {

            @Override
            protected void onSuccessful(AdditionalInfoBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            protected void onFailure(String message, int code) {
                listener.onFailure(message,code);
            }

            @Override
            protected void onCompleted() {
                listener.onCompleted();
            }
        }, AdditionalInfoBean.class, new KeyValuePair("data", json.toString()));
    }

    @Override
    public void addAdditionInfo(AdditionalInfoBean.DataBean dataBean, final RequestCallback<ModelBean> listener) {

        // Serializes the whole DataBean, including loanId and all three sections, so the request
        // reflects the bean exactly as the caller left it.
        String data = GsonUtil.toJson(dataBean);

        httpService.post(ApiUrls.addAdditionInfo, tag, new HttpCallback<ModelBean>() {
            @Override
            protected void onSuccessful(ModelBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            protected void onFailure(String message, int code) {
                listener.onFailure(message, code);
            }

            @Override
            protected void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", data));
    }
}
