/*
 * Fetches agreement signing data for a house record and turns it into a QR code bitmap, while
 * house submission is passed to DraftRequest. loadHouseImage posts the card number and name, and
 * the response callback builds a link from the returned agreement URL and sign. It encodes that
 * link into a 150 dp QR image and hands it to the caller's HouseImageCallback. The tag set through
 * setTag goes with every request, so it should be set before any request method runs.
 */
package com.garnera.ddt.ui.recordmodule.impl;

import android.graphics.Bitmap;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseHouseBean;
import com.garnera.ddt.bean.QRcodeBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.recordmodule.presenter.HouseContract;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.QrCodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.zxing.WriterException;

public class AgreementQrModel implements HouseContract.HouseModelApi {

    /**
     * Request tag; null until setTag is called.
     */
    String tag;
    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void loadHouseImage(final String cardNo, final String name, final HouseImageCallback callback) {
        // The body is a JSON object with cardNo and name, sent as the single form field "data";
        // under org.json a null value drops its key.
        JSONObject object = new JSONObject();
        try {
            object.put("cardNo", cardNo);
            object.put("name", name);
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
                // Status 1 means success; any other status is passed to onFailure together with
                // the server message.
                if (result.getStatus() == 1) {
                    StringBuffer buffer = new StringBuffer(result.getData().getAgreementUrl());
                    // Only the name is URL-encoded; cardNo and sign are appended as they are,
                    // giving agreementUrl?name=...&cardNo=...&sign=...
                    buffer.append("?name=").append(CommonUtils.urlEncode(name)).append("&cardNo=").append(cardNo).append("&sign=").
                            append(result.getData().getSign());

                    try {
                        String QRcode = buffer.toString();
                        AppUtils.getInstance();
                        // The QR side length is 150 dp converted to pixels; an encoding error
                        // reports failure with code 0 instead of an image.
                        Bitmap map = QrCodeUtils.createQrBitmap(QRcode,AppUtils.dpToPx(150.0f));
                        callback.onImageLoaded(map);

                    } catch (WriterException e) {
                        e.printStackTrace();
                        callback.onFailure(e.getMessage(), 0);
                    }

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
    public void saveHouse(BaseHouseBean houseBean, String customerId, int saveState, String step, RequestCallback callback) {
    }

    @Override
     public void submitHouse(BaseHouseBean houseBean, RequestCallback callback) {
        DraftRequest.getInstance().submitHouseInfo(tag, houseBean, callback);
    }


}
