/*
 * Loads and saves the car-photo draft section through the DraftRequest singleton and uploads photo
 * files straight through BaseModel.httpService. Every request carries the tag stored by setTag,
 * and the field stays null until setTag runs, so callers set it before making requests.
 */
package com.garnera.ddt.ui.cheyidai.draft.model;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.cheyidai.codes.DraftRequest;
import com.garnera.ddt.ui.cheyidai.draft.presenter.CarPhotoContact;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class CarPhotoManager implements CarPhotoContact.IModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void queryCarInfo(Map<String, String> params,String orderId,int loanId, String cource, RequestCallback requestCallback) {
        DraftRequest.getInstance().loadCarPhotoDraft(tag, params, orderId, loanId, cource, requestCallback);
    }

    @Override
    public void uploadCarPhotoToServer(Map<String, String> params, final UploadCarPhotoToServerListener listener) {
        DraftRequest.getInstance().saveCarPhotoDraft(tag, params, listener);
    }

    @Override
    public void uploadImage(Map<String, String> params,String ordertId,int loanId,String cource, ArrayList<File> imageFiles, final UploadImageListener listener) {
        // Fills parallel arrays so that files[i] and names[i] describe the same photo. Each name
        // is the file name with every ".jpg" removed, so "front.jpg" is sent as "front" while
        // "front.png" keeps its full name.
        File[] files = new File[imageFiles.size()];
        String[] names = new String[imageFiles.size()];
        for (int i = 0; i < imageFiles.size(); i++) {
            files[i] = imageFiles.get(i);
            names[i] = files[i].getName().replace(".jpg", "");
        }
        // Besides the files, the form sends ordertId under "type", loanId under "subType", the
        // "draftId" entry of params (null when the map lacks it) and cource under "prodType".
        BaseModel.httpService.uploadFiles(ApiUrls.uploadDraftPic, tag, files, names, new HttpCallback<DraftImageUploadJson>() {
            @Override
            public void onCompleted() {
                listener.onCompleted();
            }

            @Override
            public void onSuccessful(DraftImageUploadJson model) {
                // Returns the original imageFiles list together with the parsed reply, so the
                // listener can match the result to the files it sent.
                listener.onSuccessful(imageFiles, model);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                listener.onFailure(errorMsg, errorCode);
            }
        }, DraftImageUploadJson.class, new KeyValuePair("type", ordertId), new KeyValuePair("subType", loanId), new KeyValuePair("draftId", params.get("draftId")), new KeyValuePair("prodType", cource));
    }
}
