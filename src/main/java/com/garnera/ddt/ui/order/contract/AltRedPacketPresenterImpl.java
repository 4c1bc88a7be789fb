/*
 * Both actions return at once, touching neither the view nor the model.
 */
package com.garnera.ddt.ui.order.contract;

public class AltRedPacketPresenterImpl extends AltRedPacketContract.AltRedPacketPresenter{
    @Override
    public void grabRedPacket() {

    }

    @Override
    public void queryRedPacket() {

    }
}
