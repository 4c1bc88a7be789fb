/*
 * Loads one message's detail by id: the id is sent in the "data" parameter, and the
 * MessageDetailJson response is passed to the listener. The tag stored by setTag goes with the
 * request and is null until set.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.bean.MessageDetailJson;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.MsgDetailContact;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgDetailManager implements MsgDetailContact.IModel {

    private String tag;


    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getMessageDetail(int id, final GetMessageDetailListener listener) {
        // The id goes out as a JSON number, e.g. 12 gives {"id":12}, whereas
        // MineMessageManager.deleteMessage sends ids as strings.
        JSONObject data = new JSONObject();
        try {
            data.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint is the read-message URL, so fetching a detail uses the same call that reads
        // the message. Callbacks are forwarded as-is.
        ApiClient.request(ApiUrls.readMessage, tag, new HttpCallback<MessageDetailJson>() {
            @Override
            public void onSuccessful(MessageDetailJson success) {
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
        }, MessageDetailJson.class, new KeyValuePair("data", data.toString()));
    }
}
