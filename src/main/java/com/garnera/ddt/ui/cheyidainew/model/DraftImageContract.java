/*
 * Declares the roles for the draft-and-images step: saving a draft given as string pairs, loading
 * draft info as a ModelBean, and uploading a list of files for a user and request number. The view
 * has three error methods (showError, showSaveError, showLoadError), which lets each operation
 * report its failure apart. The upload callback adds onImagesUploaded, so the model can return the
 * uploaded files together with the parsed result.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public interface DraftImageContract {
    interface DraftImageView extends LoadingView {
        void showError(String message, int type);

        void showSaveError(String message, int type);

        void onSaveSuccess();

        void showLoadError(String  message,int type);

        void showDraftInfo(ModelBean modelBean);

        void showUploadedImages(ArrayList<File> keys, DraftImageUploadJson result);
    }

    interface DraftImageModel extends BaseModel {
        /**
         * Narrows RequestCallback to ModelBean results for loadDraftInfo and adds no methods.
         */
        interface ModelResultCallback extends RequestCallback<ModelBean> {
        }

        /**
         * Besides the generic onSuccessful, implementers get onImagesUploaded, which carries the
         * file list alongside the parsed upload result.
         */
        interface DraftImageUploadCallback extends RequestCallback<DraftImageUploadJson> {
            void onImagesUploaded(ArrayList<File> keys, DraftImageUploadJson result);

            @Override
            void onFailure(String message, int type);
        }

        void saveDraft(Map<String, String> draft,String channelId,int fileType,String reqNo,RequestCallback callback);

        void loadDraftInfo(Map<String, String> params, ModelResultCallback callback);

        void uploadImages( String userId,String reqNo,int opType,String type,ArrayList<File> needUploadFiles, DraftImageUploadCallback callback);

    }

    abstract class DraftImagePresenter extends BasePresenter<DraftImageView, DraftImageModel> {
        public abstract void saveDraft(Map<String, String> draft, String channelId,int fileType, String reqNo);
        public abstract void loadDraftInfo(Map<String, String> params);

        public abstract void uploadImages(String userId,String reqNo,int opType, String type, ArrayList<File> needUploadFiles);

    }
}
