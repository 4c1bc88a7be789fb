/*
 * Fetches the primary home-page data as a HomePageBean and passes success, failure and completion
 * to the caller's listener. The tag stored by setTag goes with the request and is null until it is
 * set.
 */
package com.garnera.ddt.ui.publicmodel.model.mainpage;

import com.garnera.ddt.bean.HomePageBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.publicmodel.model.customerManager.ApiClient;
import com.garnera.ddt.ui.publicmodel.presenter.mainpage.MainPageContact;

public class MainPageManager implements MainPageContact.IModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getMainPageData(final MainPageListener listener){
        // No request parameters are sent. Unlike most calls in this package, no "data" pair is
        // passed, only the URL, tag, callback and response type.
        ApiClient.request(ApiUrls.homePageDataPrimary, tag, new HttpCallback<HomePageBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(HomePageBean success) {
                listener.onSuccessful(success);
            }

            @Override
            public void onFailure(String msg, int code) {
                listener.onFailure(msg, code);
            }
        }, HomePageBean.class);

    }
}
