/*
 * Fetches a fund record's detail by order id and submits a withdrawal for a list of order ids.
 * Both requests share one tag, which the constructor sets and setTag may replace. Each wraps its
 * input in a JSON object, sends it as the "data" parameter, and passes the typed response and
 * completion to a RequestCallback.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.WalletPayDetailBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.PayDetailContact;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayDetailModel implements PayDetailContact.IModel {

    private String tag;

    /**
     * The default tag is the fully qualified class name, so requests carry a non-null tag even
     * when setTag is never called.
     */
    public PayDetailModel(){
        tag = PayDetailModel.class.getName();
    }
    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void requestFundRecordModel(String orderId, final RequestCallback<WalletPayDetailBean> listener) {
        JSONObject data = new JSONObject();
        try {
            // Sends e.g. {"orderId":"A1"}. A null orderId drops the key.
            data.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.fundRecordDetails, tag, new HttpCallback<WalletPayDetailBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(WalletPayDetailBean success) {
                listener.onSuccessful(success);
            }

            @Override
            public void onFailure(String msg, int code) {
                listener.onFailure(msg, code);
            }
        }, WalletPayDetailBean.class, new KeyValuePair("data", data.toString()));
    }

    /**
     * 申请提现
     */
    @Override
    public void applyMoneyModel(String param, List<String> orderIds, final RequestCallback<ModelBean> listener) {
        // The key "orderId" is shared with requestFundRecordModel, but here it holds an array, not
        // a single string.
        JSONObject data = new JSONObject();
        try {
            // The list is wrapped as a JSON array, e.g. ["A1","B2"] gives {"orderId":["A1","B2"]}.
            // An empty list sends "orderId":[].
            data.put("orderId", new JSONArray(orderIds));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint is the caller's param rather than a fixed ApiUrls constant, so the same
        // method can post the id list to different URLs.
        ApiClient.request(param, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean success) {
                listener.onSuccessful(success);
            }

            @Override
            public void onFailure(String msg, int code) {
                listener.onFailure(msg, code);
            }
        }, ModelBean.class, new KeyValuePair("data", data.toString()));
    }
}
