/*
 * Forwards the main pager request and the comment status request to the model and routes each
 * callback to the matching view method. Both requests call stopRefreshing on completion, so
 * whichever finishes first ends the refresh indicator, even while the other is still pending.
 */
package com.garnera.ddt.ui.publicmodel.presenter.mainpage;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.MainPageBean;
import com.garnera.ddt.bean.NewsRefreshBean;

public class MainPagerV2PresenterImpl extends MainPagerV2Contact.IPresenter {

    @Override
    public void GetMainPagerData() {
        mModel.GetMainPagerData(new MainPagerV2Contact.IModel.MainPagerV2Listener() {

            @Override
            public void onSuccessful(MainPageBean bean) {
                mView.onGetMainPagerDataSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onGetMainPagerDataFail(message,code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void refreshCommentStatus() {
        // Uses a plain RequestCallback typed to NewsRefreshBean, because the model method declares
        // no dedicated listener interface.
        mModel.refreshCommentStatus(new RequestCallback<NewsRefreshBean>() {

            @Override
            public void onSuccessful(NewsRefreshBean bean) {
                mView.onCommentStatusSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onCommentStatusFail(message,code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
