/*
 * Credit-step model that loads QR code data for a draft and submits credit info. loadQrCode posts
 * the draft id to the QR endpoint and turns the reply into success or failure on the caller's
 * RequestCallback. confirmCredit hands the bean and the modelGone flag to
 * DraftRequest.submitCreditInfo. Both use the tag from setTag; saveCredit has an empty body.
 */
package com.garnera.ddt.ui.recordmodule.impl;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.QRcodeBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.recordmodule.presenter.CreditContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信用信息的M类
 */
public class CreditQrModel implements CreditContract.CreditModelApi {
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void loadQrCode(String draftId, RequestCallback callback) {
        // The body is {"draftId": ...}, sent as the form field "data" to the same URL the
        // agreement QR request uses.
        JSONObject object = new JSONObject();
        try {
            object.put("draftId", draftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.request(ApiUrls.qrUrl, tag, new HttpCallback() {
            @Override
            public void onSuccessful(Object o) {
                QRcodeBean result = (QRcodeBean) o;
                handleResult(result);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            public void handleResult(QRcodeBean result) {
                // Only status 1 counts as success, and then the whole QRcodeBean is passed on;
                // other statuses go to onFailure with the server message and that status as the
                // code.
                if (result.getStatus() == 1) {
                    callback.onSuccessful(result);
                } else {
                    callback.onFailure(result.getMessage(), result.getStatus());
                }
            }

            @Override
            public void onFailure(String message, int code) {
                callback.onFailure(message, code);
            }
        }, QRcodeBean.class, new KeyValuePair("data", object.toString()));

    }


    @Override
    public void saveCredit(BaseCreditBean creditBean, String customerId, int saveState, String step, RequestCallback callback) {
    }

    @Override
    public void confirmCredit(BaseCreditBean creditBean, boolean modelGone, final RequestCallback callback) {
        DraftRequest.getInstance().submitCreditInfo(tag, creditBean, modelGone, callback);
    }

}
