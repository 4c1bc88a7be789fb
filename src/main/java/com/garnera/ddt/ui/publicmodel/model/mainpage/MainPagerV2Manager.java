/*
 * Loads the secondary home-page data and refreshes the news/comment status, each through one
 * ApiClient request. Both methods share the tag stored by setTag, which is null until it is
 * called. Neither sends request parameters, and each passes success, failure and completion
 * straight to the caller's listener.
 */
package com.garnera.ddt.ui.publicmodel.model.mainpage;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.MainPageBean;
import com.garnera.ddt.bean.NewsRefreshBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.ui.publicmodel.presenter.mainpage.MainPagerV2Contact;

public class MainPagerV2Manager implements MainPagerV2Contact.IModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }


    @Override
    public void GetMainPagerData(final MainPagerV2Listener mainPagerV2Listener) {
        // The response is parsed as MainPageBean, and the three callbacks are forwarded unchanged
        // to mainPagerV2Listener.
        ApiClient.request(ApiUrls.homePageDataSecondary, tag, new HttpCallback<MainPageBean>() {
            @Override
            public void onCompleted() {
                mainPagerV2Listener.onCompleted();
            }

            @Override
            public void onSuccessful(MainPageBean success) {
                mainPagerV2Listener.onSuccessful(success);
            }

            @Override
            public void onFailure(String msg, int code) {
                mainPagerV2Listener.onFailure(msg, code);
            }
        }, MainPageBean.class);
    }

    /**
     * requestCallback is a raw RequestCallback, so the NewsRefreshBean result reaches onSuccessful
     * without a compile-time type check.
     */
    @Override
    public void refreshCommentStatus(final RequestCallback requestCallback) {
        // No "data" pair is attached, so the request carries only the URL and tag.
        ApiClient.request(ApiUrls.refreshNews, tag, new HttpCallback<NewsRefreshBean>() {
            @Override
            public void onCompleted() {
                requestCallback.onCompleted();
            }

            @Override
            public void onSuccessful(NewsRefreshBean success) {
                requestCallback.onSuccessful(success);
            }

            @Override
            public void onFailure(String msg, int code) {
                requestCallback.onFailure(msg, code);
            }
        }, NewsRefreshBean.class);
    }


}
