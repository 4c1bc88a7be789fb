/*
 * Drives registration by phone: it requests a verification code, submits a registration call to a
 * URL chosen by the caller, and checks user status. Each call posts a JSON body as a single string
 * under "data" with the tag from setTag. Success, failure and completion are forwarded to the
 * caller's listener as received.
 */
package com.garnera.ddt.ui.publicmodel.model;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UserStatusBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.UserRegistContact;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRegistManager implements UserRegistContact.IModel {
    private String tag;
    @Override
    public void setTag(String tag) {
        this.tag=tag;
    }

    @Override
    public void getRegistCode(String phone, String triggerScene, final UserRegistContact.IModel.GetRegistCodeListener listener) {

        JSONObject json=new JSONObject();
        try {
            json.put("phone",phone);
            // triggerScene is passed through untouched; this code does not restrict its values.
            json.put("triggerScene",triggerScene);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.post(ApiUrls.sendMsgCode, tag, new HttpCallback<ModelBean>() {


            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            public void onFailure(String message, int code) {

                listener.onFailure(message,code);
            }
        }, ModelBean.class, new KeyValuePair("data", json.toString()));
    }
    /**
     * The caller supplies both url and keyName, so one method serves several endpoints and field
     * names. With keyName "code" and value "123456", the body is phone plus "code":"123456".
     */
    @Override
    public void userRegister(String url,String phone, String keyName, String value, final UserRegisterListener listener) {
JSONObject json=new JSONObject();

        try {
            json.put("phone",phone);
            // A null keyName makes put throw JSONException, which is printed, and the request
            // still goes out carrying only phone. A null value removes that key instead of storing
            // it.
            json.put(keyName,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpService.post(url, tag, new HttpCallback<ModelBean>() {


            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean bean) {
                listener.onSuccessful(bean);

            }

            @Override
            public void onFailure(String message, int code) {
                listener.onFailure(message,code);
            }
        }, ModelBean.class, new KeyValuePair("data", json.toString()));
    }

    /**
     * Builds the same body as UserLoginManager.getUserStatus: the current time in whole seconds,
     * as a string under "key".
     */
    @Override
    public void getUserStatus(final GetUserStatusListener listener) {
        JSONObject json=new JSONObject();
        try {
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
}
