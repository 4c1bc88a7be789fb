/*
 * Sends a registration or password-setting request to a URL the caller chooses. The caller's
 * partial JSON text is parsed and extended with one caller-named field and the user type. For the
 * register URL only, it also gets the invitation code. The result is sent as the "data" form value
 * with the stored tag, and the parsed UserCenterBean, failures and completion go straight to the
 * listener.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.bean.UserCenterBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.RegistPwdSetContact;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistPwdSetManager implements RegistPwdSetContact.IModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 注册
     *
     * @param data
     * @param listener
     */
    @Override
    public void registerPWDSet(String url, String data, String key, String value, int userType, String invitationCode, final RegistPwdSetContact.IModel.RegisterPWDSetListener listener) {

        JSONObject object = null;
        try {
            // data must be the text of a JSON object. A key already in it, including "userType",
            // is overwritten by the later put.
            object = new JSONObject(data);
            object.put(key, value);
            object.put("userType", userType);
            // url must be non-null, and only ApiUrls.register adds invitationCode.
            if (url.equals(ApiUrls.register)) {
                object.put("invitationCode", invitationCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.request(url, tag, new HttpCallback<UserCenterBean>() {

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
}
