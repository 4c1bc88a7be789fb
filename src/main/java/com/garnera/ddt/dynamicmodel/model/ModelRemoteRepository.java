/*
 * Serves the recognition flow with three server calls. Image recognition is delegated to
 * DynamicModelUtil with this object's tag. The other two load a product's default page and save a
 * filled-in page. Both page calls build a JSON object and send its text under the key "data"
 * through httpService.delete to their own ApiUrls entry, and each passes onSuccessful, onFailure
 * and onCompleted straight to the caller's RequestCallback. Saving also sends the submitted field
 * values in page order, plus the header entries that come before the page's flow step.
 */
package com.garnera.ddt.dynamicmodel.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.dynamicmodel.bean.CommitBean;
import com.garnera.ddt.dynamicmodel.bean.ConfigurePageBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.dynamicmodel.bean.RecognitionBean;
import com.garnera.ddt.dynamicmodel.contract.RecognitionContract;
import com.garnera.ddt.dynamicmodel.helper.DynamicModelUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelRemoteRepository implements RecognitionContract.RecognitionModel {

    String tag;
    /**
     * serializeNulls writes unset bean fields as JSON nulls. Field and header objects therefore
     * keep all their keys when they are turned into JSONObjects.
     */
    private Gson gson=new GsonBuilder()
            .serializeNulls()
            .create();

    @Override
    public void setTag(String tag) {
        this.tag=tag;
    }

    @Override
    public void recognize(String productId, String dictId, String remoteFileName, RequestCallback<RecognitionBean> callback) {
        DynamicModelUtil.recognizeImage(productId,dictId,remoteFileName,callback,tag);
    }

    @Override
    public void loadModel(String productId, final RequestCallback<ModelBean> callback) {
        JSONObject configObject=new JSONObject();
        try {
            configObject.put("productId", productId);
            configObject.put("orderId", DynamicModelUtil.defaultText);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpService
                .delete(ApiUrls.defaultPage,tag,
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

    @Override
    public void submitModel(String subModelId, ConfigurePageBean bean, Map<String, CommitBean> fieldMap, final RequestCallback<ModelBean> callback) {
        JSONObject configObject=new JSONObject();
        try {
            configObject.put("productId", bean.getProductId());
            configObject.put("modelId", bean.getModelId());
            configObject.put("orderId",TextUtils.isEmpty(bean.getOrderId())? DynamicModelUtil.defaultText:bean.getOrderId());
            configObject.put("flowDefaultOrder", bean.getFlowDefaultOrder());
            configObject.put("list", buildFieldsArray(fieldMap,bean));
            // The same flow order string is sent as flowDefaultOrder and, once parsed, caps how
            // many header entries are sent.
            configObject.put("headerInfo", buildHeaderInfoUpTo(bean.getHeaderInfo(),Integer.parseInt(bean.getFlowDefaultOrder())));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpService
                .delete(ApiUrls.productSaveData,tag,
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
     * Follows page field order and skips fields that have no value in the map. A field key listed
     * twice in the page adds its value twice.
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

    private JSONArray buildHeaderInfo(List<ConfigurePageBean.HeaderInfoBean> headerInfo) throws JSONException {
        JSONArray headerInfoArray=new JSONArray();

        for (ConfigurePageBean.HeaderInfoBean headerInfoBean : headerInfo) {
            String json = gson.toJson(headerInfoBean);
            JSONObject headerObj = new JSONObject(json);
            headerInfoArray.put(headerObj);
        }

        return headerInfoArray;
    }

    // Only the header entries before the given flow step are included.
    private JSONArray buildHeaderInfoUpTo(List<ConfigurePageBean.HeaderInfoBean> headerInfo,int zhuxian) throws JSONException {
        JSONArray headerInfoArray=new JSONArray();

        // The loop stops at index zhuxian, so the number of entries sent is the smaller of zhuxian
        // and the list size. Step 2 with four entries sends entries 0 and 1, and step 0 sends
        // none. Step 9 sends all four. A negative step never matches an index, so it sends all
        // entries.
        for (int i=0;i<headerInfo.size();i++) {
            if (i==zhuxian){
                break;
            }
            ConfigurePageBean.HeaderInfoBean headerInfoBean=headerInfo.get(i);
            String json = gson.toJson(headerInfoBean);
            JSONObject headerObj = new JSONObject(json);
            headerInfoArray.put(headerObj);
        }

        return headerInfoArray;
    }
}
