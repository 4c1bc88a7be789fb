/*
 * Makes the two network calls of the second registration step: asking for an SMS verification code
 * and submitting the registration. Both build a JSON body from their arguments and send its text
 * as the "data" form value to a fixed ApiUrls endpoint, with the tag set by setTag. The parsed
 * bean, the failure message and code, and completion go to a generic RequestCallback. Nothing here
 * forces the code request to come first; userRegister sends whatever code the caller passes.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.RegisterStep2Contact;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterStep2Manager implements RegisterStep2Contact.IModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 获取注册验证码
     *
     * @param phone        手机号码
     * @param triggerScene 发送验证码方式
     * @param listener
     */
    @Override
    public void getRegistCode(String phone, String triggerScene, final RequestCallback<ModelBean> listener) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            // triggerScene is passed through unchanged next to phone, and neither value is checked
            // here.
            object.put("triggerScene", triggerScene);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpService.request(ApiUrls.sendMsgCode, tag, new HttpCallback<ModelBean>() {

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
     * 注册
     *
     * @param invitationCode 邀请码 注册人介绍人
     * @param userType       用户类型
     * @param phone          手机号码
     * @param password       登录密码
     * @param code           手机验证码
     * @param listener
     */
    @Override
    public void userRegister(String invitationCode, String userType, String phone, String password, String code, final RequestCallback<UserCenterBean> listener) {
        JSONObject object = new JSONObject();
        try {
            object.put("invitationCode", invitationCode);
            // userType is sent as a JSON string here, whereas RegistPwdSetManager puts it as a
            // number.
            object.put("userType", userType);
            object.put("phone", phone);
            object.put("password", password);
            // A JSON failure on any put is only printed, and the request is still sent with the
            // fields added before it.
            object.put("code", code);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Registration replies are parsed into UserCenterBean, the same bean RegistPwdSetManager
        // expects.
        httpService.request(ApiUrls.appRegister, tag, new HttpCallback<UserCenterBean>() {

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(UserCenterBean responseBean) {
                listener.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                listener.onFailure(msg, errorNo);
            }
        }, UserCenterBean.class, new KeyValuePair("data", object.toString()));
    }
}
