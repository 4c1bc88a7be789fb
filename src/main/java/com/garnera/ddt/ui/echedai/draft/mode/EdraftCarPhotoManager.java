/*
 * Turns a list of image files into the index-aligned file and name arrays that the upload call
 * expects. It then posts them together with the draft's type, subType, draftId, loanId and
 * prodType as form fields.
 */
package com.garnera.ddt.ui.echedai.draft.mode;

import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.echedai.draft.presenter.EdraftCarPhotoContact;

import java.io.File;
import java.util.ArrayList;

/**
 * Uploads car photos through httpService.uploadFiles and forwards all three callbacks to the listener
 * unchanged.
 */
public class EdraftCarPhotoManager implements EdraftCarPhotoContact.IModel {
    /**
     * Request tag, null until setTag is called.
     */
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void uploadCarPhoto(String url,
                               String draftId,
                               String loanId,
                               String type,
                               String subType,
                               String prodType,
                               ArrayList<File> imgs,
                               final EdraftCarPhotoContact.IModel.UploadCarPhotoToServerListener listener) {

        // files[i] and suffixes[i] are filled from the same list element, so the two arrays stay
        // index-aligned; an empty list yields two zero-length arrays that are still posted.
        File[] files = new File[imgs.size()];
        String[] suffixes = new String[imgs.size()];
        for (int i = 0; i < imgs.size(); i++) {
            files[i] = imgs.get(i);
            // Removes every ".jpg" occurrence from the name, e.g. "front.jpg" becomes "front",
            // while "back.png" is left unchanged.
            suffixes[i] = imgs.get(i).getName().replace(".jpg", "");
        }

        // DraftImageUploadJson.class tells the client what to parse the response into, and the
        // five KeyValuePair arguments after it are sent alongside the files.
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
                listener.onFailure(message, code);
            }
        }, DraftImageUploadJson.class,
                new KeyValuePair("type", type),
                new KeyValuePair("subType", subType),
                new KeyValuePair("draftId", draftId),
                new KeyValuePair("loanId", loanId),
                new KeyValuePair("prodType", prodType));
    }
}
