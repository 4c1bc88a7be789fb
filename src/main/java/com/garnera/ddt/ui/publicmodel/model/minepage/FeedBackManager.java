/*
 * Submits user feedback: three strings are packed into a JSON object, sent as the "data"
 * parameter, and the ModelBean response is passed to the listener. The tag stored by setTag goes
 * with the request and stays null until it is set.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.FeedBackContact;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackManager implements FeedBackContact.IModel {

    private String tag;


    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void feedBack(String context, String source, String sourceV, final FeedBackListener listener) {
        // A null argument drops its key, because org.json's put removes keys set to null. So
        // feedBack("text", null, "2", l) sends {"context":"text","sourceV":"2"}.
        JSONObject data = new JSONObject();
        try {
            data.put("context", context);
            data.put("source", source);
            data.put("sourceV", sourceV);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The object is sent as a single string under "data", and the callbacks only forward to
        // listener.
        ApiClient.request(ApiUrls.feedback, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean success) {
                listener.onSuccessful(success);
            }

            @Override
            public void onFailure(String msg, int code) {
                listener.onFailure(msg, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", data.toString()));
    }
}
