/*
 * Image-material model for a draft: it saves and loads car photo forms through DraftRequest and
 * uploads photo files in one request. uploadImages turns the file list into parallel arrays of
 * files and photo ids and sends them with the type, level, draft id and product type. On success
 * it passes the same list back with the parsed upload reply. Every call carries the tag from
 * setTag.
 */
package com.garnera.ddt.ui.recordmodule.impl;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.recordmodule.presenter.FormalOrderContract;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * 影像资料的Model类的实现类
 */
public class DraftImageModel implements FormalOrderContract.FormalOrderModelApi {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void saveForm(Map<String, String> now, String draftId, int subType, String prodType, RequestCallback callback) {
        // saveForm goes to DraftRequest.loadCarPhotoDraft with the current form map, draft id, sub
        // type and product type.
        DraftRequest.getInstance().loadCarPhotoDraft(tag, now, draftId, subType, prodType, callback);

    }

    @Override
    public void loadForm(Map<String, String> fillInfo, FormalModelCallback applyed) {
        // loadForm goes to DraftRequest.saveCarPhotoDraft with the fill map.
        DraftRequest.getInstance().saveCarPhotoDraft(tag, fillInfo, applyed);
    }


    @Override
    public void uploadImages(String customerID, String photoType, int level, String prodType,
                             ArrayList<File> list, final DraftImageCallback callback) {

        File[] files = new File[list.size()];
        String[] photoIds = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            files[i] = list.get(i);
            // The photo id is the file name with every ".jpg" removed, so "1203.jpg" becomes
            // "1203", and index i of photoIds matches index i of files.
            photoIds[i] = files[i].getName().replace(".jpg", "");
        }
        httpService.uploadFiles(ApiUrls.uploadDraftPic, tag, files, photoIds, new HttpCallback() {
            @Override
            public void onSuccessful(Object o) {
                DraftImageUploadJson json = (DraftImageUploadJson) o;
                handleUpload(json);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }


            public void handleUpload(DraftImageUploadJson json) {
                // The caller gets its own list back, in upload order, beside the reply.
                callback.onImagesUploaded(list, json);
            }

            @Override
            public void onFailure(String message, int code) {
                callback.onFailure(message, code);
            }
        }, DraftImageUploadJson.class,
                new KeyValuePair("type", photoType),
                new KeyValuePair("subType", level),
                new KeyValuePair("draftId", customerID),
                new KeyValuePair("prodType", prodType));

    }
}
