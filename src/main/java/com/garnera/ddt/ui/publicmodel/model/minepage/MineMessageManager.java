/*
 * Handles the user's message list: fetching a page, deleting an entry and marking everything read.
 * Each method builds a JSON object, sends it as the "data" parameter with the shared tag from
 * setTag, and passes the parsed response to its own listener type. Only getMessage carries extra
 * state: its mode argument is captured and echoed back on success and failure, so the listener can
 * tell which kind of load a response belongs to.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.bean.MineMessageJson;
import com.garnera.ddt.bean.MineMsgReadBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.MineMessageContact;

import org.json.JSONException;
import org.json.JSONObject;

public class MineMessageManager implements MineMessageContact.IModel {

    private String tag;


    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getMessage(int pageNo, final int mode, final GetMessageListener listener) {
        // Only pageNo is sent, e.g. 3 gives {"pageNo":3}. Page size is left to the server.
        JSONObject data = new JSONObject();
        try {
            data.put("pageNo", pageNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // mode is passed to onSuccessful and onFailure but not to onCompleted, so completion
        // cannot be matched to a mode from this callback.
        ApiClient.request(ApiUrls.allMessages, tag, new HttpCallback<MineMessageJson>() {
            @Override
            public void onSuccessful(MineMessageJson success) {
                listener.onSuccessful(mode, success);
            }

            @Override
            public void onFailure(String msg, int code) {
                listener.onFailure(mode, msg, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, MineMessageJson.class, new KeyValuePair("data", data.toString()));
    }

    /**
     * The caller picks the JSON key as well as the value, so one endpoint can delete by different
     * identifiers.
     */
    @Override
    public void deleteMessage(String key, String id, final DeleteMessageListener listener) {
        JSONObject data = new JSONObject();
        try {
            // With key "id" and id "7" the payload is {"id":"7"}. The id is always sent as a
            // string, never as a number.
            data.put(key, id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.deleteMessage, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean success) {
                listener.onSuccessful(success);
            }

            @Override
            public void onFailure(String msg, int code) {
                listener.onFailure(msg, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", data.toString()));
    }

    /**
     * Takes no message ids; the request marks everything read rather than a selection.
     */
    @Override
    public void readAllMessage(final ReadAllMessageListener listener){
        // Left empty, so "data" is sent as "{}".
        JSONObject data = new JSONObject();
        ApiClient.request(ApiUrls.setMessageRead, tag, new HttpCallback<MineMsgReadBean>() {
            @Override
            public void onSuccessful(MineMsgReadBean success) {
                listener.onSuccessful(success);
            }

            @Override
            public void onFailure(String msg, int code) {
                listener.onFailure(msg, code);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, MineMsgReadBean.class, new KeyValuePair("data", data.toString()));
    }

}
