/*
 * Handles the second step of changing the account phone: requesting a verification code for the
 * new number and submitting the new number with that code. Each method builds a JSON object from
 * its strings and sends its text as the "data" form value to a fixed ApiUrls endpoint, with the
 * tag from setTag. Success, failure and completion go to the listener unchanged.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.ResetPhoneStep2Contact;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPhoneStep2Manager implements ResetPhoneStep2Contact.IModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 获取当前新手机号的验证码
     *
     * @param phone    手机号
     * @param listener
     */
    @Override
    public void getStatusCode(String phone, final ResetPhoneStep2Contact.IModel.GetStatusCodeListener listener) {
        JSONObject object = new JSONObject();
        try {
            // The body matches ResetPhoneStep1Manager's code request; only the endpoint,
            // ApiUrls.sendNewPhoneCode, differs.
            object.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpService.request(ApiUrls.sendNewPhoneCode, tag, new HttpCallback<ModelBean>() {

            @Override
            public void onSuccessful(ModelBean responseBean) {
                listener.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                listener.onFailure(msg, errorNo);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", object.toString()));
    }

    /**
     * 修改手机
     *
     * @param phone
     * @param phoneCode
     * @param listener
     */
    @Override
    public void updateUserPhone(String phone, String phoneCode, final ResetPhoneStep2Contact.IModel.UpdateUserPhoneListener listener) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            // A JSON failure is only printed, so the update can still be sent with phoneCode
            // missing.
            object.put("phoneCode", phoneCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Success arrives as the generic ModelBean, and this class keeps nothing from it.
        httpService.request(ApiUrls.updatePhone, tag, new HttpCallback<ModelBean>() {

            @Override
            public void onSuccessful(ModelBean responseBean) {
                listener.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                listener.onFailure(msg, errorNo);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", object.toString()));
    }
}
