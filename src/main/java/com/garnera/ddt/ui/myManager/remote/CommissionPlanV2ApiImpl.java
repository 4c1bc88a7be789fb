/*
 * Sends commission plan queries and updates, for one user or a batch, through httpService.delete,
 * each with the tag stored by setTag. Each request wraps the caller's RequestCallback in an
 * HttpCallback that casts the parsed result, passes it to onSuccessful only when its status is 1,
 * and otherwise reports its message and status through onFailure. Transport failures and
 * completion are forwarded as they arrive. Bodies go out as a single "data" pair holding a JSON
 * string, built with org.json for the uid query and with Gson for DataBean updates.
 */
package com.garnera.ddt.ui.myManager.remote;

import com.google.gson.Gson;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.myManager.bean.SetCommissionPlanV2;
import com.garnera.ddt.ui.myManager.contract.CommissionPlanDetailContract;

import org.json.JSONException;
import org.json.JSONObject;

public class CommissionPlanV2ApiImpl implements CommissionPlanDetailContract.CommissionPlanDetailModel {

    /**
     * Passed with every request; stays null if setTag has not been called.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The uid goes in under the key "id", giving a body of {"id":"<uid>"}. If put throws, the
     * trace is printed and the request is still sent with whatever the object holds.
     */
    @Override
    public void loadCommissionPlanByUid(String uid, final RequestCallback<SetCommissionPlanV2> callback) {
        final JSONObject json = new JSONObject();
        try {
            json.put("id", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.delete(ApiUrls.setCommissionPlanQuery,
                      tag, new HttpCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        // The cast relies on the result being of the class passed after this
                        // callback; change the two together or a ClassCastException follows.
                        handleCommissionPlan((SetCommissionPlanV2) result);
                    }

                    public void handleCommissionPlan(SetCommissionPlanV2 before) {
                        // Status 1 is the only success value. Any other status, along with its
                        // message, goes to onFailure, so callers see server rejections and
                        // transport errors on the same path.
                        if (before.getStatus() == 1) {
                            callback.onSuccessful(before);
                        } else {
                            callback.onFailure(before.getMessage(), before.getStatus());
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
                      SetCommissionPlanV2.class, new KeyValuePair("data", json.toString()));

    }

    @Override
    public void loadModel(SetCommissionPlanV2.DataBean bean, final RequestCallback<ModelBean> callback) {
        Gson gson = new Gson();
        // Gson writes only non-null fields by default, so a DataBean from the single-user
        // constructor yields uid but no isAll or uids keys.
        final String json = gson.toJson(bean);
        httpService.delete(ApiUrls.setCommissionPlan,
                      tag, new HttpCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        handleModel((ModelBean) result);
                    }

                    public void handleModel(ModelBean result) {
                        if (result.getStatus() == 1) {
                            callback.onSuccessful(result);
                        } else {
                            callback.onFailure(result.getMessage(), result.getStatus());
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
                      ModelBean.class, new KeyValuePair("data", json));
    }

    @Override
    public void loadCommissionPlan(final RequestCallback<SetCommissionPlanV2> callback) {
        // The batch query passes no data pair; it is the only request in this class sent without a
        // body.
        httpService.delete(ApiUrls.batchSetCommissionPlanQuery,
                      tag, new HttpCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        handleCommissionPlan((SetCommissionPlanV2) result);
                    }

                    public void handleCommissionPlan(SetCommissionPlanV2 before) {
                        if (before.getStatus() == 1) {
                            callback.onSuccessful(before);
                        } else {
                            callback.onFailure(before.getMessage(), before.getStatus());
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
                      SetCommissionPlanV2.class);
    }

    @Override
    public void loadModelDetail(SetCommissionPlanV2.DataBean dataBean,
                                final RequestCallback<ModelBean> callback) {
        Gson gson = new Gson();
        // Same flow as loadModel but sent to ApiUrls.batchSetCommissionPlan; a bean from the batch
        // constructor serializes with isAll and uids and no uid.
        final String json = gson.toJson(dataBean);
        httpService.delete(ApiUrls.batchSetCommissionPlan,
                      tag, new HttpCallback() {
                    @Override
                    public void onSuccessful(Object result) {
                        handleModel((ModelBean) result);
                    }

                    public void handleModel(ModelBean result) {
                        if (result.getStatus() == 1) {
                            callback.onSuccessful(result);
                        } else {
                            callback.onFailure(result.getMessage(), result.getStatus());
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
                      ModelBean.class, new KeyValuePair("data", json));
    }

}
