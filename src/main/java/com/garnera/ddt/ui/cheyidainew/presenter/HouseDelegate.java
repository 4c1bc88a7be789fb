/*
 * Builds the QR code image for the house step and forwards house form data. loadHouseImage posts
 * the card number and name to the QR endpoint through httpService. When the status is 1, it
 * appends the name, the card number and the returned sign to the returned agreement URL and
 * renders that string as a QR bitmap for the callback. saveHouseInfo hands the bean to the draft
 * request singleton, and both requests carry the tag from setTag.
 */
package com.garnera.ddt.ui.cheyidainew.presenter;

import android.graphics.Bitmap;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseHouseBean;
import com.garnera.ddt.bean.QRcodeBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidainew.draft.DraftRequestUtil;
import com.garnera.ddt.ui.cheyidainew.model.HouseInfoContract;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.QrCodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.zxing.WriterException;

public class HouseDelegate implements HouseInfoContract.HouseInfoModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void loadHouseImage(final String cardNo, final String name, final HouseInfoContract.HouseInfoModel.HouseImageCallback callback) {
        // cardNo and name travel together as a JSON string in the single "data" parameter. They
        // are final because the callback reuses them to build the link.
        JSONObject json = new JSONObject();
        try {
            json.put("cardNo", cardNo);
            json.put("name", name);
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

            public void handleResponse(QRcodeBean responseBean) {
                if (responseBean.getStatus() == 1) {
                    // the agreement link is encoded into a QR code image
                    StringBuffer buffer = new StringBuffer(responseBean.getData().getAgreementUrl());
                    // Only name is URL-encoded; cardNo and sign are appended as given. For
                    // example, URL u, name N, card C and sign S give u?name=<encoded
                    // N>&cardNo=C&sign=S.
                    buffer.append("?name=").append(CommonUtils.urlEncode(name)).append("&cardNo=").append(cardNo).append("&sign=").append(responseBean.getData().getSign());
                    try {
                        String content = buffer.toString();
                        // The size argument is 150 dp converted to pixels, so the QR image scales
                        // with screen density.
                        Bitmap bitmap = QrCodeUtils.createQrBitmap(content, AppUtils.getInstance().dpToPx(150));
                        callback.onImageLoaded(bitmap);
                    } catch (WriterException e) {
                        e.printStackTrace();
                        // An encoding failure goes to onFailure with the exception message and
                        // code 0.
                        callback.onFailure(e.getMessage(), 0);
                    }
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
    public void saveHouseDetail(BaseHouseBean bean, String orderId, int use, String draftCreditNewSubHouse, RequestCallback callback) {

    }

    @Override
    public void saveHouseInfo(BaseHouseBean houseBean, final RequestCallback callback) {
        DraftRequestUtil.getInstance().submitHouseBean(tag, houseBean, callback);
    }
}
