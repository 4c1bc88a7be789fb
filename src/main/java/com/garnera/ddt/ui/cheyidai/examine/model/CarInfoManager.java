/*
 * Checks plate numbers, sends card photos for recognition and saves vehicle details as a draft.
 * Card recognition runs in two stages. First a worker thread decodes, compresses and
 * Base64-encodes the image. Then a Handler bound to the calling thread builds the JSON and posts
 * the request. Vehicle saving is delegated to the shared DraftRequest under the "regular" type.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import android.os.Handler;
import android.os.Message;

import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.HttpClient;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.jsbridge.BitmapUtil;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CarInfoContact;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CarInfoManager implements CarInfoContact.IModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void checkPlateNo(String plateNo, final CheckPlateNoListener listener) {
        // The plate number goes in as "key" of the JSON sent in the data field; a JSONException is
        // only printed, and the request is still sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("key", plateNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(ApiUrls.checkPlateNo, tag, new HttpCallback<CarInfoBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(CarInfoBean bean) {
                listener.onSuccessful(bean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                listener.onFailure(errorMsg, errorCode);
            }
        }, CarInfoBean.class, new KeyValuePair("data", obj.toString()));
    }

    @Override
    public void cardRecognition(final String cardType, final String filepath, final CardRecognitionListener listener) {
        // 子线程压缩图片后，在 Handler 所在线程发起识别请求
        final Handler handle = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("cardType", cardType);
                    // msg.obj is the Base64 string produced by the worker thread below.
                    obj.put("img", msg.obj);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                HttpClient.post(ApiUrls.regularCardRecognition, tag, new HttpCallback<CardRecognitionBean>() {
                    @Override
                    public void onCompleted() {
                        listener.onCompleted();
                    }

                    @Override
                    public void onSuccessful(CardRecognitionBean bean) {
                        // cardType and filepath are returned with the result, letting a caller
                        // with several pending recognitions match each response to its image.
                        listener.onSuccessful(cardType, filepath, bean);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        listener.onFailure(cardType, filepath, errorMsg, errorCode);

                    }
                }, CardRecognitionBean.class, new KeyValuePair("data", obj.toString()));
                // Returning false lets Handler.handleMessage run as well; the request has already
                // been started at this point.
                return false;
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decoding, compression with a 1024.0F limit and Base64 encoding all run here, off
                // the calling thread, before any request exists.
                String body = BitmapUtil.toBase64(BitmapUtil.compressToMaxKb(BitmapUtil.decodeSampledBitmap(filepath), 1024.0F));
                Message msg = handle.obtainMessage();
                msg.obj = body;
                // Exactly one message is sent per call, handing the encoded string back to the
                // Handler's thread.
                handle.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void uploadVehicleInfoToServer(Map<String, String> temp, final UploadVehicleInfoToServerListener listener) {
        // Saved as a draft under the "regular" type, with the listener passed on unchanged.
        DraftRequest.getInstance().saveVehicleInfo(tag, temp, "regular", listener);
    }
}
