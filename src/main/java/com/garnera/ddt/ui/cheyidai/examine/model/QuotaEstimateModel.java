/*
 * Fetches an estimate with a GET to ApiUrls.estimate3rd whose query pairs come from fixed
 * positions of params. The HttpClient callbacks are relayed to a RequestCallback typed with
 * AssessResultVer2Bean, and the request carries the tag from setTag. The request is built the same
 * way as PreAuditManager.assessResultVer2.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.AssessResultVer2Bean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.HttpClient;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.examine.presenter.QuotaEstimateContract;

public class QuotaEstimateModel implements QuotaEstimateContract.Model {
    private String tag;

    @Override
    public void getEstimate(String[] params, final RequestCallback<AssessResultVer2Bean> listener) {
        // params needs at least seven entries, and only indexes 1 (cityId), 4 (modelId), 5 and 6
        // (mile) are read. regDate is params[5] up to its last hyphen, so "x-y-z" is sent as
        // "x-y". A value with no hyphen makes substring throw StringIndexOutOfBoundsException
        // before the request is made.
        HttpClient.get(ApiUrls.estimate3rd, tag, new HttpCallback<AssessResultVer2Bean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(AssessResultVer2Bean assessResultVer2Bean) {
                // The parsed bean reaches the caller's onSuccessful unchanged.
                listener.onSuccessful(assessResultVer2Bean);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onFailure(message, errorCode);
            }
        }, AssessResultVer2Bean.class, new KeyValuePair("cityId", params[1]), new KeyValuePair("mile", params[6])
                , new KeyValuePair("modelId", params[4]), new KeyValuePair("regDate", params[5].substring(0, params[5].lastIndexOf("-"))));
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }
}
