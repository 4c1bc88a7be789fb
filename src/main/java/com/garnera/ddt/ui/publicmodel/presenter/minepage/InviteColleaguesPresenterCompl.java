/*
 * Forwards the invite colleagues request to the model and passes the result or the error to the
 * view.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.InviteColleaguesBean;

/**
 * 描述：邀请有房同事中间层
 */
public class InviteColleaguesPresenterCompl extends InviteColleaguesContact.IPresenter {

    @Override
    public void getInviteColleagues() {
        mModel.getInviteColleagues(new InviteColleaguesContact.IModel.GetInviteColleaguesListener() {
            @Override
            public void onSuccessful(InviteColleaguesBean bean) {
                mView.onInviteColleaguesSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onInviteColleaguesFail(message, code);
            }

            // Completion does not call stopRefreshing, so any loading state the view shows is left
            // for its own success or failure handler to end.
            @Override
            public void onCompleted() {
            }
        });
    }
}
