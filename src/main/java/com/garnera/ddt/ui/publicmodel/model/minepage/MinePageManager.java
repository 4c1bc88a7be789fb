/*
 * Fetches the user's home-page info and the user's status with two separate requests that share
 * the tag from setTag. Each sends a "data" object holding only a "key" field set to the current
 * time in whole seconds, then forwards the parsed bean, failures and completion to the caller's
 * listener. The tag is null until setTag is called.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.bean.UserStatusBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.MinePageContact;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePageManager implements MinePageContact.IModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getUserHomePageInfo(final GetUserInfoListener listener) {
        // The "key" is the current epoch time in seconds as a string. Integer division truncates,
        // so 4 999 ms gives "4". Two calls within the same second send identical payloads.
        JSONObject data = new JSONObject();
        try {
            data.put("key", String.valueOf(System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Parsed as UserCenterBean, and the callbacks go to listener unchanged.
        ApiClient.request(ApiUrls.userHomePageInfo, tag, new HttpCallback<UserCenterBean>() {
            @Override
            public void onSuccessful(UserCenterBean success) {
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
        }, UserCenterBean.class, new KeyValuePair("data", data.toString()));

    }

    @Override
    public void getUserStatus(final GetUserStatusListener listener){

        // Builds the same time-based "key" payload as getUserHomePageInfo. Only the endpoint and
        // the response type, UserStatusBean, differ.
        JSONObject data = new JSONObject();
        try {
            data.put("key", String.valueOf(System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.userStatus, tag, new HttpCallback<UserStatusBean>() {
            @Override
            public void onSuccessful(UserStatusBean success) {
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
        }, UserStatusBean.class, new KeyValuePair("data", data.toString()));
    }
}
