/*
 * Handles the credit step. loadQrcode posts a draft id to the QR endpoint through the shared
 * httpService and maps the reply onto a RequestCallback. updateCreditStatus hands the credit bean
 * and the agreement flag to the draft request singleton. Both send the tag set by setTag.
 */
package com.garnera.ddt.ui.cheyidainew.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.QRcodeBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidainew.draft.DraftRequestUtil;
import com.garnera.ddt.ui.cheyidainew.model.CreditInfoContract;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditDelegate implements CreditInfoContract.CreditInfoModel {
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void loadQrcode(String draftId, final RequestCallback callback) {
        // The draft id is wrapped in a JSON object, and that object's string form travels as the
        // single "data" parameter of the request.
        JSONObject json = new JSONObject();
        try {
            json.put("draftId", draftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.request(ApiUrls.qrUrl, tag, new HttpCallback<QRcodeBean>() {
            @Override
            public void onFailure(String failureMsg, int failureCode) {
                callback.onFailure(failureMsg, failureCode);
            }

            @Override
            public void onSuccessful(QRcodeBean resultBean) {
                handleResponse(resultBean);
            }

            // A reply that arrives successfully still counts as a failure unless its status equals
            // 1. Otherwise the server message and status go to onFailure, so a status of 0 reaches
            // the caller as failureCode 0.
            public void handleResponse(QRcodeBean responseBean) {
                if (responseBean.getStatus() == 1) {
                    callback.onSuccessful(responseBean);
                } else {
                    callback.onFailure(responseBean.getMessage(), responseBean.getStatus());
                }
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, QRcodeBean.class, new KeyValuePair("data", json.toString()));
    }

    @Override
    public void saveCredit(BaseCreditBean bean, String draftId, int use, String draftCreditNewSubCredit, RequestCallback callback) {

    }

    @Override
    public void updateCreditStatus(BaseCreditBean bean, boolean isAgree, RequestCallback callback) {
        // isAgree is forwarded as given, next to the bean and the tag.
        DraftRequestUtil.getInstance().submitCreditBean(tag, bean, isAgree, callback);
    }
}
