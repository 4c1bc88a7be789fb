/*
 * Declares the user feedback contract. The view submits text, phone and qq values, the model sends
 * them and answers through a ModelBean callback, and FeedBackManager serves as the presenter's
 * model.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.FeedBackManager;

/**
 * 描述：用户反馈
 */
public interface FeedBackContact {
    interface IView extends LoadingView {
        void onFeedBackSuccess(ModelBean bean);

        void onFeedBackFail(String message, int code);
    }

    interface IModel extends BaseModel {
        /**
         * The argument order is text, phone, qq; the presenter passes the values through
         * unchanged.
         */
        void feedBack(String text, String phone, String qq,FeedBackListener feedBackListener);

        interface FeedBackListener extends RequestCallback<ModelBean>{}
    }

    abstract class IPresenter extends BasePresenter<IView,FeedBackManager> {
        public abstract void feedBack(String text, String phone, String qq);
    }
}
