/*
 * Drives a two-step login password change. modifyLoginPwdNextStep posts to
 * ApiUrls.updatePasswordNextStep, and modifyLoginPwdConfirm posts to ApiUrls.updatePassword. Both
 * send the same four fields (phone, phoneCode, password, newPassword) as JSON text in one "data"
 * pair. Both parse the reply into ModelBean and pass every callback to their own listener type.
 * The class keeps no state between the two calls except the tag, so their order is up to the
 * caller.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.HttpClient;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.examine.presenter.ModifyLoginPwdContact;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyLoginPwdManager implements ModifyLoginPwdContact.IModel {
    String tag;

    @Override
    public void modifyLoginPwdNextStep(String phone, String phoneCode, String password, String newPassword
            , final ModifyLoginPwdNextStepListener listener) {
        // The keys here are the same as in modifyLoginPwdConfirm, so both endpoints receive the
        // same payload shape for the same inputs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("phoneCode", phoneCode);
            jsonObject.put("password", password);
            jsonObject.put("newPassword", newPassword);
        } catch (JSONException e) {
            // A failed put is only logged, and the request below is still sent with whatever keys
            // made it in.
            e.printStackTrace();
        }
        // Only the listener's methods see the outcome; this method returns before the request
        // completes.
        HttpClient.post(ApiUrls.updatePasswordNextStep, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean modelBean) {
                listener.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onFailure(message, errorCode);
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    @Override
    public void modifyLoginPwdConfirm(String phone, String phoneCode, String password, String newPassword, final ModifyLoginPwdConfirmListener listener) {
        // The payload is built exactly as in the next-step call; only the URL and the listener
        // type differ.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("phoneCode", phoneCode);
            jsonObject.put("password", password);
            jsonObject.put("newPassword", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success gives the listener the parsed ModelBean, and failure gives it the server message
        // and error code unchanged.
        HttpClient.post(ApiUrls.updatePassword, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean modelBean) {
                listener.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onFailure(message, errorCode);
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }
}
