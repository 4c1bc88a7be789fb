/*
 * Routes the peer search and the apply request from the view to the model and maps each result
 * back to its own view method. Both requests call mView.stopRefreshing on completion, so the
 * view's refresh state alone does not show which request finished.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.ApplyBean;
import com.garnera.ddt.bean.FindPeerBean;

/**
 * 描述：我要找同行
 */
public class FindPeerPresenterCompl extends FindPeerContact.IPresenter {

    @Override
    public void findPeerRequest(String keyWords) {
        // keyWords goes to the model unchanged; no trimming or empty check happens in this
        // presenter.
        mModel.findPeerRequest(keyWords, new FindPeerContact.IModel.FindPeerListener() {
            @Override
            public void onSuccessful(FindPeerBean bean) {
                mView.onFindPeerSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onFindPeerFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }

    @Override
    public void applyRequest(int borrowId) {
        // borrowId is forwarded without checks, so zero or negative ids reach the model as they
        // are.
        mModel.applyRequest(borrowId, new FindPeerContact.IModel.ApplyListener() {
            @Override
            public void onSuccessful(ApplyBean bean) {
                mView.onApplySuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onApplyFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
