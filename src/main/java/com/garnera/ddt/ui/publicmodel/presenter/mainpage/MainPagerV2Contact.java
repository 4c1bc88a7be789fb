/*
 * Declares a second home page contract with two independent requests: main pager data, returned as
 * a MainPageBean, and a comment status refresh, returned as a NewsRefreshBean. Each request has
 * its own success and failure method on the view, and both share the refresh handling that
 * LoadingView provides.
 */
package com.garnera.ddt.ui.publicmodel.presenter.mainpage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.MainPageBean;
import com.garnera.ddt.bean.NewsRefreshBean;
import com.garnera.ddt.ui.publicmodel.model.mainpage.MainPagerV2Manager;

public interface MainPagerV2Contact {
    interface IView extends LoadingView {
        void onGetMainPagerDataSuccess(MainPageBean bean);

        void onGetMainPagerDataFail(String message, int code);

        void onCommentStatusSuccess(NewsRefreshBean bean);

        void onCommentStatusFail(String message, int code);
    }

    interface IModel extends BaseModel {
        /**获取首页-今日头条数据*/
        void GetMainPagerData(MainPagerV2Listener pageListener);

        /**
         * Takes a raw RequestCallback, so the bean type that reaches onSuccessful is set only by
         * what the model delivers.
         */
        void refreshCommentStatus(RequestCallback listener);

        interface MainPagerV2Listener extends RequestCallback<MainPageBean> {

        }
    }

    abstract class IPresenter extends BasePresenter<IView,MainPagerV2Manager> {
        //获取头条新闻
        public abstract void GetMainPagerData();

        public abstract void refreshCommentStatus();
    }
}
