/*
 * Handles the first step of changing the account phone: requesting a verification code for the
 * current number and submitting that number with its code. Both methods put their strings into a
 * JSON object and send its text as the "data" form value, with the tag set by setTag. The parsed
 * ModelBean, the failure message and code, and completion go to the listener unchanged. Nothing
 * links the two calls in this class; the caller decides when resetNextStep follows getStatusCode.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.ResetPhoneStep1Contact;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPhoneStep1Manager implements ResetPhoneStep1Contact.IModel {


    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 获取当前手机号的验证码
     *
     * @param phone
     * @param listener
     */
    @Override
    public void getStatusCode(String phone, final ResetPhoneStep1Contact.IModel.GetStatusCodeListener listener) {
        JSONObject object = new JSONObject();
        try {
            // Only the phone is sent. ResetPhoneStep2Manager.getStatusCode sends the same body,
            // but to ApiUrls.sendNewPhoneCode.
            object.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpService.request(ApiUrls.sendPhoneCode, tag, new HttpCallback<ModelBean>() {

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
     * 进入第一步修改手机
     *
     * @param phone
     * @param phoneCode
     * @param listener
     */
    @Override
    public void resetNextStep(String phone, String phoneCode, final ResetPhoneStep1Contact.IModel.ResetNextStepListener listener) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            // The code is sent under "phoneCode", the same names that ResetPhoneStep2Manager uses
            // for the final update.
            object.put("phoneCode", phoneCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A JSON failure is only printed, and the request still goes to
        // ApiUrls.updatePhoneNextStep with whatever fields were added.
        httpService.request(ApiUrls.updatePhoneNextStep, tag, new HttpCallback<ModelBean>() {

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
