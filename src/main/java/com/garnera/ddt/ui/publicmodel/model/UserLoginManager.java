/*
 * Handles login, a user-status check and setting the user's identity type. Each is a POST whose
 * JSON body goes under the "data" key with the tag from setTag. Results pass straight to the
 * caller's listener. A successful login also broadcasts a "DEVICE_LOGIN_SUCCESS" event on the
 * default EventBus, so other components can react without holding a reference to this model.
 */
package com.garnera.ddt.ui.publicmodel.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.EventBusBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.bean.UserStatusBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.UserLoginContact;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginManager implements UserLoginContact.IModel {
    private String tag;
    @Override
    public void setTag(String tag) {
        this.tag=tag;
    }

    @Override
    public void userLogin(String loginName, String password, final UserLoginContact.IModel.UserLoginListener listener) {
       // Both credentials go into the JSON body as given; nothing here trims or validates them, so
       // empty strings are sent as empty values.
       JSONObject json=new JSONObject();
        try {
            json.put("loginName",loginName);
            json.put("password",password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.post(ApiUrls.login, tag, new HttpCallback<UserCenterBean>() {


            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(UserCenterBean bean) {
                // The listener runs before the event is posted, so it has returned by the time
                // EventBus subscribers are notified; if the listener throws, the event is never
                // posted.
                listener.onSuccessful(bean);
                EventBusBean busBean=new EventBusBean();
                busBean.setEventKey("DEVICE_LOGIN_SUCCESS");
                EventBus.getDefault().post(busBean);
            }

            @Override
            public void onFailure(String message, int code) {

                listener.onFailure(message,code);
            }
        }, UserCenterBean.class, new KeyValuePair("data", json.toString()));
    }

    @Override
    public void getUserStatus(final GetUserStatusListener listener) {
        JSONObject json=new JSONObject();
        try {
            // Sends the current time in whole seconds as a string: 1700000000123 milliseconds
            // divided by 1000L gives 1700000000, sent as "1700000000".
            json.put("key",String.valueOf(System.currentTimeMillis() / 1000L));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.post(ApiUrls.userStatus, tag, new HttpCallback<UserStatusBean>() {
            @Override
            public void onSuccessful(UserStatusBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onFailure(message,code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, UserStatusBean.class, new KeyValuePair("data", json.toString()));
    }

    /**
     * The listener is a raw RequestCallback, so the ModelBean result reaches it without generic
     * type checking.
     */
    @Override
    public void setUserIndentity(final RequestCallback listener, int id, String token) {
        JSONObject json=new JSONObject();
        try {
            json.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token travels as a separate session_token pair next to "data" rather than inside the
        // JSON body; the id alone forms the body, for example {"id":3}.
        httpService.post(ApiUrls.setUserType, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onFailure(message,code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", json.toString()), new KeyValuePair("session_token", token));
    }

}
