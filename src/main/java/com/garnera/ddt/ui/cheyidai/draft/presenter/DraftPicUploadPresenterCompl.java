/*
 * Forwards an image upload to the model and relays each outcome to the view. A parsed upload
 * result goes to the view's success handler, a failure that carries files hands those files back
 * to the view with the message and code, and completion stops the view's refresh indicator. mModel
 * and mView are inherited fields, so both must be set before uploadImage is called.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.cheyidai.draft.model.DraftPicUploadManager;

import java.io.File;
import java.util.ArrayList;

public class DraftPicUploadPresenterCompl extends DraftPicUploadContact.IPresenter {
    @Override
    public void uploadImage(int type, String id, String code, String fileNames, ArrayList<File> files) {
        mModel.uploadImage(type, id, code, fileNames, files, new DraftPicUploadContact.IModel.UploadImageListener() {
            @Override
            public void onSuccessful(DraftImageUploadJson bean) {
                mView.onUploadImageSuccess(bean);


            }

            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onFailure(ArrayList<File> files, String message, int code) {
                mView.onUploadImageFail(files, message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
