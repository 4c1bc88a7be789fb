/*
 * Lists, renames, deletes and creates customer labels, each as one ApiClient request carrying its
 * JSON body under "data". editLabel sends all new names at once as a map keyed by label type, and
 * deleteLabel sends a list of label types, so labels are addressed by their type number rather
 * than by name. Every result is forwarded to the listener unchanged, whatever its status.
 */
package com.garnera.ddt.ui.publicmodel.model.workbench;

import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.bean.CustomerLabelJson;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.CustomerLabelContact;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerLabelManager implements CustomerLabelContact.IModel {
    /**
     * Passed as-is to every request; it stays null until setTag is called.
     */
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getAllLabel(final GetAllLabelListener listener) {
        // The body is an empty object, so "data" carries "{}".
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

    @Override
    public void editLabel(ArrayList<CustomerLabelJson.DataEntity> dataList, final EditLabelListener listener) {
        JSONObject json = new JSONObject();
        try {
            // Keys are label types turned into strings: type 3 named "VIP" gives {"3":"VIP"}. Two
            // entries with the same type leave only the later name, because put replaces the
            // earlier value.
            JSONObject jsonObject = new JSONObject();
            for (CustomerLabelJson.DataEntity dataEntity : dataList) {
                jsonObject.put(String.valueOf(dataEntity.getLabelType()), dataEntity.getLabelName());
            }
            // The map is nested under newLabelNameMap, so an empty dataList sends
            // {"newLabelNameMap":{}}.
            json.put("newLabelNameMap", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.editLabel, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean modelBean) {
                listener.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String message, int status) {
                listener.onFailure(message, status);
            }
        }, ModelBean.class, new KeyValuePair("data", json.toString()));
    }

    @Override
    public void deleteLabel(ArrayList<Integer> labelTypeList, final DeleteLabelListener listener) {
        JSONObject json = new JSONObject();
        try {
            // The array keeps the order of labelTypeList, and duplicates are sent as duplicates.
            JSONArray array = new JSONArray();
            for (Integer id : labelTypeList) {
                array.put(id);
            }
            json.put("labelTypes", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.delLabel, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean modelBean) {
                listener.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String message, int status) {
                listener.onFailure(message, status);
            }
        }, ModelBean.class, new KeyValuePair("data", json.toString()));
    }

    @Override
    public void addLabel(String labelName, final AddLabelListener listener) {
        JSONObject json = new JSONObject();
        try {
            // labelName is sent as given; blank or repeated names are not checked here.
            json.put("labelName", labelName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.createLabel, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean modelBean) {
                listener.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String message, int status) {
                listener.onFailure(message, status);
            }
        }, ModelBean.class, new KeyValuePair("data", json.toString()));
    }
}
