package com.garnera.ddt.ui.publicmodel.model.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseHouseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.contract.form.HouseContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the house section of a customer. The tag is null until setTag is called.
 */
public class CustomerHouseModel implements HouseContract.HouseModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void saveHouseInfo(BaseHouseBean bean, JSONArray mediaList, final RequestCallback<ModelBean> listener) {

        JSONObject data = new JSONObject();
        // A JSONException skips the keys after it, and a null mediaList leaves its key out. The
        // request is sent regardless.
        try {
            data.put("houseAddr", bean.getHouseAddr());
            data.put("houseAddrStr", bean.getHouseAddrStr());
            data.put("houseStatus", bean.getHouseStatus());
            data.put("customerId", bean.getCustomerId());
            data.put("mediaList", mediaList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as one JSON string in the "data" field.
        ApiClient.request(ApiUrls.customerHouse, tag, new HttpCallback<ModelBean>() {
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
