/*
 * Implements the alternative red packet model with no effect: setTag stores nothing, and neither
 * request method calls its callback, so callers never get a success, failure or completion.
 */
package com.garnera.ddt.ui.order.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.order.contract.AltRedPacketContract;
import com.garnera.ddt.ui.redpacket.bean.GrabRedPacketBean;

public class NullRedPacketModel implements AltRedPacketContract.AltRedPacketModel{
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
