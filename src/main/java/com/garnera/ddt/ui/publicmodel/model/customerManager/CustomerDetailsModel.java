/*
 * Runs the customer record requests: fetch details, query for editing, create, edit and delete. It
 * also loads option lists through DraftRequest. Each request sends a single "data" JSON string
 * through ApiClient under mTag. Each HTTP callback is forwarded straight to the matching listener
 * method. Create and edit take a JSONObject built by the caller and add the picture list to it;
 * the lookups build a one-key object from the id. mTag is read when each request is made, so
 * setTag should run before any call.
 */
package com.garnera.ddt.ui.publicmodel.model.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CustomerInfoEditJson;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.ui.publicmodel.contract.form.CustomerContract;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDetailsModel implements CustomerContract.CustomerModel {

    private String mTag;

    @Override
    public void setTag(String tag) {
        mTag = tag;
    }

    @Override
    public void getCustomerDetails(final String customerId,
                                   final CustomerDetailsCallback listener) {
        // Details are keyed by "customerId". queryCustomerRequest and deleteCustomerRequest send
        // the same id under "id" instead.
        JSONObject data = new JSONObject();
        try {
            data.put("customerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.customerDetails, mTag, new HttpCallback<CommonOrderInfoBean>() {

            @Override
            public void onSuccessful(CommonOrderInfoBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                listener.onFailure(errorMessage, errorCode);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, CommonOrderInfoBean.class, new KeyValuePair("data", data.toString()));
    }

    /**
     * 查询客户信息
     * @param customerId
     * @param callback
     */
    @Override
    public void queryCustomerRequest(final String customerId, final QueryCustomerCallback callback) {
        // The id goes under "id" here, and the reply is parsed as CustomerInfoEditJson, not
        // CommonOrderInfoBean.
        JSONObject data = new JSONObject();
        try {
            data.put("id", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.queryCustomerInfo, mTag, new HttpCallback<CustomerInfoEditJson>() {

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onSuccessful(CustomerInfoEditJson customerInfoEditJson) {
                callback.onSuccessful(customerInfoEditJson);
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                callback.onFailure(errorMessage, errorCode);
            }
        }, CustomerInfoEditJson.class, new KeyValuePair("data", data.toString()));
    }

    @Override
    public void addCustomerRequest(JSONObject object, ArrayList<String> list, final AddCustomerCallback callback) {
        try {
            // The caller's object is changed in place: picUrlList is added to it, or overwritten,
            // and stays there after the call. For example, ["a.png", "addMoreImage", "b.png"]
            // becomes picUrlList ["a.png", "b.png"]. An empty list gives an empty array.
            JSONArray picArray = new JSONArray();
            for (String entry : list) {
                // skip the "add more" placeholder entry
                if (!entry.equals("addMoreImage")) {
                    picArray.put(entry);
                }
            }
            object.put("picUrlList", picArray);
        } catch (JSONException e) {
            // The exception is only printed. The create request is still sent, possibly without
            // picUrlList.
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.createCustomer, mTag, new HttpCallback<ModelBean>() {
            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean modelBean) {
                callback.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                callback.onFailure(errorMessage, errorCode);
            }
        }, ModelBean.class, new KeyValuePair("data", object.toString()));
    }

    /**
     * 修改客户
     * @param object
     * @param list
     * @param callback
     */
    @Override
    public void editCustomerRequest(JSONObject object, ArrayList<String> list, final CustomerContract.CustomerModel.EditCustomerCallback callback) {
        try {
            // The filtering is the same as in addCustomerRequest. Only the target
            // ApiUrls.editCustomer and the callback type differ.
            JSONArray picArray = new JSONArray();
            for (String entry : list) {
                if (!entry.equals("addMoreImage")) {
                    picArray.put(entry);
                }
            }
            object.put("picUrlList", picArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.editCustomer, mTag, new HttpCallback<ModelBean>() {
            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean modelBean) {
                callback.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                callback.onFailure(errorMessage, errorCode);
            }
        }, ModelBean.class, new KeyValuePair("data", object.toString()));

    }

    /**
     * 删除客户
     * @param customerId
     * @param callback
     */
    @Override
    public void deleteCustomerRequest(final String customerId, final DeleteCustomerCallback callback) {
        // The delete reply is parsed as CustomerInfoEditJson and passed unchanged to
        // DeleteCustomerCallback.
        JSONObject data = new JSONObject();
        try {
            data.put("id", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.delCustomer, mTag, new HttpCallback<CustomerInfoEditJson>() {

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onSuccessful(CustomerInfoEditJson customerInfoEditJson) {
               callback.onSuccessful(customerInfoEditJson);
            }

            @Override
            public void onFailure(String errorMessage, int errorCode) {
                callback.onFailure(errorMessage, errorCode);
            }
        }, CustomerInfoEditJson.class, new KeyValuePair("data", data.toString()));
    }

    /**
     * 加载客户类型等字段
     * @param appId
     * @param subId
     * @param callback
     */
    @Override
    public void queryOptionsFromServer(String appId, String subId, final RequestCallback<OptionBean> callback) {
        // No request is built here. DraftRequest's shared instance does the fetch under this
        // model's tag and reports to the given callback.
        DraftRequest.getInstance().fetchOption(mTag, appId, subId, callback);
    }
}
