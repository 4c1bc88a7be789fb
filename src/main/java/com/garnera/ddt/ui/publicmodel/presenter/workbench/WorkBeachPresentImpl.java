/*
 * Presenter that forwards the red packet status query to the model and maps its callbacks onto the
 * view's success and failure methods. It shows no loading before the request, but still calls
 * stopRefreshing on completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;

public class WorkBeachPresentImpl extends WorkBeachContact.IPresenter{
    @Override
    public void queryRedPacketStatus() {
        mModel.queryRedPacketStatusFromServer(new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                mView.queryRedPacketStatusSuccess(modelBean);
            }

            @Override
            public void onFailure(String msg, int status) {
                mView.queryRedPacketStatusFailed(msg, status);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
