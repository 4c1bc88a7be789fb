/*
 * Sends the personal-settings requests: log out, load the user's own home-page info and upload a
 * new head picture. Each method builds a JSON object and sends its text as the single "data" form
 * value through httpService.request. It also passes the stored tag and the bean class to parse the
 * reply into. The success, failure and completion callbacks go to the caller's listener unchanged.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.UpdateUserHeadBean;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.PersonSettingContact;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonSettingManager implements PersonSettingContact.IModel {


    /**
     * Passed with every request from this manager. It stays null until setTag runs, so setTag
     * should be called before any request.
     */
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 登出
     *
     * @param listener
     */
    @Override
    public void userLogout(final PersonSettingContact.IModel.PersonSettingListener listener) {

        // Logout needs no fields, so the body is the empty object text "{}".
        JSONObject object = new JSONObject();
        httpService.request(ApiUrls.logout, tag, new HttpCallback<ModelBean>() {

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
     * 获取我的个人信息
     *
     * @param listener
     */
    @Override
    public void getUserHomePageInfo(final PersonSettingContact.IModel.GetUserInfoListener listener) {

        JSONObject object = new JSONObject();
        try {
            // Sends the current time in whole seconds as a string under "key". For example,
            // 1234567 ms divided by 1000 gives 1234, which is sent as "1234". A JSON failure is
            // only printed, and the request still goes out.
            object.put("key", String.valueOf(System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.request(ApiUrls.userHomePageInfo, tag, new HttpCallback<UserCenterBean>() {

            @Override
            public void onSuccessful(UserCenterBean responseBean) {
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
        }, UserCenterBean.class, new KeyValuePair("data", object.toString()));
    }

    @Override
    public void updateUserHead(String fileName, String session_token_dd, String base64_string, final PersonSettingContact.IModel.UpdateUserHeadListener listener) {

        JSONObject object = new JSONObject();
        try {
            object.put("fileName", fileName);
            object.put("session_token_dd", session_token_dd);
            object.put("base64_string", base64_string);
            // The same base64 text goes in twice, under "base64_string" and "avatar", so the body
            // has four fields.
            object.put("avatar", base64_string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is parsed into UpdateUserHeadBean and passed straight to the listener.
        httpService.request(ApiUrls.uploadAvatar, tag, new HttpCallback<UpdateUserHeadBean>() {

            @Override
            public void onSuccessful(UpdateUserHeadBean responseBean) {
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
        }, UpdateUserHeadBean.class, new KeyValuePair("data", object.toString()));

    }
}
