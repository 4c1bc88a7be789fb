/*
 * Sends one request with an empty JSON body and forwards the resulting ModelBean, a failure or
 * completion unchanged to a RequestCallback.
 */
package com.garnera.ddt.ui.publicmodel.model.workbench;

import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.WorkBeachContact;

import org.json.JSONObject;

public class WorkBeachManager implements WorkBeachContact.IModel {
    /**
     * Static, so it is shared by every instance: setTag on any instance changes the tag all of
     * them send, and the last call wins.
     */
    public static String tag;

    @Override
    public void setTag(String tag) {
        WorkBeachManager.tag = tag;
    }
    
    /**
     * 查询红包开关状态
     */
    @Override
    public void queryRedPacketStatusFromServer(final RequestCallback<ModelBean> listener) {
        JSONObject json = new JSONObject();
        // There is no status check here, so any parsed bean reaches listener.onSuccessful and the
        // caller has to read its status.
        ApiClient.request(ApiUrls.countRedEnvelopeInUse, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean redEnvelopeBean) {
                listener.onSuccessful(redEnvelopeBean);
            }

            @Override
            public void onFailure(String message, int status) {
                listener.onFailure(message, status);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", json.toString()));
    }
}
