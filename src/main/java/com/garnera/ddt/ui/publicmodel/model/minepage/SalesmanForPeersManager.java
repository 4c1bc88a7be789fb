/*
 * Loads pages of peer-relation records and sends a decision on one record by its id. Both methods
 * build a small JSON body and send its text as the "data" form value, with the tag from setTag.
 * The parsed bean or failure goes to the listener. The list call also hands back the caller's mode
 * value, which is never sent to the server, so the caller can match each reply to the call that
 * made it.
 */
package com.garnera.ddt.ui.publicmodel.model.minepage;

import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.bean.SalesmanForPeersAgreedBean;
import com.garnera.ddt.bean.SalesmanForPeersBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.ui.publicmodel.presenter.minepage.SalesmanForPeersContact;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesmanForPeersManager implements SalesmanForPeersContact.IModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 查询平级关系列表
     *
     * @param pageNo
     * @param pageSize
     * @param mode
     * @param listener
     */
    @Override
    public void salesmanForPeersRequest(int pageNo, int pageSize, final int mode, final SalesmanForPeersContact.IModel.SalesmanForPeersListener listener) {
        JSONObject object = new JSONObject();
        try {
            object.put("pageNo", pageNo);
            // pageNo and pageSize go out unchanged as JSON numbers, and no range check is made
            // here.
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpService.request(ApiUrls.relationRecord, tag, new HttpCallback<SalesmanForPeersBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(SalesmanForPeersBean responseBean) {
                // mode is captured as a final parameter and returned with success and failure, but
                // not with onCompleted.
                listener.onSuccessful(mode, responseBean);
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                listener.onFailure(mode, msg, errorNo);
            }
        }, SalesmanForPeersBean.class, new KeyValuePair("data", object.toString()));
    }

    /**
     * 确认/取消/忽略平级关系
     *
     * @param id
     * @param listener
     */
    @Override
    public void agreedRequest(int id, final SalesmanForPeersContact.IModel.AgreedListener listener) {
        JSONObject object = new JSONObject();
        try {
            // Only the record id is sent, and every decision on a record uses this same endpoint
            // and body.
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        httpService.request(ApiUrls.confirmRelationRecord, tag, new HttpCallback<SalesmanForPeersAgreedBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(SalesmanForPeersAgreedBean responseBean) {
                listener.onSuccessful(responseBean);
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                listener.onFailure(msg, errorNo);
            }
        }, SalesmanForPeersAgreedBean.class, new KeyValuePair("data", object.toString()));
    }
}
