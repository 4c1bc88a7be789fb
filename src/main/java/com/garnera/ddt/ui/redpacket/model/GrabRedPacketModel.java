/*
 * Sends a grab request for one red packet and hands the parsed GrabRedPacketBean, or the failure,
 * back through the caller's RequestCallback. grabPacket builds a JSON body from the packet id and
 * index, sends it as the "data" pair through httpService.delete with the current tag, and forwards
 * each HttpCallback event one to one.
 */
package com.garnera.ddt.ui.redpacket.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.redpacket.bean.GrabRedPacketBean;
import com.garnera.ddt.ui.redpacket.contract.GrabRedPacketContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抢红包
 */
public class GrabRedPacketModel implements GrabRedPacketContract.GrabModel{
    /**
     * Empty until setTag is called; each request carries the value current when it is sent.
     */
    private String tag = "";
    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void grabPacket(int redEnvelopeId, int index, final RequestCallback<GrabRedPacketBean> callback) {
        final JSONObject object = buildGrabParams(redEnvelopeId, index);
        httpService.delete(ApiUrls.grabRedEnvelope, tag, new HttpCallback<GrabRedPacketBean>() {
            @Override
            public void onSuccessful(GrabRedPacketBean grabRedPacketBean) {
                deliverGrab(grabRedPacketBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                callback.onFailure(msg, code);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            private void deliverGrab(GrabRedPacketBean grabRedPacketBean) {
                callback.onSuccessful(grabRedPacketBean);
            }
        }, GrabRedPacketBean.class, new KeyValuePair("data", object.toString()));
    }

    //请求参数
    private JSONObject buildGrabParams(int redEnvelopeId, int index) {
        // For redEnvelopeId 12 and index 3 this yields an object holding redEnvelopeId 12 and
        // index 3; if put throws, the trace is printed and the object is returned with only the
        // keys already added.
        JSONObject object = new JSONObject();
        try {
            object.put("redEnvelopeId", redEnvelopeId);
            object.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
