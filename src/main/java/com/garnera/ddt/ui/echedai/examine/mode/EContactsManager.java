/*
 * Sends the cached contacts section of a loan draft as an update. The stored JSON is reused as the
 * request body, marked with action "U", loanId and prodType "203", and stripped of pathMap before
 * it goes to the regularRelativeInfo endpoint. The PersonalBean result and any failure pass
 * straight to the listener.
 */
package com.garnera.ddt.ui.echedai.examine.mode;

import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.echedai.bean.PersonalBean;
import com.garnera.ddt.ui.echedai.examine.presenter.EContactsContact;

import org.json.JSONException;
import org.json.JSONObject;

public class EContactsManager implements EContactsContact.IModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void updatePageInfo(ECheDaiCacheBean bean, UpdatePageInfoListener listener) {
        JSONObject reqJobData = null;
        try {
            // If the stored contacts string is not valid JSON, the catch reports the message with
            // code 0, calls onCompleted itself and returns, so no request is sent.
            reqJobData = new JSONObject(bean.getContacts_data_entity());
            reqJobData.put("action", "U");
            reqJobData.put("loanId", bean.getLoanId());
            reqJobData.put("prodType", "203");
            // pathMap is dropped from the body, and every other stored key is sent as it is.
            reqJobData.remove("pathMap");
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onFailure(e.getMessage(), 0);
            listener.onCompleted();
            return;
        }
        httpService.request(ApiUrls.regularRelativeInfo, tag, new HttpCallback<PersonalBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(PersonalBean result) {
                listener.onSuccessful(result);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onFailure(message,errorCode);
            }
        }, PersonalBean.class, new KeyValuePair("data", reqJobData.toString()));
    }
}
