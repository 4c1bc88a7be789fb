/*
 * Fetches the invite/share link for colleagues as an InviteColleaguesBean and forwards the result
 * to the listener. The tag stored by setTag goes with the request and is null until it is set.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.bean.InviteColleaguesBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.InviteColleaguesContact;

import org.json.JSONObject;

public class InviteColleaguesManager implements InviteColleaguesContact.IModel {

    private String tag;


    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getInviteColleagues(final GetInviteColleaguesListener listener) {
        // Nothing is ever put into this object, so the "data" parameter below is always the string
        // "{}". The key is still present, unlike calls that pass no pair at all.
        JSONObject data = new JSONObject();
        // The three callbacks are forwarded to listener without change.
        ApiClient.request(ApiUrls.shareLink, tag, new HttpCallback<InviteColleaguesBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(InviteColleaguesBean success) {
                listener.onSuccessful(success);
            }

            @Override
            public void onFailure(String msg, int code) {
                listener.onFailure(msg, code);
            }
        }, InviteColleaguesBean.class, new KeyValuePair("data", data.toString()));

    }
}
