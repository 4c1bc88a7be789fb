/*
 * Implements the grab red packet model with no effect: setTag stores nothing, and neither request
 * method calls its callback, so callers never get a success, failure or completion.
 */
package com.garnera.ddt.ui.order.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.order.contract.GrabRedPacketContract;
import com.garnera.ddt.ui.redpacket.bean.GrabRedPacketBean;

public class NoopRedPacketModel implements GrabRedPacketContract.GrabRedPacketModel {
    @Override
    public void setTag(String tag){

    }

    @Override
    public void grabRedPacket(RequestCallback<GrabRedPacketBean> callback) {

    }

    @Override
    public void queryRedPacket(RequestCallback<GrabRedPacketBean> callback) {

    }
}
