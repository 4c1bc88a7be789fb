/*
 * Sends a lock request. The five string arguments are packed into one JSON object, which is turned
 * into text and posted to ApiUrls.lock as a single "data" key-value pair, labelled with the tag
 * from setTag. Each HttpClient callback is passed one-to-one to the caller's LockPageListener, so
 * the listener gets onCompleted, onSuccessful with the parsed LockPageBean, or onFailure with a
 * message and error code.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import com.garnera.ddt.bean.LockPageBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.HttpClient;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.examine.presenter.LockPageContact;

import org.json.JSONException;
import org.json.JSONObject;

public class LockPageManager implements LockPageContact.IModel {
    private String tag;

    @Override
    public void lockPageRequest(String managerUid, String externalCommissionRate, String name, String cardNo, String plateNo,
                                final LockPageListener listener) {
        // Android's JSONObject.put drops the key when the value is null, so a null argument is
        // simply left out of the payload.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("managerUid", managerUid);
            jsonObject.put("externalCommissionRate", externalCommissionRate);
            jsonObject.put("name", name);
            jsonObject.put("cardNo", cardNo);
            jsonObject.put("plateNo", plateNo);
        } catch (JSONException e) {
            // If a put fails, the stack trace is printed and the request still goes out with the
            // keys added before the failure.
            e.printStackTrace();
        }

        // The reply is parsed into LockPageBean.class, and the JSON text is the value of the
        // "data" pair.
        HttpClient.post(ApiUrls.lock, tag, new HttpCallback<LockPageBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(LockPageBean lockPageBean) {
                listener.onSuccessful(lockPageBean);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onFailure(message, errorCode);
            }
        }, LockPageBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }
}
