package com.garnera.ddt.ui.publicmodel.model.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.contract.form.EnterpriseContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the enterprise section of a customer. The tag is null until setTag is called.
 */
public class CustomerEnterpriseModel implements EnterpriseContract.EnterpriseModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void saveEnterpriseInfo(BaseEnterpriseBean info, JSONArray mediaList, final RequestCallback<ModelBean> listener) {

        JSONObject data = new JSONObject();
        // A getter returning null drops its key, and a JSONException skips the remaining keys. The
        // request is still sent with what was put.
        try {
            data.put("enterpriseAddr", info.getEnterpriseAddr());
            // Both the address value and its display string are sent, under enterpriseAddr and
            // enterpriseAddrStr.
            data.put("enterpriseAddrStr", info.getEnterpriseAddrStr());
            data.put("enterpriseJob", info.getEnterpriseJob());
            data.put("enterpriseMonthlyTurnover", info.getEnterpriseMonthlyTurnover());
            data.put("enterpriseName", info.getEnterpriseName());
            data.put("enterprisePhone", info.getEnterprisePhone());
            // The key enterpriseRegDate carries the string form from getEnterpriseRegDateStr.
            data.put("enterpriseRegDate", info.getEnterpriseRegDateStr());
            data.put("enterpriseRent", info.getEnterpriseRent());
            data.put("enterpriseShares", info.getEnterpriseShares());
            data.put("enterpriseFieldType", info.getEnterpriseFieldType());
            data.put("enterpriseType", info.getEnterpriseType());
            data.put("enterpriseYears", info.getEnterpriseYears());
            data.put("customerId", info.getCustomerId());
            data.put("mediaList", mediaList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload goes as one JSON string in the "data" field.
        ApiClient.request(ApiUrls.customerEnterprise, tag, new HttpCallback<ModelBean>() {
            @Override
            protected void onSuccessful(ModelBean modelBean) {
                listener.onSuccessful(modelBean);
            }

            @Override
            protected void onFailure(String errorMessage, int errorCode) {
                listener.onFailure(errorMessage, errorCode);
            }

            @Override
            protected void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", data.toString()));
    }
}
