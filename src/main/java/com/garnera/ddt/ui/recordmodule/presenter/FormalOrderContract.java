/*
 * Declares the formal-order form contract: loading a form model from a path map, uploading image
 * files and saving form parameters. The view has separate error methods for load, upload and save
 * failures. The image-upload callback gets an extra method that delivers the uploaded files
 * together with the server's parsed reply.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public interface FormalOrderContract {
    interface FormalOrderView extends LoadingView {
        void showModel(ModelBean data);
        void showError(String message, int code);
        void showUploadedImages(ArrayList<File> items, DraftImageUploadJson result);
        void showSaveSuccess();
        void showLoadError(String message, int code);
        void showUploadError(String message, int code);
    }

    interface FormalOrderModelApi extends BaseModel {
        /**
         * Empty subinterface that fixes the result type to ModelBean for loadForm.
         */
        interface FormalModelCallback extends RequestCallback<ModelBean> {

        }

        interface DraftImageCallback extends RequestCallback<DraftImageUploadJson> {
            /**
             * Lets the model report the file list together with the upload result, which plain
             * onSuccessful cannot carry.
             */
            void onImagesUploaded(ArrayList<File> items, DraftImageUploadJson result);

            @Override
            void onFailure(String message, int code);
        }

        void loadForm(Map<String, String> pathMap, FormalModelCallback callback);
        void uploadImages(String uploadUrl, String orderNo, int imgPosition, String type, ArrayList<File> items,
                                 DraftImageCallback callback);
        /**
         * params is a string map forwarded together with viewInfo, infoState and type.
         */
        void saveForm(Map<String,String> params, String viewInfo, int infoState, String type, RequestCallback callback);
    }

    abstract class FormalOrderPresenter extends BasePresenter<FormalOrderView, FormalOrderModelApi> {
        public abstract void loadForm(Map<String, String> pathMap);

        public abstract void uploadImages(String uploadUrl, String orderNo, int imgPosition, String type, ArrayList<File> items);

        public abstract void saveForm(Map<String,String> params, String viewInfo, int infoState, String type);
    }
}
