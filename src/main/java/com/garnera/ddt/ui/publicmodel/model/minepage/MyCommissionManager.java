/*
 * Queries fund/commission records with filters and paging, then returns the MyCommissionBean to
 * the listener. The shared tag from setTag goes with the request and is null until set. The mode
 * argument is echoed back on success and failure so the caller can tell which load a response
 * answers.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.bean.MyCommissionBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.MyCommissionContact;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCommissionManager implements MyCommissionContact.IModel {

    private String tag;


    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void myCommissionRequest(String date, String fundType, String inOrOut, int pageNo, int pageSize, final int mode, final MyCommissionListener listener) {
        JSONObject data = new JSONObject();
        try {
            // date and fundType are sent under the server's names "operateTime" and "operateType".
            // A null value drops its key.
            data.put("operateTime", date);
            data.put("operateType", fundType);
            // "0" leaves tradeType out of the payload, so inOrOut "0" gives no "tradeType" key and
            // "1" gives "tradeType":"1". A null inOrOut also ends up absent, because put removes
            // keys set to null.
            if (!"0".equals(inOrOut)) {
                data.put("tradeType", inOrOut);
            }
            data.put("pageNo", pageNo);
            data.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onCompleted gets no mode; only onSuccessful and onFailure carry it.
        ApiClient.request(ApiUrls.fundRecords, tag, new HttpCallback<MyCommissionBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(MyCommissionBean success) {
                listener.onSuccessful(mode, success);
            }

            @Override
            public void onFailure(String msg, int code) {
                listener.onFailure(mode, msg, code);
            }
        }, MyCommissionBean.class, new KeyValuePair("data", data.toString()));
    }
}
