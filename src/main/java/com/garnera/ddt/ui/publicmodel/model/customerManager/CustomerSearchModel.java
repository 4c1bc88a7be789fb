/*
 * Searches customers by keyword, fetches one customer's details, and cancels requests. Both
 * requests go through ApiClient under mTag. cancelSearch passes the same mTag to
 * ApiClient.cancelRequest, so the tag is what links a request to its cancellation.
 */
package com.garnera.ddt.ui.publicmodel.model.customerManager;

import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.bean.AllCustomer;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.ui.publicmodel.contract.form.CustomerSearchContract;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerSearchModel implements CustomerSearchContract.CustomerSearchModel2 {

    private String mTag;

    @Override
    public void setTag(String tag) {
        mTag = tag;
    }

    @Override
    public void searchCustomer(String key, final SearchCustomerCallback listener) {
        // The keyword is sent as {"key": ...}. With org.json, a null key leaves the object empty.
        JSONObject data = new JSONObject();
        try {
            data.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.searchCustomer, mTag, new HttpCallback<AllCustomer>() {
            @Override
            protected void onSuccessful(AllCustomer response) {
                listener.onSuccessful(response);
            }

            @Override
            protected void onFailure(String errorMessage, int errorCode) {
                listener.onFailure(errorMessage, errorCode);
            }

            // This callback is left empty. SearchCustomerCallback therefore gets only onSuccessful
            // or onFailure, and never a completion call from this request.
            @Override
            protected void onCompleted() {

            }
        }, AllCustomer.class, new KeyValuePair("data", data.toString()));
    }

    @Override
    public void getCustomerDetails(final String customerId, final CustomerDetailsCallback listener) {
        // The payload {"customerId": id} and the CommonOrderInfoBean reply match the other details
        // lookups. Unlike the search, completion is passed on here.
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

    @Override
    public void cancelSearch() {
        // Cancellation goes by mTag, the same tag that getCustomerDetails requests carry. It does
        // not use a handle that belongs to the search alone.
        ApiClient.cancelRequest(mTag);
        System.out.println("取消搜索");
    }
}
