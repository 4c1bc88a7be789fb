/*
 * Sends customer-record requests (query, create, edit, delete and image upload) plus a label-list
 * lookup. Each one is a single ApiClient call whose JSON body travels as the "data" key/value
 * pair. Responses are not inspected here: success, failure and completion are forwarded unchanged
 * to the caller's listener, so any status check is up to it. Create and edit share the same
 * picture-list handling, which writes the filtered URLs into the caller's own JSON object before
 * sending.
 */
package com.garnera.ddt.ui.publicmodel.model.workbench;

import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.bean.CustomerInfoEditJson;
import com.garnera.ddt.bean.CustomerLabelJson;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.bean.UpLoadImageBean;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.CustomerAddContact;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerAddManager implements CustomerAddContact.IModel {
    /**
     * Passed as-is to every ApiClient request; it stays null until setTag is called.
     */
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void queryCustomerRequest(String id, final QueryCustomerRequestListener listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            // A failed put is only printed; the request below is still sent, just without the id
            // field.
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.queryCustomerInfo, tag, new HttpCallback<CustomerInfoEditJson>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(CustomerInfoEditJson customerInfoBean) {
                listener.onSuccessful(customerInfoBean);
            }

            @Override
            public void onFailure(String message, int status) {
                listener.onFailure(message, status);
            }
        }, CustomerInfoEditJson.class, new KeyValuePair("data", json.toString()));
    }

    @Override
    public void getLabelCountRequest(final GetLabelCountRequestListener listener) {
        // This request takes no parameters, so the body is an empty object and "data" carries
        // "{}".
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
    public void addCustomerRequest(JSONObject json, ArrayList<String> picUrlList, final AddCustomerRequestListener listener) {
        // picUrlList must be non-null, with non-null entries. Entries equal to "addMoreImage" are
        // skipped, so two URLs plus that entry send a two-element array, and a list holding only
        // that entry sends an empty array.
        try {
            JSONArray array = new JSONArray();
            for (String picUrl : picUrlList) {
                if (!picUrl.equals("addMoreImage")) {
                    array.put(picUrl);
                }
            }
            // This writes into the caller's json and replaces any existing picUrlList key, so the
            // caller's object is changed by this call.
            json.put("picUrlList", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.createCustomer, tag, new HttpCallback<ModelBean>() {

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
    public void editCustomerRequest(JSONObject json, ArrayList<String> picUrlList, final EditCustomerRequestListener listener) {
        try {
            JSONArray array = new JSONArray();
            for (String picUrl : picUrlList) {
                if (!picUrl.equals("addMoreImage")) {
                    array.put(picUrl);
                }
            }
            json.put("picUrlList", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.editCustomer, tag, new HttpCallback<ModelBean>() {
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
    public void deleteCustomerRequest(String id, final DeleteCustomerRequestListener listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The delete response is parsed as CustomerInfoEditJson, the same type the query uses, and
        // is forwarded without a status check.
        ApiClient.request(ApiUrls.delCustomer, tag, new HttpCallback<CustomerInfoEditJson>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(CustomerInfoEditJson customerInfoEditJson) {
                listener.onSuccessful(customerInfoEditJson);
            }

            @Override
            public void onFailure(String message, int status) {
                listener.onFailure(message, status);
            }
        }, CustomerInfoEditJson.class, new KeyValuePair("data", json.toString()));
    }

    @Override
    public void uploadCustomerImage(String picBase64, String suffix, final UploadCustomerImageListener listener) {
        JSONObject json = new JSONObject();
        try {
            // picBase64 and suffix are sent as given, with no check or encoding here, so the
            // caller must pass image data that is already Base64 text.
            json.put("picBase64", picBase64);
            json.put("suffix", suffix);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.uploadCustomerPic, tag, new HttpCallback<UpLoadImageBean>() {

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(UpLoadImageBean upLoadImageBean) {
                listener.onSuccessful(upLoadImageBean);
            }

            @Override
            public void onFailure(String message, int status) {
                listener.onFailure(message, status);
            }
        }, UpLoadImageBean.class, new KeyValuePair("data", json.toString()));
    }

}
