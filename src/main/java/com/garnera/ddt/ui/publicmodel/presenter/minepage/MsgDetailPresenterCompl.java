/*
 * Requests one message's detail from the model and hands the MessageDetailJson or the error to the
 * view.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.MessageDetailJson;

/**
 * 描述：消息详情
 */
public class MsgDetailPresenterCompl extends MsgDetailContact.IPresenter {
    @Override
    public void getMessageDetail(int id) {
        mModel.getMessageDetail(id, new MsgDetailContact.IModel.GetMessageDetailListener() {
            @Override
            public void onSuccessful(MessageDetailJson json) {
                mView.onGetMessageDetailSuccess(json);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onGetMessageDetailFail(message, code);
            }

            // Ends the refresh indicator once the request completes, separately from the success
            // and failure handlers.
            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
