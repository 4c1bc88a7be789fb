/*
 * Uploads a batch of draft photos to the draft-picture endpoint in one multipart request and
 * passes the outcome to the listener.
 */
package com.garnera.ddt.ui.cheyidai.draft.model;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.cheyidai.draft.presenter.DraftPicUploadContact;

import java.io.File;
import java.util.ArrayList;

public class DraftPicUploadManager implements DraftPicUploadContact.IModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void uploadImage(int type, String subType, String draftId, String cource, final ArrayList<File> list, final UploadImageListener listener) {
        // Builds parallel file and name arrays. Each name drops every ".jpg" in the file name, so
        // "a.jpg" becomes "a".
        File[] files = new File[list.size()];
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            files[i] = list.get(i);
            names[i] = files[i].getName().replace(".jpg", "");
        }
        // The values type, subType, draftId and cource (sent as "prodType") travel as form fields
        // with the files.
        BaseModel.httpService.uploadFiles(ApiUrls.uploadDraftPic, tag, files, names, new HttpCallback<DraftImageUploadJson>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(DraftImageUploadJson model) {
                listener.onSuccessful(model);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                // On failure the listener gets back the same list that was sent, so it can keep or
                // retry those files; on success it gets only the parsed reply.
                listener.onFailure(list, errorMsg, errorCode);
            }
        }, DraftImageUploadJson.class, new KeyValuePair("type", type), new KeyValuePair("subType", subType), new KeyValuePair("draftId", draftId), new KeyValuePair("prodType", cource));
    }
}
