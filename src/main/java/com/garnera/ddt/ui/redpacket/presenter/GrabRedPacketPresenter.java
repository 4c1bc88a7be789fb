/*
 * Asks the model to grab a red packet and routes the outcome to the view: the parsed bean to
 * showGrabResult, a failure's message and code to showGrabError, and completion to stopRefreshing.
 */
package com.garnera.ddt.ui.redpacket.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.redpacket.bean.GrabRedPacketBean;
import com.garnera.ddt.ui.redpacket.contract.GrabRedPacketContract;

/**
 * 抢红包
 */
public class GrabRedPacketPresenter extends GrabRedPacketContract.GrabPresenter{
    @Override
    public void grabPacket(int redEnvelopeId, int index) {
        // Unlike the other presenters it does not call showLoading first, yet still calls
        // stopRefreshing on completion.
        mModel.grabPacket(redEnvelopeId, index, new RequestCallback<GrabRedPacketBean>() {
            @Override
            public void onSuccessful(GrabRedPacketBean bean) {
                deliverGrab(bean);
            }
            private void deliverGrab(GrabRedPacketBean bean){
                mView.showGrabResult(bean);
            }
            @Override
            public void onFailure(String msg, int code) {
                mView.showGrabError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
