/*
 * Contract for a paged news list, where the model delivers a list of NewsListBean.DataBean entries
 * through RequestCallback2 rather than a whole bean.
 */
package com.garnera.ddt.ui.publicmodel.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.ui.publicmodel.bean.NewsListBean;

import java.util.List;

/**
 * 新闻资讯列表Contract类
 */

public interface NewsListContract {

    public interface NewsListModel extends BaseModel {
       void getNewsList(int recommend,int pageNum, RequestCallback2<List<NewsListBean.DataBean>> callback);
    }

    public interface NewsListView extends LoadingView {
        void showNewsList(List<NewsListBean.DataBean> result,int pageNum);
    }

    public abstract class NewsListPresenter extends BasePresenter<NewsListView, NewsListModel> {
        /**
         * Unlike the model's getNewsList, this call also takes a pageSize, and showNewsList
         * receives pageNum with each result list, so the page number travels with the data it
         * belongs to.
         */
        public abstract void getNewsList(int recommend, int pageNum,int pageSize);
    }

}
