/*
 * Searches sales staff in two ways through httpService.delete: a paged listing from
 * ApiUrls.myCManagerAlt, and a single-key lookup whose form picks between a name endpoint and a
 * phone endpoint. Each method sends a "data" pair holding a small JSON object. Each passes every
 * parsed MySaleMan to onSuccessful without checking its status, and forwards transport failures
 * and completion unchanged.
 */
package com.garnera.ddt.ui.myManager.remote;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.myManager.bean.MySaleMan;
import com.garnera.ddt.ui.myManager.contract.MySaleManSetContract;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleManSearchApiImpl implements MySaleManSetContract.MySaleManSetModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * page and pageCount go out as JSON numbers under "page" and "pageSize"; e.g. page 2 with 20
     * per page sends {"page":2,"pageSize":20}. No range check is made here.
     */
    @Override
    public void loadSaleMenPage(int page, int pageCount,
                                final RequestCallback<MySaleMan> callback) {
        final JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("pageSize", pageCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.delete(ApiUrls.myCManagerAlt,
                      tag, new HttpCallback() {
                    @Override
                    protected void onSuccessful(Object result) {
                        handleSaleMan((MySaleMan) result);
                    }

                    protected void handleSaleMan(MySaleMan bean) {

                        callback.onSuccessful(bean);
                    }

                    @Override
                    protected void onFailure(String result, int errorCode) {
                        callback.onFailure(result, errorCode);
                    }

                    @Override
                    protected void onCompleted() {
                        callback.onCompleted();
                    }
                },
                      MySaleMan.class, new KeyValuePair("data", json.toString()));
    }

    @Override
    public void loadSaleManByUid(String phone,
                                 final RequestCallback<MySaleMan> callback) {
        final JSONObject json = new JSONObject();
        try {
            json.put("key", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A key of 2 to 15 Chinese characters is searched as a name, anything else as a phone number
        String url = ApiUrls.saleManByPhone;
        // matches requires the whole string to fit, so a 3-character Han name goes to
        // saleManByName, while "12345", a name containing a space, or a 16-character name goes to
        // saleManByPhone. A null key throws NullPointerException here, after the JSON has already
        // been built.
        if (phone.matches("[\\u4E00-\\u9FA5]{2,15}")) {
            url = ApiUrls.saleManByName;
        }
        httpService.delete(url,
                      tag, new HttpCallback() {
                    @Override
                    protected void onSuccessful(Object result) {
                        handleSaleMan((MySaleMan) result);
                    }

                    // Status is not checked, so any parsed MySaleMan reaches the caller as a
                    // success.
                    protected void handleSaleMan(MySaleMan bean) {

                        callback.onSuccessful(bean);
                    }

                    @Override
                    protected void onFailure(String result, int errorCode) {
                        callback.onFailure(result, errorCode);
                    }

                    @Override
                    protected void onCompleted() {
                        callback.onCompleted();
                    }
                },
                      MySaleMan.class, new KeyValuePair("data", json.toString()));
    }
}
