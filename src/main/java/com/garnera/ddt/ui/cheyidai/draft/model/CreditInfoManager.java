/*
 * Makes a QR code for a signed agreement link and loads and saves the credit draft section.
 * getQRUrl posts the card number and name, and on a status-1 reply builds a link from the returned
 * agreement URL and sign and encodes it as a Bitmap for the listener. The draft methods forward to
 * DraftRequest with the stored tag.
 */
package com.garnera.ddt.ui.cheyidai.draft.model;

import android.graphics.Bitmap;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.QRcodeBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.draft.presenter.CreditInfoContact;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.QrCodeUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.zxing.WriterException;

public class CreditInfoManager implements CreditInfoContact.IModel {
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getQRUrl(final String cardId, final String name, final GetQRUrlListener listener) {
        // This JSON text travels as the single form field "data". If a put throws, the exception
        // is only printed and the request is still sent with whatever was added.
        JSONObject json = new JSONObject();
        try {
            json.put("cardNo", cardId);
            json.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseModel.httpService.post(ApiUrls.qrUrl, tag, new HttpCallback<QRcodeBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(QRcodeBean qrcodeBean) {
                // Only status 1 counts as success. Any other status goes to onFailure with the
                // server message, and the status itself serves as the error code.
                if (qrcodeBean.getStatus() == 1) {
                    StringBuffer stringBuffer = new StringBuffer(qrcodeBean.getData().getAgreementUrl());
                    // Only name goes through CommonUtils.urlEncode; cardId and sign are appended
                    // as received, giving agreementUrl?name=…&cardNo=…&sign=….
                    stringBuffer.append("?name=").append(CommonUtils.urlEncode(name)).append("&cardNo=").append(cardId).append("&sign=").append(qrcodeBean.getData().getSign());
                    try {
                        String url = stringBuffer.toString();
                        AppUtils.getInstance();
                        // The QR image side is 150 dp converted by AppUtils.dpToPx.
                        Bitmap qrBitmap = QrCodeUtils.createQrBitmap(url, AppUtils.dpToPx(150.0F));
                        listener.onSuccessful(qrBitmap);
                    } catch (WriterException e) {
                        e.printStackTrace();
                        // Encoding errors reach the listener with the exception message and error
                        // code 0.
                        listener.onFailure(e.getMessage(), 0);
                    }
                } else {
                    listener.onFailure(qrcodeBean.getMessage(), qrcodeBean.getStatus());
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                listener.onFailure(errorMsg, errorCode);
            }
        }, QRcodeBean.class, new KeyValuePair("data", json.toString()));
    }

    @Override
    public void queryCreditInfo(Map<String, String> params,String orderId,int loanId, String cource, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadCreditDraft(tag, params,orderId, loanId, cource, requestCallback);
    }

    @Override
    public void uploadCreditInfoToServer(Map<String, String> params, RequestCallback requestCallback) {
        DraftRequest.getInstance().saveCreditDraft(tag, params, requestCallback);
    }
}
