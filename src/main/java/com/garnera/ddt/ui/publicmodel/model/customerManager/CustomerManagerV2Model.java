/*
 * Loads the full customer list and single customer details. Each method sends one ApiClient
 * request, tagged with mTag from setTag. Success, failure and completion are passed to the
 * method's listener. getCustomerDetails builds the same {"customerId": id} payload as the details
 * and search models.
 */
package com.garnera.ddt.ui.publicmodel.model.customerManager;

import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.bean.AllCustomer;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;
import com.garnera.ddt.ui.publicmodel.contract.form.AllCustomerContract;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerManagerV2Model implements AllCustomerContract.AllCustomerModel {

    private String mTag;

    @Override
    public void setTag(String tag) {
        mTag = tag;
    }

    @Override
    public void getCustomerDetails(final String customerId, final CustomerDetailsCallback listener) {
        // customerId arrives as a String, so it is stored as a JSON string, for example
        // {"customerId":"42"}.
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
    public void getAllCustomer(final AllCustomerCallback listener) {
        // No filter or paging keys are built here. The whole reply is parsed into a single
        // AllCustomer.
        ApiClient.request(ApiUrls.allCustomers, mTag, new HttpCallback<AllCustomer>() {

            @Override
            protected void onSuccessful(AllCustomer response) {
                listener.onSuccessful(response);
            }

            @Override
            protected void onFailure(String errorMessage, int errorCode) {
                listener.onFailure(errorMessage, errorCode);
            }

            @Override
            protected void onCompleted() {
                listener.onCompleted();
            }
        }, AllCustomer.class, new KeyValuePair("data", ""));
    }
}
