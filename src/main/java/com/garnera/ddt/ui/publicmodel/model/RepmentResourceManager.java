/*
 * Posts a feedback entry to ApiUrls.feedback as one JSON string under the "data" key. Success,
 * failure and completion are forwarded to the caller's listener unchanged.
 */
package com.garnera.ddt.ui.publicmodel.model;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.RepmentResourceContact;

import org.json.JSONException;
import org.json.JSONObject;

public class RepmentResourceManager implements RepmentResourceContact.IModel {

    private String tag;
    @Override
    public void setTag(String tag) {
        this.tag=tag;
    }
    @Override
    public void repmentResource(String content, String themeId, String platform, final RepmentResourceContact.IModel.RepmentResourceListenter listenter) {
        // The JSON keys differ from the parameter names: content goes under "context", themeId
        // under "source" and platform under "sourceV". With org.json a null value removes its key
        // instead of storing it, so that field is simply absent from the request.
        JSONObject json=new JSONObject();
        try {
            json.put("context",content);
            json.put("source",themeId);
            json.put("sourceV",platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.post(ApiUrls.feedback, tag, new HttpCallback<ModelBean>() {


            @Override
            public void onSuccessful(ModelBean bean) {
                listenter.onSuccessful(bean);
            }

            @Override
            public void onFailure(String message, int code) {

                listenter.onFailure(message,code);
            }

            @Override
            public void onCompleted() {
                listenter.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", json.toString()));
    }
}
