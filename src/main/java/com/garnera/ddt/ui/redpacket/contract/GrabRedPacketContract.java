/*
 * Defines the grab-a-red-packet MVP contract. The presenter's grabPacket takes a file id and an
 * index, the model performs the request and reports a GrabRedPacketBean through RequestCallback,
 * and the view shows either that result or an error message with its code.
 */
package com.garnera.ddt.ui.redpacket.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.redpacket.bean.GrabRedPacketBean;

public interface GrabRedPacketContract {

    interface GrabView extends LoadingView {
//        resultBean 即为 成功的抢红包时后台返回的数据
        void showGrabResult(GrabRedPacketBean resultBean);

        void showGrabError(String errorMsg, int errorCode);
    }

    interface GrabModel extends BaseModel {
        void grabPacket(int file_id, int index, RequestCallback<GrabRedPacketBean> requestCallback);
    }

    abstract class GrabPresenter extends BasePresenter<GrabView, GrabModel> {
        public abstract void grabPacket(int file_id, int index);
    }
}
