/*
 * Fetches the paged red-packet list and the detail of a single packet, returning each parsed bean
 * through the caller's RequestCallback. Both fetch methods follow one path: build a small JSON
 * body, send it as the "data" key-value pair through httpService.delete with the shared tag, have
 * the reply parsed as the given bean class, and forward success, failure and completion unchanged.
 * The tag field is the only state the two requests share.
 */
package com.garnera.ddt.ui.redpacket.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.redpacket.bean.RedPacketDetailBean;
import com.garnera.ddt.ui.redpacket.bean.RedPacketListBean;
import com.garnera.ddt.ui.redpacket.contract.RedPacketListContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包列表与详情的model
 */
public class RedPacketModel implements RedPacketListContract.DetailModel{
    /**
     * Starts empty; setTag changes it for every later list and detail request.
     */
    private String tag = "";
    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 请求数据
     * @param callback 请求回调
     */
    @Override
    public void fetchList(int pageNo, int pageSize, final RequestCallback<RedPacketListBean> callback) {
        // pageNo and pageSize go to the server as given, with no range check here.
        final JSONObject object = buildListParams(pageNo, pageSize);
        httpService.delete(ApiUrls.redEnvelopeSquare, tag, new HttpCallback<RedPacketListBean>() {
            @Override
            public void onSuccessful(RedPacketListBean packetListBean) {
                deliverList(packetListBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                callback.onFailure(msg, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            private void deliverList(RedPacketListBean packetListBean) {
                callback.onSuccessful(packetListBean);
            }
        }, RedPacketListBean.class, new KeyValuePair("data", object.toString()));
    }

    @Override
    public void fetchDetail(int envelopeId, final RequestCallback<RedPacketDetailBean> callback) {
        // Only the packet id is sent, under the key redEnvelopeId, the same key the grab request
        // uses.
        final JSONObject object = buildDetailParams(envelopeId);
        httpService.delete(ApiUrls.redEnvelopeDetails, tag, new HttpCallback<RedPacketDetailBean>() {
            @Override
            public void onSuccessful(RedPacketDetailBean redPacketDetailBean) {
               deliverDetail(redPacketDetailBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                callback.onFailure(msg, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            private void deliverDetail(RedPacketDetailBean redPacketDetailBean) {
                callback.onSuccessful(redPacketDetailBean);
            }
        }, RedPacketDetailBean.class, new KeyValuePair("data", object.toString()));
    }

    //请求参数
    private JSONObject buildDetailParams(int envelopeId) {
        // If put throws, the trace is printed and an empty object goes out, so the request is
        // still sent without an id.
        JSONObject object = new JSONObject();
        try {
            object.put("redEnvelopeId", envelopeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private JSONObject buildListParams(int pageNo, int pageSize) {
        // For pageNo 2 and pageSize 20 the body holds pageNo 2 and pageSize 20; on JSONException
        // only the keys already put are sent.
        JSONObject object = new JSONObject();
        try {
            object.put("pageNo", pageNo);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

}
