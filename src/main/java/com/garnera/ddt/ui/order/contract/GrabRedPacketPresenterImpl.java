/*
 * Both presenter actions return at once, calling neither the view nor the model.
 */
package com.garnera.ddt.ui.order.contract;

public class GrabRedPacketPresenterImpl extends GrabRedPacketContract.GrabRedPacketPresenter {
    @Override
    public void grabRedPacket() {

    }

    @Override
    public void queryRedPacket() {

    }
}
