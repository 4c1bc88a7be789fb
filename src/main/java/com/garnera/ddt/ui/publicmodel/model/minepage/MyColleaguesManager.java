/*
 * Loads the user's colleague list and a paged list of relation records. Both requests share the
 * tag from setTag and send a "data" parameter: "{}" for the colleague list, and pageNo and
 * pageSize for the records. Each forwards its parsed bean, failures and completion unchanged to
 * the caller's listener.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.bean.MyColleaguesBean;
import com.garnera.ddt.bean.SalesmanForPeersBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.MyColleaguesContact;

import org.json.JSONException;
import org.json.JSONObject;

public class MyColleaguesManager implements MyColleaguesContact.IModel {

    private String tag;


    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void myColleaguesRequest(final MyColleaguesListener listener) {
        // Never filled in, so the colleague list request always sends "data" as "{}". The server
        // returns the whole list with no paging.
        JSONObject data = new JSONObject();
        ApiClient.request(ApiUrls.myFriends, tag, new HttpCallback<MyColleaguesBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(MyColleaguesBean success) {
                listener.onSuccessful(success);
            }

            @Override
            public void onFailure(String msg, int code) {
                listener.onFailure(msg, code);
            }
        }, MyColleaguesBean.class, new KeyValuePair("data", data.toString()));
    }

    /**
     * The parameter is named pageNum, but it is sent under the key "pageNo".
     */
    @Override
    public void salesmanForPeersRequest(int pageNum, int pageSize, final SalesmanForPeersListener listener) {
        JSONObject data = new JSONObject();
        try {
            // Both values go out as JSON numbers, e.g. (2, 20) gives {"pageNo":2,"pageSize":20}.
            // No range check is made here, so zero or negative values reach the server as given.
            data.put("pageNo", pageNum);
            data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Parsed as SalesmanForPeersBean, and the callbacks are forwarded unchanged.
        ApiClient.request(ApiUrls.relationRecord, tag, new HttpCallback<SalesmanForPeersBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(SalesmanForPeersBean success) {
                listener.onSuccessful(success);
            }

            @Override
            public void onFailure(String msg, int code) {
                listener.onFailure(msg, code);
            }
        }, SalesmanForPeersBean.class, new KeyValuePair("data", data.toString()));
    }
}
