/*
 * Requests one page of news of a given type and hands the caller only the list inside the
 * response.
 */
package com.garnera.ddt.ui.publicmodel.model;

import com.google.gson.Gson;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.capabilities.network.ModelCallback;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.contract.NewsListContract;
import com.garnera.ddt.ui.publicmodel.bean.NewsListBean;

import java.util.HashMap;
import java.util.List;

public class NewsListAModelImpl implements NewsListContract.NewsListModel {
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag=tag;
    }

    @Override
    public void getNewsList(final int pageNum,int type, final RequestCallback2<List<NewsListBean.DataBean>> listener) {
        // Gson turns the parameters into one JSON string sent under "data". For pageNum 2 and type
        // 1 it carries pageNo 2, pageSize 10 and type 1; key order is not fixed because HashMap is
        // unordered.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNum);
        // Page size is fixed at 10, so callers paging through results advance pageNum by one per
        // request.
        map.put("pageSize", 10);
        map.put("type", type);
        // Only success is overridden here; ModelCallback also receives the listener, and the other
        // outcomes are left to it.
        httpService.post(ApiUrls.newsList, tag, new ModelCallback<NewsListBean>(listener) {
            @Override
            public void onSuccessful(NewsListBean bean) {
                listener.onSuccessful(bean.getData());
            }
        }, NewsListBean.class, new KeyValuePair("data", new Gson().toJson(map)));
    }
}
