/*
 * Forwards an image upload to the model with every argument unchanged and relays its outcome to
 * the view. No loading indicator is shown before the request starts.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;

import java.io.File;
import java.util.ArrayList;

public class EdraftPicUploadPresenterCompl extends EdraftPicUploadContact.IPresenter {
    @Override
    public void uploadImage(String draft_id, String identifier, String deadline, String s, String signature, String sourceFrom, ArrayList<File> fileList) {
        mModel.uploadImage(draft_id, identifier, deadline, s, signature, sourceFrom, fileList, new EdraftPicUploadContact.IModel.UploadImageListener() {
            @Override
            public void onSuccessful(DraftImageUploadJson entity) {
                mView.onUploadImageSuccess(entity);
            }

            @Override
            public void onFailure(ArrayList<File> fileList, String message, int code) {
                mView.onUploadImageFail(fileList,message,code);
            }

            // This overload does nothing. The view learns of failures only through the file-list
            // onFailure above, and onCompleted ends the refresh state.
            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

}
