package com.garnera.ddt.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.echedai.bean.ImageBaseBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * Customer-form helpers: the media JSON of a picture group, amount caps, ID/licence card
 * recognition and dialling.
 */
public class CustomerUtil {

    /**
     * Wraps the images as {"media":[...]} with eight fields per image. An image that throws a
     * JSONException is dropped.
     */
    public static JSONObject buildMediaJson(List<ImageBaseBean> images) {
        JSONObject objectJson = new JSONObject();
        JSONArray media = new JSONArray();
        for (ImageBaseBean image : images) {
            try {
                JSONObject item = new JSONObject();
                item.put("category", image.getCategory());
                item.put("contentSize", image.getContentSize());
                item.put("contentUrl", image.getContentUrl());
                item.put("idx", image.getIdx());
                item.put("mediaName", image.getMediaName());
                item.put("sContentUrl", image.getsContentUrl());
                item.put("subType", image.getSubType());
                item.put("type", image.getType());
                media.put(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            objectJson.put("media", media);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return objectJson;
    }

    /**
     * True, after a toast naming the field, when the amount is not a number or exceeds max.
     */
    public static boolean validateAmount(Context context, String amount, int max, String label) {
        double value;
        try {
            value = Double.parseDouble(amount.trim());
        } catch (NumberFormatException | NullPointerException e) {
            Toast.makeText(context, label + "格式不正确", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (value > max) {
            Toast.makeText(context, label + "不能超过" + max, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /** Opens the dialler with the number. */
    public static void dial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uploads the picture for recognition (card type: "2" ID front, "3" ID back, "6" driving
     * licence ...) and hands the fields read back to the view with the type and path.
     */
    public static void recognizeCard(String tag, final String imagePath, final String cardType,
                                     final CardRecognitionView view) {
        File[] files = {new File(imagePath)};
        String[] names = {"file"};
        BaseModel.httpService.uploadFiles(ApiUrls.cardRecognitionV2, tag, files, names, new HttpCallback<CardRecognitionBean>() {
            @Override
            protected void onSuccessful(CardRecognitionBean result) {
                if (result.getStatus() == 1) {
                    view.onSuccessful(cardType, imagePath, result);
                } else {
                    view.onFailure(cardType, result.getMessage(), result.getStatus());
                }
            }

            @Override
            protected void onFailure(String message, int errorCode) {
                view.onFailure(cardType, message, errorCode);
            }

            @Override
            protected void onCompleted() {
                view.onCompleted();
            }
        }, CardRecognitionBean.class, new KeyValuePair("cardType", cardType), new KeyValuePair("platform", "android"),
                new KeyValuePair("session_token", AppUtils.getInstance().getToken()));
    }
}
