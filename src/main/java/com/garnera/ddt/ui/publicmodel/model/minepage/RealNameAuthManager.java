/*
 * Submits real-name authentication details and queries the authentication result. Each method puts
 * its arguments into a JSON object and sends its text as the "data" form value, with the stored
 * tag, through httpService.request. The parsed bean, the failure message and code, and completion
 * go to the caller's listener unchanged. setTag should be called first so that requests carry the
 * caller's tag.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.QueryRealNameBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.RealNameAuthContact;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameAuthManager implements RealNameAuthContact.IModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 实名认证
     *
     * @param cardName
     * @param cardNo
     * @param workCity
     * @param userType
     * @param listener
     */
    @Override
    public void realNameAuthenticationRequest(String cardName, String cardNo, String workCity, String userType, final RealNameAuthContact.IModel.RealNameAuthListener listener) {
        JSONObject object = new JSONObject();
        try {
            object.put("cardName", cardName);
            object.put("cardNo", cardNo);
            object.put("workCity", workCity);
            // All four values are sent as strings under their own names. A null argument leaves
            // its field out, because putting null into a JSONObject removes the key.
            object.put("userType", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is parsed into the generic ModelBean rather than a dedicated bean.
        httpService.request(ApiUrls.authCardNo, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean responseBean) {
                listener.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                listener.onFailure(msg, errorNo);
            }
        }, ModelBean.class, new KeyValuePair("data", object.toString()));

    }

    /**
     * 实名认证 结果查询
     *
     * @param key
     * @param listener
     */
    @Override
    public void queryRealNameAuthRequest(String key, final RealNameAuthContact.IModel.QueryRealNameAuthListener listener) {
        JSONObject object = new JSONObject();
        try {
            // The caller supplies the key, and the method adds nothing else to the body.
            object.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same ApiUrls.authResult endpoint as PlatformauthManager's query, but the reply is parsed
        // here into QueryRealNameBean.
        httpService.request(ApiUrls.authResult, tag, new HttpCallback<QueryRealNameBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(QueryRealNameBean responseBean) {
                listener.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                listener.onFailure(msg, errorNo);
            }
        }, QueryRealNameBean.class, new KeyValuePair("data", object.toString()));

    }
}
