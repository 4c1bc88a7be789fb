/*
 * Requests one page of the customer list. page and pageSize go into the JSON "data" body, and the
 * parsed CustomerListJson, a failure or completion is passed straight to the listener. Neither
 * number is checked here, so paging rules such as the number of the first page are left to the
 * server and the caller.
 */
package com.garnera.ddt.ui.publicmodel.model.workbench;

import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.bean.CustomerListJson;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.CustomerManagerContact;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerManager implements CustomerManagerContact.IModel {
    /**
     * Passed as-is to the request; it stays null until setTag is called.
     */
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getCustomerList(int page, int pageSize, final GetCustomerListListener listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.queryLabelList, tag, new HttpCallback<CustomerListJson>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(CustomerListJson customerListJson) {
                // There is no status check, so a bean with any status reaches onSuccessful.
                listener.onSuccessful(customerListJson);
            }

            @Override
            public void onFailure(String message, int status) {
                listener.onFailure(message, status);
            }
        }, CustomerListJson.class, new KeyValuePair("data", json.toString()));
    }
}
