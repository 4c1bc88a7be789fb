/*
 * Defines view, presenter and model types for grabbing and querying a red packet. The presenter's
 * two argument-free actions map to model calls that report a GrabRedPacketBean through a
 * RequestCallback, and the view has a result method and an error method for each. The members
 * match GrabRedPacketContract's, but the types are separate and not interchangeable.
 */
package com.garnera.ddt.ui.order.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.redpacket.bean.GrabRedPacketBean;

public interface AltRedPacketContract {
    interface AltRedPacketView extends LoadingView {
        void showGrabResult(GrabRedPacketBean result);
        void showGrabError(String msg,int code);
        void showQueryResult(GrabRedPacketBean result);
        void showQueryError(String msg,int code);
    }
    abstract static class AltRedPacketPresenter extends BasePresenter<AltRedPacketView,AltRedPacketModel> {
        public abstract void grabRedPacket();
        public abstract void queryRedPacket();
    }
    interface AltRedPacketModel extends BaseModel {
        void grabRedPacket(RequestCallback<GrabRedPacketBean> callback);
        void queryRedPacket(RequestCallback<GrabRedPacketBean> callback);
    }
}
