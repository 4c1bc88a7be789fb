/*
 * Loads every customer label in one ApiClient request with an empty JSON body, and forwards the
 * parsed CustomerLabelJson, a failure or completion unchanged to the listener.
 */
package com.garnera.ddt.ui.publicmodel.model.workbench;

import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.bean.CustomerLabelJson;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.LabelSelectorContact;

import org.json.JSONObject;

public class LabelSelectorManager implements LabelSelectorContact.IModel {
    /**
     * Passed as-is to the request; it stays null until setTag is called.
     */
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getAllLabel(final GetAllLabelListener listener) {
        // The request needs no parameters, so "data" carries "{}".
        JSONObject json = new JSONObject();
        ApiClient.request(ApiUrls.queryAllLabels, tag, new HttpCallback<CustomerLabelJson>() {

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(CustomerLabelJson customerLabelJson) {
                listener.onSuccessful(customerLabelJson);
            }

            @Override
            public void onFailure(String message, int status) {
                listener.onFailure(message, status);
            }
        }, CustomerLabelJson.class, new KeyValuePair("data", json.toString()));
    }
}
