/*
 * Reads sign-in details with an empty body and submits a sign-in carrying the given location's
 * latitude, longitude and address. Both are single ApiClient requests with the JSON under "data".
 * Both treat only status 1 as success and report any other status, or a transport failure, through
 * listener.onFailure.
 */
package com.garnera.ddt.ui.publicmodel.model.workbench;

import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.baidu.location.BDLocation;
import com.garnera.ddt.bean.SignDetailBean;
import com.garnera.ddt.bean.SignInfoBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.presenter.workbench.PunchTheClockContact;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到
 */

public class PunchTheClockManager implements PunchTheClockContact.IModel {
    /**
     * Passed as-is to both requests; it stays null until setTag is called.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getSignDetailInfo(final GetSignDetailInfoListener listener) {
        // The request needs no parameters, so "data" carries "{}".
        JSONObject json = new JSONObject();
        ApiClient.request(ApiUrls.signInDetail, tag, new HttpCallback<SignDetailBean>() {
            @Override
            public void onSuccessful(SignDetailBean signDetailBean) {
                if (signDetailBean.getStatus() == 1) {
                    listener.onSuccessful(signDetailBean);
                } else {
                    listener.onFailure(signDetailBean.getMessage(), signDetailBean.getStatus());
                }
            }

            @Override
            public void onFailure(String message, int status) {
                listener.onFailure(message, status);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, SignDetailBean.class, new KeyValuePair("data", json.toString()));
    }

    @Override
    public void sign(BDLocation location, final SignListener listener) {
        JSONObject json = new JSONObject();
        // location must be non-null. put rejects a NaN or infinite coordinate with JSONException,
        // and because all three puts share one try, the fields after it are skipped while the
        // request is still sent. A null address leaves that field out.
        try {
            json.put("lat", location.getLatitude());
            json.put("lng", location.getLongitude());
            json.put("address", location.getAddrStr());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.signIn, tag, new HttpCallback<SignInfoBean>() {

            @Override
            public void onSuccessful(SignInfoBean signInfoBean) {
                // Status 1 is the only success; anything else is turned into a failure with the
                // server's message.
                if (signInfoBean.getStatus() == 1) {
                    listener.onSuccessful(signInfoBean);
                } else {
                    listener.onFailure(signInfoBean.getMessage(), signInfoBean.getStatus());
                }
            }

            @Override
            public void onFailure(String message, int status) {
                listener.onFailure(message, status);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, SignInfoBean.class, new KeyValuePair("data", json.toString()));
    }


}
