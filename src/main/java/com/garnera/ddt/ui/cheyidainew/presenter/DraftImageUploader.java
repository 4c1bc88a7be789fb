/*
 * Links the car-photo step to the network. saveDraft and loadDraftInfo pass maps of form values to
 * the draft request singleton. uploadImages sends a batch of image files through one uploadFiles
 * call on the shared httpService. Each request carries the tag set by setTag, and results come
 * back through the model's own callback types rather than RequestCallback.
 */
package com.garnera.ddt.ui.cheyidainew.presenter;

import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.cheyidainew.draft.DraftRequestUtil;
import com.garnera.ddt.ui.cheyidainew.model.DraftImageContract;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class DraftImageUploader implements DraftImageContract.DraftImageModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void saveDraft(Map<String, String> bean, String draftId, int use, String draftCreditNewSubCarPhotos, final RequestCallback callback) {
        DraftRequestUtil.getInstance().fetchCarPhotoDraft(tag, bean, draftId, use, draftCreditNewSubCarPhotos, callback);
    }

    @Override
    public void loadDraftInfo(Map<String, String> cardNo, final DraftImageContract.DraftImageModel.ModelResultCallback callback) {
        DraftRequestUtil.getInstance().submitCarPhotoDraft(tag, cardNo, callback);
    }

    @Override
    public void uploadImages(String draftId, String type, int subType, String prodType, final ArrayList<File> fileList, final DraftImageContract.DraftImageModel.DraftImageUploadCallback callback) {
        // files and ids are parallel arrays of the list's size, so entry i of ids names entry i of
        // files.
        File[] files = new File[fileList.size()];
        String[] ids = new String[fileList.size()];

        // each image is identified by its file name without the ".jpg" extension
        for (int i = 0; i < fileList.size(); i++) {
            files[i] = fileList.get(i);
            String fileName = files[i].getName();
            // replace removes every ".jpg" occurrence, not just a suffix: "a.jpg" gives "a" and
            // "a.jpg.jpg" also gives "a", while a ".png" or ".JPG" name keeps its extension.
            ids[i] = fileName.replace(".jpg", "");
        }
        httpService.uploadFiles(ApiUrls.uploadDraftPic, tag, files, ids, new HttpCallback<DraftImageUploadJson>() {
            @Override
            public void onFailure(String failureMsg, int failureCode) {
                callback.onFailure(failureMsg, failureCode);
            }

            @Override
            public void onSuccessful(DraftImageUploadJson resultBean) {
                handleUploadJson(resultBean);
            }

            public void handleUploadJson(DraftImageUploadJson responseBean) {
                // Success hands back the original fileList together with the parsed reply, so the
                // caller can match results to the files it sent. No status check is made before
                // this call.
                callback.onImagesUploaded(fileList, responseBean);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }
        }, DraftImageUploadJson.class, new KeyValuePair("type", type), new KeyValuePair("subType", subType), new KeyValuePair("draftId", draftId), new KeyValuePair("prodType", prodType));
    }
}
