/*
 * Model for the credit step. updatePageInfo turns the cached credit section into an update
 * request: it reuses the stored JSON with action "U", loanId and prodType "203", removes pathMap,
 * and rebuilds two groups from pathMap into a jobReq array. getQRUrl asks the qrUrl endpoint for
 * an agreement address and a sign, then appends the name, card number and sign as query
 * parameters. It delivers that link to the caller as a QR bitmap. Both methods send the tag set by
 * setTag.
 */
package com.garnera.ddt.ui.echedai.examine.mode;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.QRcodeBean;
import com.garnera.ddt.capabilities.commission.GsonUtil;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.echedai.dict.DraftImageHelper;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CreditInfoFContract;
import com.garnera.ddt.ui.echedai.examine.presenter.ECreditContact;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.CommonUtils;
import com.garnera.ddt.util.QrCodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.zxing.WriterException;

public class ECreditManager implements ECreditContact.IModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void updatePageInfo(ECheDaiCacheBean bean, UpdatePageInfoListener listener) {
        JSONObject reqJobData = null;
        try {
            // The credit string is parsed twice. The raw JSONObject becomes the body, and the Gson
            // bean is used so pathMap can still be read as typed lists after it has been removed
            // from the body.
            reqJobData = new JSONObject(bean.getCredit_data_entity());
            reqJobData.put("action", "U");
            reqJobData.put("loanId", bean.getLoanId());
            reqJobData.put("prodType", "203");
            reqJobData.remove("pathMap");

            BaseCreditBean mBean = GsonUtil.fromJson(bean.getCredit_data_entity(), BaseCreditBean.class);
            // jobReq is an array of two objects, each with one borrowerRegularJobDTOs array. The
            // first comes from get_$203_6 and the second from get_$203_21, and the request keeps
            // that order.
            JSONArray jobArray = new JSONArray();

            JSONObject jobArray1 = new JSONObject();
            jobArray1.put("borrowerRegularJobDTOs", DraftImageHelper.getInstance().toJsonArray(mBean.getPathMap().get_$203_6()));
            jobArray.put(jobArray1);

            JSONObject jobArray2 = new JSONObject();
            jobArray2.put("borrowerRegularJobDTOs", DraftImageHelper.getInstance().toJsonArray(mBean.getPathMap().get_$203_21()));
            jobArray.put(jobArray2);

            reqJobData.put("jobReq", jobArray);

        } catch (JSONException e) {
            e.printStackTrace();
            // Local failures are reported with error code 0.
            listener.onFailure(e.getMessage(), 0);
            listener.onCompleted();
            return;
        }
        httpService.request(ApiUrls.regularCreditInfo, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean result) {
                listener.onSuccessful(result);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onFailure(message, errorCode);
            }
        }, ModelBean.class, new KeyValuePair("data", reqJobData.toString()));
    }

    /**
     * requestCallback uses the listener type from CreditInfoFContract. Its onSuccessful receives
     * the QR bitmap built here, not the QRcodeBean from the server.
     */
    @Override
    public void getQRUrl(String cardNo, String name, CreditInfoFContract.IModel.GetQRUrlListener requestCallback) {
        JSONObject reqJobData = new JSONObject();
        try {
            reqJobData.put("cardNo", cardNo);
            reqJobData.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpService.request(ApiUrls.qrUrl, tag, new HttpCallback<QRcodeBean>() {
            @Override
            public void onCompleted() {
                requestCallback.onCompleted();
            }

            @Override
            public void onSuccessful(QRcodeBean result) {
                // Status 1 is the only success case. Any other status goes to onFailure with the
                // server message, and that status becomes the error code, even though the HTTP
                // call itself succeeded.
                if (result.getStatus() == 1) {
                    // Example: with agreement URL U, name N and sign S, the encoded text is
                    // U?name=urlEncode(N)&cardNo=cardNo&sign=S. Only the name goes through
                    // CommonUtils.urlEncode.
                    StringBuffer urlBuffer = new StringBuffer(result.getData().getAgreementUrl());
                    urlBuffer.append("?name=")
                            .append(CommonUtils.urlEncode(name))
                            .append("&cardNo=").append(cardNo)
                            .append("&sign=")
                            .append(result.getData().getSign());
                    try {
                        // Renders the signed agreement link as a QR code
                        requestCallback.onSuccessful(QrCodeUtils.createQrBitmap(urlBuffer.toString(), AppUtils.getInstance().dpToPx(150.0F)));
                    } catch (WriterException e) {
                        e.printStackTrace();
                        requestCallback.onFailure(e.getMessage(), 0);
                    }
                } else {
                    requestCallback.onFailure(result.getMessage(), result.getStatus());
                }

            }

            @Override
            public void onFailure(String message, int errorCode) {
                requestCallback.onFailure(message, errorCode);
            }
        }, QRcodeBean.class, new KeyValuePair("data", reqJobData.toString()));
    }
}
