/*
 * Looks up a peer by phone number and sends a cooperation invite to a peer by id. Each method
 * wraps its one argument in a JSON object and sends it as the "data" parameter with the shared tag
 * from setTag. It then passes the typed response and the completion to the listener. The two calls
 * are independent; applyRequest only needs an id, which a caller may take from a findPeerRequest
 * result.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.bean.ApplyBean;
import com.garnera.ddt.bean.FindPeerBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.FindPeerContact;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPeerManager implements FindPeerContact.IModel {

    private String tag;


    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void findPeerRequest(String phone, final FindPeerListener listener) {
        // Sends e.g. {"phone":"5550100"}. A null phone drops the key, so the payload becomes "{}".
        JSONObject data = new JSONObject();
        try {
            data.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.findFriends, tag, new HttpCallback<FindPeerBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(FindPeerBean success) {
                listener.onSuccessful(success);
            }

            @Override
            public void onFailure(String msg, int code) {
                listener.onFailure(msg, code);
            }
        }, FindPeerBean.class, new KeyValuePair("data", data.toString()));
    }

    /**
     * peerId is sent under the key "friendId", not "peerId", as a JSON number, e.g. 42 gives
     * {"friendId":42}.
     */
    @Override
    public void applyRequest(int peerId, final ApplyListener listener){
        JSONObject data = new JSONObject();
        try {
            data.put("friendId", peerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response is parsed as ApplyBean, and success, failure and completion go unchanged to
        // listener.
        ApiClient.request(ApiUrls.inviteCooperation, tag, new HttpCallback<ApplyBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ApplyBean success) {
                listener.onSuccessful(success);

            }

            @Override
            public void onFailure(String msg, int code) {
                listener.onFailure(msg, code);
            }
        }, ApplyBean.class, new KeyValuePair("data", data.toString()));
    }
}
