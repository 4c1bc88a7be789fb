/*
 * Uploads a batch of car photo files, and saves a media list against a customer. Each server
 * result goes to the caller's listener. Both requests go through ApiClient with the tag set by
 * setTag, so setTag should run first; until then the tag is null. uploadImage returns only the
 * server's DraftImageUploadJson reply. Nothing here turns that reply into the JSONArray that
 * saveCarPhoto sends.
 */
package com.garnera.ddt.ui.publicmodel.model.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.publicmodel.contract.form.CarPhotoContract;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerCarPhotoModel implements CarPhotoContract.CarPhotoModel {

    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void uploadImage(String url, String type, String subType, String recordId, String loanId, String platform, final ArrayList<File> fileList,
                            final CarPhotoUploadCallback listener) {
        // Parallel arrays: index i of files and fileNames always refers to the same file. An empty
        // list gives zero-length arrays, and the upload is still issued.
        File[] files = new File[fileList.size()];
        String[] fileNames = new String[fileList.size()];
        for (int i = 0; i < fileList.size(); i++) {
            files[i] = fileList.get(i);
            // Every ".jpg" in the name is removed, and the match is case-sensitive. For example,
            // "front.jpg" becomes "front", while "front.JPG" stays as it is.
            fileNames[i] = files[i].getName().replace(".jpg", "");
        }
        // The target URL comes from the caller, not from ApiUrls. recordId is sent under "draftId"
        // and platform under "prodType".
        ApiClient.uploadFiles(url, tag, files, fileNames,
                new HttpCallback<DraftImageUploadJson>() {
                    @Override
                    public void onCompleted() {
                        listener.onCompleted();
                    }

                    @Override
                    public void onSuccessful(DraftImageUploadJson draftImageUploadJson) {
                        listener.onSuccessful(draftImageUploadJson);
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorCode) {
                        // On failure the listener gets back the same fileList passed to
                        // uploadImage, so it knows which batch failed.
                        listener.onFailure(fileList, errorMessage, errorCode);
                    }
                }, DraftImageUploadJson.class, new KeyValuePair("type", type), new KeyValuePair("subType", subType), new KeyValuePair("draftId", recordId), new KeyValuePair("loanId", loanId),new KeyValuePair("prodType", platform));
    }

    @Override
    public void saveCarPhoto(long customerId, JSONArray mediaList, final RequestCallback<ModelBean> listener) {
        // The payload is {"customerId": ..., "mediaList": [...]}, sent as one "data" string. A
        // JSONException is only printed, and the request still goes out with the keys put so far.
        JSONObject data = new JSONObject();
        try {
            data.put("customerId", customerId);
            data.put("mediaList", mediaList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.request(ApiUrls.customerMedia, tag, new HttpCallback<ModelBean>() {
            @Override
            protected void onSuccessful(ModelBean modelBean) {
                listener.onSuccessful(modelBean);
            }

            @Override
            protected void onFailure(String errorMessage, int errorCode) {
                listener.onFailure(errorMessage, errorCode);
            }

            @Override
            protected void onCompleted() {
                listener.onCompleted();
            }
        }, ModelBean.class, new KeyValuePair("data", data.toString()));
    }
}
