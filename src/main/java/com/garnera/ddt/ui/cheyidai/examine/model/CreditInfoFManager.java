/*
 * Builds the QR code for the credit authorization step and saves credit details as a draft.
 * getQRUrl posts the card number and name. When the status is 1, it turns the returned agreement
 * URL and sign into a query-string URL and renders it as a QR bitmap. Any other status, or an
 * encoding error, is reported through onFailure.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import android.graphics.Bitmap;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.QRcodeBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.HttpClient;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CreditInfoFContract;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.QrCodeUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.zxing.WriterException;

public class CreditInfoFManager implements CreditInfoFContract.IModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void getQRUrl(final String cardNo, final String name, final GetQRUrlListener listener) {
        final JSONObject obj = new JSONObject();
        try {
            obj.put("cardNo", cardNo);
            obj.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(ApiUrls.qrUrl, tag, new HttpCallback<QRcodeBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(QRcodeBean bean) {
                // A delivered response can still report failure: only status 1 builds the code,
                // and any other status sends the server's message and status to onFailure.
                if (bean.getStatus() == 1) {
                    // The result takes the form agreementUrl?name=N&cardNo=C&sign=S. Only the name
                    // is URL-encoded; cardNo and sign are appended as received.
                    StringBuffer buffer = new StringBuffer(bean.getData().getAgreementUrl());
                    buffer.append("?name=");
                    buffer.append(CommonUtils.urlEncode(name));
                    buffer.append("&cardNo=");
                    buffer.append(cardNo);
                    buffer.append("&sign=");
                    buffer.append(bean.getData().getSign());
                    try {
                        String s = buffer.toString();
                        // The size passed is 150 dp converted to pixels for the current screen.
                        Bitmap bm = QrCodeUtils.createQrBitmap(s, AppUtils.getInstance().dpToPx(150));
                        listener.onSuccessful(bm);
                    } catch (WriterException e) {
                        e.printStackTrace();
                        // QR encoding failures are reported with error code 0 and the exception's
                        // message.
                        listener.onFailure(e.getMessage(), 0);
                    }

                } else {
                    listener.onFailure(bean.getMessage(), bean.getStatus());
                }
            }

            @Override
            public void onFailure(String s, int i) {
                listener.onFailure(s, i);
            }
        }, QRcodeBean.class, new KeyValuePair("data", obj.toString()));
    }

    /**
     * 上传征信信息到服务器
     *
     * @param temp
     * @param listener
     */
    @Override
    public void uploadCreditInfoToServer(Map<String, String> temp, final RequestCallback listener) {
        // Saved under the "regular" type.
        DraftRequest.getInstance().saveCreditInfo(tag, temp, "regular", listener);

    }

}
