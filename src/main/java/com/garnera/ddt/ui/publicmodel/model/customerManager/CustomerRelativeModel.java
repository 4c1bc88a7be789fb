package com.garnera.ddt.ui.publicmodel.model.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseRelativeBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.contract.form.RelativeContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the relatives section of a customer. The tag is null until setTag is called.
 */
public class CustomerRelativeModel implements RelativeContract.RelativeModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void saveRelativeInfo(BaseRelativeBean bean, JSONArray mediaList, final RequestCallback<ModelBean> listener) {

        // The bean is serialized whole rather than key by key, so the shape of the "data" payload
        // is set by BaseRelativeBean, not by this method; mediaList is added to it, and a null
        // mediaList leaves its key out.
        String data = GsonUtil.toJson(bean);
        try {
            data = new JSONObject(data).put("mediaList", mediaList).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient.request(ApiUrls.customerRelative, tag, new HttpCallback<ModelBean>() {
            @Override
            protected void onSuccessful(ModelBean modelBean) {
                listener.onSuccessful(modelBean);
            }

            @Override
            protected void onFailure(String errorMessage, int errorCode) {
                listener.onFailure(errorMessage, errorCode);
            }

            @Override
            protected void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", data));
    }
}
