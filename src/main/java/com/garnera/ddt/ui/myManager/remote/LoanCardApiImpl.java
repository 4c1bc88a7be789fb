/*
 * Issues three loan-card related requests through httpService.delete, each with the tag from
 * setTag and a "data" pair holding a one-key JSON object. The card info and terminatePartner calls
 * send an id; the addSaleManager call sends a phone under "key". The card info and terminate calls
 * pass a parsed result to onSuccessful only when its status is 1 and report any other status
 * through onFailure. The addSaleManager call passes every parsed result to onSuccessful. Transport
 * failures and completion are forwarded unchanged.
 */
package com.garnera.ddt.ui.myManager.remote;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.LoanCardInfoBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.myManager.contract.LoanCardContract;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanCardApiImpl implements LoanCardContract.LoanCardModel {

    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The callback is a raw RequestCallback, so it receives the LoanCardInfoBean with no
     * compile-time type check. The int id goes in as a JSON number, e.g. {"id":7}, not as a string
     * as in the commission plan uid query.
     */
    @Override
    public void loadLoanCard(int id, final RequestCallback callback) {

        final JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.delete(ApiUrls.creditOfficerCardInfo,
                      tag, new HttpCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        handleLoanCard((LoanCardInfoBean) result);
                    }

                    public void handleLoanCard(LoanCardInfoBean bean) {
                        if (bean.getStatus() == 1) {
                            callback.onSuccessful(bean);
                        } else {
                            callback.onFailure(bean.getMessage(), bean.getStatus());
                        }
                    }

                    @Override
                    public void onFailure(String result, int errorCode) {
                        callback.onFailure(result, errorCode);
                    }

                    @Override
                    public void onCompleted() {
                        callback.onCompleted();
                    }
                },
                      LoanCardInfoBean.class, new KeyValuePair("data", json.toString()));
    }

    /**
     * The phone is sent under "key", the same body shape that SaleManagerApiImpl.loadModel sends
     * to the same endpoint.
     */
    @Override
    public void loadModel(String phone, final RequestCallback<ModelBean> callback) {
        final JSONObject json = new JSONObject();
        try {
            json.put("key", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.delete(ApiUrls.addSaleManager,
                      tag, new HttpCallback() {
                    @Override
                    protected void onSuccessful(Object result) {
                        handleModel((ModelBean) result);
                    }

                    // There is no status check here: a ModelBean with any status reaches
                    // onSuccessful, so the caller must read getStatus itself.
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

    /**
     * Uses the same {"id":n} body as loadLoanCard but sends it to ApiUrls.terminatePartner; only
     * status 1 counts as success.
     */
    @Override
    public void loadModelById(int id, final RequestCallback<ModelBean> callback) {

        final JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.delete(ApiUrls.terminatePartner,
                      tag, new HttpCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        handleModel((ModelBean) result);
                    }

                    public void handleModel(ModelBean bean) {
                        if (bean.getStatus() == 1) {
                            callback.onSuccessful(bean);
                        } else {
                            callback.onFailure(bean.getMessage(), bean.getStatus());
                        }
                    }

                    @Override
                    public void onFailure(String result, int errorCode) {
                        callback.onFailure(result, errorCode);
                    }

                    @Override
                    public void onCompleted() {
                        callback.onCompleted();
                    }
                },
                      ModelBean.class, new KeyValuePair("data", json.toString()));

    }
}
