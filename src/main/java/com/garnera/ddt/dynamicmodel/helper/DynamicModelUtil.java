/*
 * Static helpers for the dynamic form pages: showing an image with a fallback resource, uploading
 * photos, sending a photo for recognition, turning a server response into a QR bitmap, loading a
 * field's data source, and joining a field's image keys. Each network helper sends its request
 * through BaseModel.httpService under the caller's cancel tag. It then hands success, failure and
 * completion back to the caller's callback or listener. loadDataSource reads the shared static
 * productId, so that field must be set before the call or an empty id is sent.
 */
package com.garnera.ddt.dynamicmodel.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.QRcodeBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.dynamicmodel.bean.DataSourceBean;
import com.garnera.ddt.dynamicmodel.bean.FieldsBean;
import com.garnera.ddt.dynamicmodel.bean.ImageValueBean;
import com.garnera.ddt.dynamicmodel.bean.RecognitionBean;
import com.garnera.ddt.dynamicmodel.bean.UploadPicBean;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CreditInfoFContract;
import com.garnera.ddt.util.AppUtils;
import com.garnera.ddt.util.DebugLog;
import com.garnera.ddt.util.QrCodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.zxing.WriterException;

/**
 * 动态模板的网络请求与图片工具
 */

public class DynamicModelUtil {

    /**
     * Shared by every caller because it is static; loadDataSource puts whatever value was last
     * written into the "productId" entry of its JSON body.
     */
    public static String productId = "";

    public static String defaultText = "";

