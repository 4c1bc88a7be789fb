/*
 * Defines view, presenter and model types for grabbing and querying a red packet. Each outcome
 * reaches the view either as a GrabRedPacketBean or as an error message with a code. Each model
 * call takes a RequestCallback, while the presenter actions take no arguments.
 */
package com.garnera.ddt.ui.order.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.redpacket.bean.GrabRedPacketBean;

public interface GrabRedPacketContract {
    interface GrabRedPacketView extends LoadingView{
        void showGrabResult(GrabRedPacketBean result);
        void showGrabError(String msg,int code);
        void showQueryResult(GrabRedPacketBean result);
        void showQueryError(String msg,int code);
    }
    abstract static class GrabRedPacketPresenter extends BasePresenter<GrabRedPacketView,GrabRedPacketModel>{
        public abstract void grabRedPacket();
        public abstract void queryRedPacket();
    }
    interface GrabRedPacketModel extends BaseModel{
        void grabRedPacket(RequestCallback<GrabRedPacketBean> callback);
        void queryRedPacket(RequestCallback<GrabRedPacketBean> callback);
    }
}
