/*
 * Declares the roles for uploading a batch of draft images. The presenter takes the draft id,
 * several string parameters and the file list, and the model performs the upload. The view is told
 * of success with the parsed DraftImageUploadJson, or of failure with the files the upload
 * contained.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.echedai.draft.mode.EdraftPicUploadManager;

import java.io.File;
import java.util.ArrayList;

/**
 * 上传图片的Contact类，管理MVP模式下所有的交互
 */
public interface EdraftPicUploadContact {

    interface IView extends LoadingView{
        void onUploadImageSuccess(DraftImageUploadJson bean);
        void onUploadImageFail(ArrayList<File> fileList, String message, int code);

    }
    abstract class IPresenter extends BasePresenter<IView,EdraftPicUploadManager> {
        public abstract void uploadImage(String draft_id, String identifier, String deadline, String s, String signature, String sourceFrom, ArrayList<File> fileList);
    }

    interface IModel extends BaseModel {
        void uploadImage(String draft_id, String identifier, String deadline, String s, String signature, String sourceFrom, ArrayList<File> fileList, UploadImageListener listener);

        /**
         * Adds to RequestCallback a failure overload that carries the file list, so the view
         * receives which files the failed upload contained.
         */
        interface UploadImageListener extends RequestCallback<DraftImageUploadJson>{
            void onSuccessful(DraftImageUploadJson entity);
            void onFailure(ArrayList<File> fileList, String message, int code);
        }
    }

}
