/*
 * Looks up a sales manager by phone and adds one, both through httpService.delete with the tag
 * from setTag and a "data" pair holding {"key": value}. Each method passes the parsed
 * MySaleManager or ModelBean to onSuccessful whatever its status, and forwards transport failures
 * and completion unchanged, so callers must read the status themselves.
 */
package com.garnera.ddt.ui.myManager.remote;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.myManager.bean.MySaleManager;
import com.garnera.ddt.ui.myManager.contract.MySaleManContract;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleManagerApiImpl implements MySaleManContract.MySaleManModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Always uses ApiUrls.saleManagerByPhone; unlike SaleManSearchApiImpl.loadSaleManByUid,
     * nothing switches to a name endpoint. If put throws, the trace is printed and the request
     * still goes out.
     */
    @Override
    public void loadSaleMen(String phone, final RequestCallback<MySaleManager> callback) {
        final JSONObject json = new JSONObject();
        try {
            json.put("key", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.delete(ApiUrls.saleManagerByPhone,
                      tag, new HttpCallback() {
                    @Override
                    protected void onSuccessful(Object result) {
                        handleSaleManager((MySaleManager) result);
                    }

                    protected void handleSaleManager(MySaleManager bean) {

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
                      MySaleManager.class, new KeyValuePair("data", json.toString()));

    }

    /**
     * The id value is sent under "key", in the same body shape that LoanCardApiImpl.loadModel
     * sends to ApiUrls.addSaleManager.
     */
    @Override
    public void loadModel(String id, final RequestCallback<ModelBean> callback) {
        final JSONObject json = new JSONObject();
        try {
            json.put("key", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.delete(ApiUrls.addSaleManager,
                      tag, new HttpCallback() {
                    @Override
                    protected void onSuccessful(Object result) {
                        handleModel((ModelBean) result);
                    }

                    // Any ModelBean reaches onSuccessful, including one whose status marks a
                    // rejection, so the caller checks getStatus.
                    protected void handleModel(ModelBean bean) {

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
                      ModelBean.class, new KeyValuePair("data", json.toString()));

    }
}
