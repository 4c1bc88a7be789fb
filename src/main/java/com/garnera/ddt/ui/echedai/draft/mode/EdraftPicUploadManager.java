/*
 * Builds index-aligned file and name arrays from the image list and posts them with type, subType,
 * draftId, loanId and prodType as form fields. Success and completion pass straight to the
 * listener.
 */
package com.garnera.ddt.ui.echedai.draft.mode;

import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftPicUploadContact;

import java.io.File;
import java.util.ArrayList;

/**
 * Uploads draft images through httpService.uploadFiles. Unlike the car-photo model, this one hands the
 * original file list back on failure.
 */
public class EdraftPicUploadManager implements EdraftPicUploadContact.IModel {
    /**
     * Request tag, package-private and null until setTag runs.
     */
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The parameter order differs from the car-photo upload, with type and subType before draftId,
     * but the same five form fields are sent.
     */
    @Override
    public void uploadImage(String url,
                            String type,
                            String subType,
                            String draftId,
                            String loanId,
                            String prodType,
                            final ArrayList<File> imgs,
                            final EdraftPicUploadContact.IModel.UploadImageListener listener) {

        // Both arrays are filled from the same element at each index, so they stay aligned; an
        // empty list yields zero-length arrays.
        File[] files = new File[imgs.size()];
        String[] suffixes = new String[imgs.size()];
        for (int i = 0; i < imgs.size(); i++) {
            files[i] = imgs.get(i);
            // Removes every ".jpg" occurrence from the name, e.g. "door.jpg" becomes "door", while
            // "door.png" is left unchanged.
            suffixes[i] = imgs.get(i).getName().replace(".jpg", "");
        }

        httpService.uploadFiles(url, tag, files, suffixes, new HttpCallback<DraftImageUploadJson>() {

            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(DraftImageUploadJson draftImageUploadJson) {
                listener.onSuccessful(draftImageUploadJson);
            }

            @Override
            public void onFailure(String message, int code) {
                // imgs is final so the anonymous callback can hand this same list back, letting
                // the caller see which batch failed.
                listener.onFailure(imgs, message, code);
            }
        }, DraftImageUploadJson.class,
                new KeyValuePair("type", type),
                new KeyValuePair("subType", subType),
                new KeyValuePair("draftId", draftId),
                new KeyValuePair("loanId", loanId),
                new KeyValuePair("prodType", prodType));
    }
}
