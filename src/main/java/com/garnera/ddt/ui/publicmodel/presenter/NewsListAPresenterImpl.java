/*
 * Fetches one page of news items and hands the list back to the view together with the caller's
 * mode value.
 */
package com.garnera.ddt.ui.publicmodel.presenter;

import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.ui.publicmodel.contract.NewsListContract;
import com.garnera.ddt.ui.publicmodel.bean.NewsListBean;

import java.util.List;

public class NewsListAPresenterImpl extends NewsListContract.NewsListPresenter {
    @Override
    public void getNewsList(int pageNo, int pageSize, final int mode) {
        // Mode must be final for the anonymous callback to capture it; the flag passed with this
        // presenter is false only when mode is 1, so mode 1 gives false and mode 2 gives true.
        mModel.getNewsList(pageNo, pageSize, new RequestCallback2<List<NewsListBean.DataBean>>(this, mode != 1) {
            @Override
            protected void _onSuccess(List<NewsListBean.DataBean> listBeen) {
                mView.showNewsList(listBeen, mode);
            }

            @Override
            protected void _onFailure(String msg, int code) {
                mView.showToast(msg);
            }
        });
    }
}
