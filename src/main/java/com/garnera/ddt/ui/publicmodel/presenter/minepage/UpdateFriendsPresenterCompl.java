/*
 * Passes type, keyword and remark straight to the model's updateFriendsRequest and sends the
 * outcome to the view's success or failure callback.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.UpdateFriendsBean;

public class UpdateFriendsPresenterCompl extends UpdateFriendsContact.IPresenter {

    @Override
    public void UpdateFriendsListener(int type, String keyword, String remark) {
        mModel.updateFriendsRequest(type, keyword, remark, new UpdateFriendsContact.IModel.UpdateFriendsListener() {
            @Override
            public void onSuccessful(UpdateFriendsBean bean) {
                mView.onUpdateFriendsSuccess(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onUpdateFriendsFail(msg, code);
            }

            @Override
            public void onCompleted() {
                // The refreshing indicator is cleared only when the model calls onCompleted.
                mView.stopRefreshing();
            }

        });
    }
}
