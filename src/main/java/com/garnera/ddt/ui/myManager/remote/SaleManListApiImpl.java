/*
 * Fetches the sales staff list from ApiUrls.myCManager with no request body, passing the parsed
 * MySaleMan and the transport outcomes straight to the caller's callback.
 */
package com.garnera.ddt.ui.myManager.remote;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.myManager.bean.MySaleMan;
import com.garnera.ddt.ui.myManager.contract.MySaleManListContract;

public class SaleManListApiImpl implements MySaleManListContract.MySaleManListModel {

    /**
     * Null until setTag is called; sent with the request as is.
     */
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }


    @Override
    public void loadSaleMen(final RequestCallback<MySaleMan> callback) {
        httpService
                .delete(ApiUrls.myCManager, tag, new HttpCallback() {
                           @Override
                           protected void onSuccessful(Object result) {
                               handleSaleMan((MySaleMan) result);
                           }

                           // Every parsed MySaleMan goes to onSuccessful whatever its status, so
                           // status checks are left to the caller.
                           protected void handleSaleMan(MySaleMan before) {
                               callback.onSuccessful(before);
                           }

                           @Override
                           protected void onFailure(String result, int errorCode) {
                               callback.onFailure(result, errorCode);
                           }

                           @Override
                           protected void onCompleted() {
                               callback.onCompleted();
                           }
                       },
                   MySaleMan.class);

    }
}
