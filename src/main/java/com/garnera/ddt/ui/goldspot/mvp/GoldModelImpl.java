/*
 * Fetches the gold spot banner and account data through httpService.delete, passing the stored tag
 * and the class the response is parsed into. Success, completion and failure from the HTTP
 * callback are each forwarded unchanged to the caller's RequestCallback. setTag has to be called
 * before a request for that request to carry the tag.
 */
package com.garnera.ddt.ui.goldspot.mvp;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.GoldAccount;
import com.garnera.ddt.bean.GoldBanner;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.constants.ApiUrls;

public class GoldModelImpl implements GoldSpotContract.GoldSpotModel{

    /**
     * Sent with every request. It stays null until setTag is called.
     */
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void requestBanner(final RequestCallback<GoldBanner> requestCallback) {
        // httpService is the shared request helper inherited from BaseModel
        httpService.delete(ApiUrls.goldBanner, tag,new HttpCallback() {
            // The cast relies on the class argument given to delete, which sets the type the
            // response is parsed into.
            @Override
            public void onSuccessful(Object o) {
                handleBanner((GoldBanner) o);
            }

            // Completion is forwarded separately from success and failure, so the caller decides
            // what ends its loading state.
            @Override
            public void onCompleted() {
                requestCallback.onCompleted();
            }

            // Declared inside the anonymous callback, so only onSuccessful can reach it even
            // though it is public.
            public void handleBanner(GoldBanner goldBanner) {

                requestCallback.onSuccessful(goldBanner);
            }

            @Override
            public void onFailure(String errMsg, int errNo) {
                requestCallback.onFailure(errMsg, errNo);
            }
        },GoldBanner.class);
    }

    @Override
    public void requestAccount(final RequestCallback<GoldAccount> requestCallback) {
        // Follows the same path as requestBanner, but uses the account URL and parses the response
        // into GoldAccount.
        httpService.delete(ApiUrls.goldAccountData, tag,new HttpCallback() {
            @Override
            public void onSuccessful(Object o) {
                handleAccount((GoldAccount) o);
            }

            @Override
            public void onCompleted() {
                requestCallback.onCompleted();
            }

            public void handleAccount(GoldAccount account) {

                requestCallback.onSuccessful(account);
            }

            @Override
            public void onFailure(String errMsg, int errNo) {
                requestCallback.onFailure(errMsg, errNo);
            }
        },GoldAccount.class);
    }
}
