/*
 * Declares the MVP contract for the red packet list and detail screen. The presenter's loadList
 * and loadDetail drive the model's paged fetchList and per-envelope fetchDetail, and each answers
 * through a typed RequestCallback. The view receives the list or detail bean with an int status,
 * or an error or notice message with its code.
 */
package com.garnera.ddt.ui.redpacket.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.redpacket.bean.RedPacketDetailBean;
import com.garnera.ddt.ui.redpacket.bean.RedPacketListBean;

/**
 * 红包界面
 */

public interface RedPacketListContract {
    interface DetailView extends LoadingView {
        void showList(int status, RedPacketListBean redPacketListBean);

        void showDetail(int status, RedPacketDetailBean detailBean);

        void showError(String errorMsg, int errorCode);

        void showNotice(String noticeMsg, int noticeCode);
    }

    interface DetailModel extends BaseModel {
        void fetchList(int pageNo, int pageSize, RequestCallback<RedPacketListBean> requestCallback);

        void fetchDetail(int envelopeId, RequestCallback<RedPacketDetailBean> requestCallback);
    }

    abstract class DetailPresenter extends BasePresenter<DetailView, DetailModel> {
        public abstract void loadList(int id, int index, int page);

        public abstract void loadDetail(int id, int index);
    }

}
