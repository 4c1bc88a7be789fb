/*
 * Manages audit pictures. uploadImage sends a batch of files to ApiUrls.uploadAuditPic.
 * deleteDirtyDataRequest and deleteDirtyDataRequest_Origin both post a list of picture ids to
 * ApiUrls.deleteDirtyData. Each HttpClient callback is passed one-to-one to the caller's listener,
 * and every request carries the tag from setTag.
 */
package com.garnera.ddt.ui.cheyidai.examine.model;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.HttpClient;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.bean.ExamineMultiImageUploadJson;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PicUploadContact;
import com.garnera.ddt.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PicUploadManager implements PicUploadContact.IModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void uploadImage(int type, String subType, Map<String, String> textArr, String path, ArrayList<File> fileArr, final UploadImageListener listener) {
        // The list is copied into two parallel arrays, so index i pairs a file with its upload
        // name. An empty list gives zero-length arrays, and the upload is still sent.
        File[] files = new File[fileArr.size()];
        String[] fileNames = new String[fileArr.size()];
        for (int i = 0; i < fileArr.size(); i++) {
            files[i] = fileArr.get(i);
            // For example, "IMG_01.jpg" becomes "IMG_01". The replace removes every ".jpg"
            // anywhere in the name and is case-sensitive, so "a.JPG" stays unchanged.
            fileNames[i] = files[i].getName().replace(".jpg", "");
        }

        // Only the draftId entry of textArr is read. When it is present, the upload also carries
        // that draftId and a fixed prodType of "201"; when it is absent, only type and subType go
        // with the files.
        if (textArr.containsKey("draftId")) {

            // The type int is wrapped in a KeyValuePair next to the string pairs, and the reply is
            // parsed into ExamineMultiImageUploadJson.
            HttpClient.uploadFiles(ApiUrls.uploadAuditPic, tag, files, fileNames, new HttpCallback<ExamineMultiImageUploadJson>() {

                @Override
                public void onCompleted() {
                    listener.onCompleted();
                }

                @Override
                public void onSuccessful(ExamineMultiImageUploadJson examineImageUploadJson) {
                    listener.onSuccessful(examineImageUploadJson);
                }

                @Override
                public void onFailure(String message, int errorCode) {
                    listener.onFailure(message, errorCode);
                }
            }, ExamineMultiImageUploadJson.class, new KeyValuePair("type", type), new KeyValuePair("subType", subType), new KeyValuePair("draftId", textArr.get("draftId")), new KeyValuePair("prodType", "201"));
        } else {
            // This call matches the draft branch except for the two extra pairs; the callbacks are
            // relayed the same way.
            HttpClient.uploadFiles(ApiUrls.uploadAuditPic, tag, files, fileNames, new HttpCallback<ExamineMultiImageUploadJson>() {

                @Override
                public void onCompleted() {
                    listener.onCompleted();
                }

                @Override
                public void onSuccessful(ExamineMultiImageUploadJson examineImageUploadJson) {
                    listener.onSuccessful(examineImageUploadJson);
                }

                @Override
                public void onFailure(String message, int errorCode) {
                    listener.onFailure(message, errorCode);
                }
            }, ExamineMultiImageUploadJson.class, new KeyValuePair("type", type), new KeyValuePair("subType", subType));
        }
    }

    @Override
    public void deleteDirtyDataRequest(int type, String subType, ArrayList<String> imageIdArr,
                                       final DeleteDirtyDataListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {

            // Blank ids are skipped and the rest become JSON ints, so ["3", "", "7"] gives [3,7].
            // A non-numeric id makes Integer.parseInt throw NumberFormatException, which the
            // JSONException catch does not handle. That exception leaves the method before any
            // request is made.
            JSONArray jsonArr = new JSONArray();
            for (String imgId : imageIdArr) {
                if (!AppUtils.isBlank(imgId)) {
                    jsonArr.put(Integer.parseInt(imgId));
                }
            }
            // type is stored as a JSON number and subType as a string.
            jsonObject.put("type", type);
            jsonObject.put("subType", subType);
            // The key is spelled "effectiveIndexs", and the JSON text travels in the "data" pair
            // below.
            jsonObject.put("effectiveIndexs", jsonArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Success gives the listener the parsed ModelBean; failure passes on the message and error
        // code.
        HttpClient.post(ApiUrls.deleteDirtyData, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean modelBean) {
                listener.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onFailure(message, errorCode);
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }

    @Override
    public void deleteDirtyDataRequest_Origin(int type, String subType, ArrayList<String> imageIdArr,
                                              final DeleteDirtyData_OriginListener listener) {
        // The payload and URL are the same as in deleteDirtyDataRequest, so for the same arguments
        // the server gets the same request. Only the listener type differs.
        JSONObject jsonObject = new JSONObject();
        try {

            JSONArray jsonArr = new JSONArray();
            for (String imgId : imageIdArr) {
                if (!AppUtils.isBlank(imgId)) {
                    jsonArr.put(Integer.parseInt(imgId));
                }
            }
            jsonObject.put("type", type);
            jsonObject.put("subType", subType);
            jsonObject.put("effectiveIndexs", jsonArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This listener gets the same onCompleted, onSuccessful and onFailure calls as the other
        // delete method's listener.
        HttpClient.post(ApiUrls.deleteDirtyData, tag, new HttpCallback<ModelBean>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(ModelBean modelBean) {
                listener.onSuccessful(modelBean);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onFailure(message, errorCode);
            }
        }, ModelBean.class, new KeyValuePair("data", jsonObject.toString()));
    }
}
