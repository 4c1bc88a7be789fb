/*
 * Sends the cached enterprise section of a loan draft to the regularEnterpriseInfo endpoint as an
 * update. The stored JSON becomes the body, with action "U", loanId and prodType "203" added and
 * pathMap removed. Three groups read from pathMap through Gson are attached as the jobReq array.
 * Any JSONException stops before the request and is reported to the listener as onFailure with
 * code 0, followed by onCompleted.
 */
package com.garnera.ddt.ui.echedai.examine.mode;

import com.garnera.ddt.bean.BaseEnterpriseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.echedai.examine.presenter.EEnterpriseContact;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EEnterpriseManager implements EEnterpriseContact.IModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void updatePageInfo(ECheDaiCacheBean bean, UpdatePageInfoListener listener) {
        JSONObject reqJobData = null;
        try {
            reqJobData = new JSONObject(bean.getEnterprise_data_entity());
            reqJobData.put("action", "U");
            reqJobData.put("loanId", bean.getLoanId());
            reqJobData.put("prodType", "203");
            reqJobData.remove("pathMap");

            // Gson parses the same string again because pathMap has already been removed from
            // reqJobData. The typed bean is used only to read the three groups.
            BaseEnterpriseBean mBean = GsonUtil.fromJson(bean.getEnterprise_data_entity(), BaseEnterpriseBean.class);

            // jobReq holds three objects in the order get_$203_18, get_$203_19, get_$203_20. Each
            // uses the same borrowerRegularJobDTOs key, so in the body they differ only by their
            // position in the array.
            JSONArray jobArray = new JSONArray();

            JSONObject jobArray1 = new JSONObject();
            jobArray1.put("borrowerRegularJobDTOs", DraftImageHelper.getInstance().toJsonArray(mBean.getPathMap().get_$203_18()));
            jobArray.put(jobArray1);

            JSONObject jobArray2 = new JSONObject();
            jobArray2.put("borrowerRegularJobDTOs", DraftImageHelper.getInstance().toJsonArray(mBean.getPathMap().get_$203_19()));
            jobArray.put(jobArray2);

            JSONObject jobArray3 = new JSONObject();
            jobArray3.put("borrowerRegularJobDTOs", DraftImageHelper.getInstance().toJsonArray(mBean.getPathMap().get_$203_20()));
            jobArray.put(jobArray3);

            reqJobData.put("jobReq", jobArray);

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onFailure(e.getMessage(), 0);
            listener.onCompleted();
            return;
        }
        // The ModelBean result, the completion and any failure are passed to the listener
        // unchanged.
        httpService.request(ApiUrls.regularEnterpriseInfo, tag, new HttpCallback<ModelBean>() {

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean result) {
                listener.onSuccessful(result);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onFailure(message, errorCode);
            }
        }, ModelBean.class, new KeyValuePair("data", reqJobData.toString()));
    }
}
