/*
 * Submits one configuration page to ApiUrls.productSubmitData and relays the outcome to a
 * RequestCallback. loadModel packs the page's ids and flow order with the filled-in field values
 * into one JSON object, which is sent as text under the key "data". Success, failure and
 * completion each pass straight through to the caller's callback. The stored tag goes with the
 * request, so setTag should be called first or the tag is null.
 */
package com.garnera.ddt.dynamicmodel.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.ConfigurePageBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.dynamicmodel.contract.ConfigureModelContract;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigureCommitter implements ConfigureModelContract.ConfigureModelModel {
    String tag;
    /**
     * serializeNulls keeps unset CommitBean fields in the JSON as nulls instead of dropping them.
     * Every submitted entry therefore carries all of its bean's keys.
     */
    private Gson gson=new GsonBuilder()
            .serializeNulls()
            .create();

    @Override
    public void setTag(String tag) {
        this.tag=tag;
    }

    @Override
    public void loadModel(ConfigurePageBean configBean, Map<String,CommitBean> map, final RequestCallback<ModelBean> callback) {
        JSONObject configObject=new JSONObject();
        try {
            configObject.put("productId", configBean.getProductId());
            configObject.put("modelId", configBean.getModelId());
            configObject.put("orderId",configBean.getOrderId());
            configObject.put("flowDefaultOrder", configBean.getFlowDefaultOrder());
            configObject.put("list", buildFieldsArray(map,configBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpService
                .delete(ApiUrls.productSubmitData,tag,
                        new HttpCallback<ModelBean>() {
                            @Override
                            protected void onSuccessful(ModelBean modelBean) {
                                handleModel(modelBean);
                            }

                            protected void handleModel(ModelBean modelBean){
                                callback.onSuccessful(modelBean);
                            }

                            @Override
                            protected void onFailure(String msg,int error) {
                                callback.onFailure(msg,error);
                            }

                            @Override
                            protected void onCompleted() {
                                callback.onCompleted();
                            }
                        },
                        ModelBean.class,
                        new KeyValuePair("data", configObject.toString()));
    }

    /**
     * Entries follow the page's field order, and only fields that have a value in the map are
     * sent. For example, fields a, b and c with values for a, c and x give [a, c]; x is left out
     * because no field names it.
     */
    private JSONArray buildFieldsArray(Map<String,CommitBean> map,ConfigurePageBean configBean) throws JSONException {
        JSONArray fieldsArray=new JSONArray();
        for (FieldsBean field:configBean.getFields()){
            CommitBean bean = map.get(field.getFieldKey());
            if (bean != null){
                String beanStr=gson.toJson(bean);
                JSONObject fieldsObject=new JSONObject(beanStr);
                fieldsArray.put(fieldsObject);
            }
        }
        return fieldsArray;
    }
}
