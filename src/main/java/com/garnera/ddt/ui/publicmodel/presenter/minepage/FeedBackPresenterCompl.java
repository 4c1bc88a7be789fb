/*
 * Passes a feedback submission straight to the model and reports the ModelBean result or the error
 * to the view.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.bean.ModelBean;

/**
 * 描述：用户反馈
 */
public class FeedBackPresenterCompl extends FeedBackContact.IPresenter {

    @Override
    public void feedBack(String text, String phone, String qq) {
        mModel.feedBack(text, phone, qq, new FeedBackContact.IModel.FeedBackListener() {
            @Override
            public void onSuccessful(ModelBean bean) {
                mView.onFeedBackSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onFeedBackFail(message, code);
            }

            // Ends the refresh indicator on completion, independent of success or failure, so both
            // paths share one place for it.
            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
