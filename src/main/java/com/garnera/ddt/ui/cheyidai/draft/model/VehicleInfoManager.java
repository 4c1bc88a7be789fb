/*
 * Loads and saves the vehicle draft section and runs card recognition on an image file.
 * cardRecognition decodes, compresses and Base64-encodes the image on a new worker thread. It then
 * passes the string through a Handler back to the calling thread, where the recognition request is
 * posted. The listener receives the card type and file path along with each result.
 */
package com.garnera.ddt.ui.cheyidai.draft.model;

import android.os.Handler;
import android.os.Message;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.jsbridge.BitmapUtil;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.draft.presenter.VehicleInfoContact;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleInfoManager implements VehicleInfoContact.IModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void queryVehicleInfo(Map<String, String> params, String orderId,int loanId, String cource, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadVehicleDraft(tag, params,orderId, loanId, cource, requestCallback);
    }

    @Override
    public void uploadVehicleInfoToServer(Map<String, String> params, final UploadVehicleInfoToServerListener listener) {
        DraftRequest.getInstance().saveVehicleDraft(tag, params, listener);
    }

    @Override
    public void cardRecognition(final String type, final String path, final String action, final CardRecognitionListener listener) {

        // Receives the encoded image from the worker thread and sends the recognition request
        final Handler handle = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Runs on the thread that built the Handler, so cardRecognition must be called
                // from a thread that has a Looper; msg.obj carries the Base64 string.
                JSONObject json = new JSONObject();
                try {
                    json.put("cardType", type);
                    json.put("img", msg.obj);
                    json.put("action", action);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                BaseModel.httpService.post(ApiUrls.cardRecognitionV2, tag, new HttpCallback<CardRecognitionBean>() {
                    @Override
                    public void onCompleted() {
                        listener.onCompleted();
                    }

                    @Override
                    public void onSuccessful(CardRecognitionBean model) {
                        // type and path are echoed back so the listener can tell which card and
                        // file a result belongs to.
                        listener.onSuccessful(type, path, model);
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        listener.onFailure(type, path, errorMsg, errorCode);
                    }
                }, CardRecognitionBean.class, new KeyValuePair("data", json.toString()));
                // Returning false also lets Handler.handleMessage run, which does nothing for a
                // plain Handler.
                return false;
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The bitmap work runs off the calling thread: it decodes a sampled bitmap from
                // path, compresses it with a 1024.0F limit, then Base64-encodes it.
                String bs = BitmapUtil.toBase64(BitmapUtil.compressToMaxKb(BitmapUtil.decodeSampledBitmap(path), 1024.0F));
                // obtainMessage takes a pooled Message already targeted at this Handler.
                Message msg = handle.obtainMessage();
                msg.obj = bs;
                handle.sendMessage(msg);
            }
        }).start();
    }
}