    /**
     * 加载图片，地址为空时显示默认图片
     */
    public static void loadImage(Context context, ImageView imageView, String url, int defaultResImage) {
        // A blank url skips Glide and sets the default resource directly; any exception from that
        // call is printed and swallowed, so the view may keep its old image.
        if (AppUtils.isBlank(url)) {
            try {
                imageView.setImageResource(defaultResImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Glide first shows a thumbnail at 5% of full size, and shows defaultResImage if the
            // full load fails.
            Glide.with(context)
                    .load(url)
                    .thumbnail(0.05F)
                    .error(defaultResImage)
                    .into(imageView);
        }
    }

    /**
     * Sends all files in one multipart request to the picture upload endpoint. Form fields are
     * dictId = selectCode and productId = typeCode, plus platform, version and the current session
     * token. filePaths must not be null; an empty list sends a request with no files.
     */
    public static void uploadImages(final String cancelTag, String typeCode, String selectCode, ArrayList<File> filePaths, final RequestCallback<UploadPicBean> callback) {
        File[] files = new File[filePaths.size()];
        String[] desc = new String[filePaths.size()];
        for (int i = 0; i < filePaths.size(); i++) {
            files[i] = filePaths.get(i);
            // Each description is the file name with every ".jpg" removed, e.g. "front.jpg"
            // becomes "front" and "a.jpg.jpg" becomes "a"; the match is case-sensitive, so ".JPG"
            // stays.
            desc[i] = files[i].getName().replace(".jpg", "");
        }
        BaseModel.httpService.uploadFiles(ApiUrls.productUploadPic, cancelTag, files, desc, new HttpCallback<UploadPicBean>() {
            @Override
            public void onSuccessful(UploadPicBean response) {
                callback.onSuccessful(response);
            }

            @Override
            public void onFailure(String msg, int status) {
                callback.onFailure(msg, status);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, UploadPicBean.class,
                new KeyValuePair("appVersion", "RELEASE"),
                new KeyValuePair("dictId", selectCode),
                new KeyValuePair("productId", typeCode),
                new KeyValuePair("platform", "android"),
                new KeyValuePair("sessionToken", AppUtils.getInstance().getToken()));
    }

    /**
     * Sends the single file at filePath to the card recognition endpoint with the same form fields
     * as uploadImages; subTypeCode is sent as productId. The cancel tag is the last parameter
     * here, unlike uploadImages.
     */
    public static void recognizeImage(String subTypeCode, String selectCode, String filePath, final RequestCallback<RecognitionBean> callback, final String cancelTag) {
        File[] files = new File[1];
        String[] desc = new String[1];
        files[0] = new File(filePath);
        BaseModel.httpService.uploadFiles(ApiUrls.productCardRecognition, cancelTag, files, desc, new HttpCallback<RecognitionBean>() {
            @Override
            public void onSuccessful(RecognitionBean response) {
                callback.onSuccessful(response);
            }

            @Override
            public void onFailure(String msg, int status) {
                callback.onFailure(msg, status);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, RecognitionBean.class,
                new KeyValuePair("appVersion", "RELEASE"),
                new KeyValuePair("dictId", selectCode),
                new KeyValuePair("productId", subTypeCode),
                new KeyValuePair("platform", "android"),
                new KeyValuePair("sessionToken", AppUtils.getInstance().getToken()));
    }


    /**
     * Posts {"params": data} as a JSON string under the form key "data" to the given url. Only
     * status 1 leads to a bitmap; any other status passes the server's message and status to
     * listener.onFailure.
     */
    public static void buildQrCode(String data, String url, final String cancelTag, final CreditInfoFContract.IModel.GetQRUrlListener listener) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("params", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseModel.httpService.post(url, cancelTag, new HttpCallback<QRcodeBean>() {
            @Override
            public void onSuccessful(QRcodeBean qRcodeBean) {
                if (qRcodeBean.getStatus() == 1) {
                    StringBuffer sb = new StringBuffer(qRcodeBean.getData().getAgreementUrl());
                    // The encoded link is "<agreementUrl>?name=&sign=<sign>", with name always
                    // sent empty; the code is drawn at 150 dp converted to pixels.
                    sb.append("?name=").append("&sign=").append(qRcodeBean.getData().getSign());
                    try {
                        Bitmap newBitmap = QrCodeUtils.createQrBitmap(sb.toString(), AppUtils.dpToPx(150f));
                        listener.onSuccessful(newBitmap);
                    } catch (WriterException e) {
                        e.printStackTrace();
                        // An encoding failure is reported with status 0, since no server status
                        // applies.
                        listener.onFailure(e.getMessage(), 0);
                    }
                } else {
                    listener.onFailure(qRcodeBean.getMessage(), qRcodeBean.getStatus());
                }
            }

            @Override
            public void onFailure(String msg, int status) {
                listener.onFailure(msg, status);
            }

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }
        }, QRcodeBean.class, new KeyValuePair("data", obj.toString()));
    }

    /**
     * The request path comes from the first dynamic value of the first data source. It is appended
     * to the base URL, so it must be a relative path.
     */
    public static void loadDataSource(FieldsBean fieldsBean, final String cancelTag, final RequestCallback<ModelBean> callback) {
        String urlWithParams = "";
        try {
            // Any null or empty list along this chain throws, is swallowed, and leaves the path
            // empty.
            urlWithParams = fieldsBean.getDataSource().get(0).getDynamicValues().get(0).getUrl();
        } catch (Exception e) {

        }

        // With an empty path no request is sent and the callback is never invoked, not even
        // onCompleted, so a caller waiting for completion gets nothing.
        if (!TextUtils.isEmpty(urlWithParams)) {
            JSONObject object = new JSONObject();
            try {
                object.put("productId", productId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = ApiUrls.getBaseUrl() + urlWithParams;
            BaseModel.httpService.post(url, cancelTag, new HttpCallback<ModelBean>() {
                @Override
                public void onSuccessful(ModelBean response) {
                    callback.onSuccessful(response);
                }

                @Override
                public void onFailure(String msg, int status) {
                    callback.onFailure(msg, status);
                }

                @Override
                public void onCompleted() {
                    callback.onCompleted();
                }
            }, ModelBean.class, new KeyValuePair("data", object.toString()));
        }
    }

    /**
     * Joins the default key of every field value in the first data source with '#'. An empty key
     * is skipped and marks the result incomplete; keys "a", "" and "b" give "a#b" with isAllOk
     * false.
     */
    public static ImageValueBean buildImageValue(FieldsBean fieldsBean) {
        boolean isAllOk = true;
        StringBuilder builder = new StringBuilder();
        try {
            List<DataSourceBean.FieldValuesBean> list = fieldsBean.getDataSource().get(0).getFieldValues();
            for (DataSourceBean.FieldValuesBean bean : list) {
                String key = bean.getDefaultValues().get(0).getDefaultKey();
                if (TextUtils.isEmpty(key)) {
                    isAllOk = false;
                } else {
                    builder.append(key).append(FieldRuleUtil.HASH);
                }
            }
        } catch (Exception e) {
            // An exception, such as a missing data source or empty default values, stops the loop
            // and marks the result incomplete. The keys gathered before the failure are still
            // returned.
            DebugLog.error("DynamicOrderUtil", "##车辆照片缺了##" + e.toString());
            isAllOk = false;
        }
        String localValue = builder.toString();
        // Drops the trailing separator, e.g. "a#b#" becomes "a#b"; an empty builder stays "".
        if (localValue.endsWith(FieldRuleUtil.HASH)) {
            localValue = localValue.substring(0, localValue.length() - 1);
        }
        return new ImageValueBean(localValue, isAllOk);
    }
}
