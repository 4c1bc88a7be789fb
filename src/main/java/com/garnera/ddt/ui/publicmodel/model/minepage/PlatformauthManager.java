/*
 * Sends the platform authentication request and the query for its result. Both methods wrap the
 * caller's key as {"key": key}. They send that text as the "data" form value through
 * httpService.request, with the tag stored by setTag. Completion, success and failure go to the
 * caller's listener unchanged.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.bean.PlatFormAuthBean;
import com.garnera.ddt.bean.QueryPlatFormBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.PlatformauthContact;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformauthManager implements PlatformauthContact.IModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 认证请求
     *
     * @param key
     * @param listener
     */
    @Override
    public void authenticationRequest(String key, final PlatformauthContact.IModel.PlatformauthListener listener) {
        JSONObject object = new JSONObject();
        try {
            // If put fails, the exception is only printed and the request is still sent with
            // whatever the object holds.
            object.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is parsed into PlatFormAuthBean before it reaches the listener.
        httpService.request(ApiUrls.authEmpNo, tag, new HttpCallback<PlatFormAuthBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(PlatFormAuthBean responseBean) {
                listener.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                listener.onFailure(msg, errorNo);
            }
        }, PlatFormAuthBean.class, new KeyValuePair("data", object.toString()));
    }

    /**
     * 平台认证结果查询
     *
     * @param key
     * @param listener
     */
    @Override
    public void queryPlatformAuthRequest(String key, final PlatformauthContact.IModel.QueryPlatformAuthListener listener) {
        JSONObject object = new JSONObject();
        try {
            object.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses the same ApiUrls.authResult endpoint as RealNameAuthManager's result query. Only
        // the bean class differs: the reply is parsed into QueryPlatFormBean here.
        httpService.request(ApiUrls.authResult, tag, new HttpCallback<QueryPlatFormBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(QueryPlatFormBean responseBean) {
                listener.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                listener.onFailure(msg, errorNo);
            }
        }, QueryPlatFormBean.class, new KeyValuePair("data", object.toString()));


    }
}
