/*
 * Drives the red-packet list and detail screens: each load first shows the loading state, then
 * asks the model and routes the result to the view together with the caller's viewId, so the view
 * can tell which target the data is for. Completion ends in stopRefreshing.
 */
package com.garnera.ddt.ui.redpacket.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.redpacket.bean.RedPacketDetailBean;
import com.garnera.ddt.ui.redpacket.bean.RedPacketListBean;
import com.garnera.ddt.ui.redpacket.contract.RedPacketListContract;

/**
 * 红包
 */
public class RedPacketPresenter extends RedPacketListContract.DetailPresenter{

    @Override
    public void loadList(final int pageNo, final int pageSize, final int viewId) {
        mView.showLoading();
        mModel.fetchList(pageNo, pageSize, new RequestCallback<RedPacketListBean>() {
            @Override
            public void onSuccessful(RedPacketListBean bean) {
               deliverList(bean);
            }
            private void deliverList(RedPacketListBean bean){
                mView.showList(viewId, bean);
            }
            @Override
            public void onFailure(String msg, int code) {
                mView.showError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void loadDetail(final int viewId, final int envelopeId) {
        mView.showLoading();
        mModel.fetchDetail(envelopeId, new RequestCallback<RedPacketDetailBean>() {
            @Override
            public void onSuccessful(RedPacketDetailBean bean) {
                deliverDetail(bean);
            }

            private void deliverDetail(RedPacketDetailBean bean) {
                mView.showDetail(viewId, bean);
            }

            // Detail failures go to showNotice, while list failures go to showError, so the two
            // kinds of failure reach different view methods.
            @Override
            public void onFailure(String msg, int code) {
                mView.showNotice(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
