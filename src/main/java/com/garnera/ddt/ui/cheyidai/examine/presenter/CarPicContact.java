/*
 * Declares the model, view and presenter roles for uploading car images, a video and the car-photo
 * submission. A presenter takes a request, calls the model with a listener, and maps each listener
 * event onto one of the view methods declared here.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.lzy.okgo.callback.FileCallback;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.cheyidai.draft.presenter.CarPhotoContact;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public interface CarPicContact {
    interface IModel extends BaseModel {
        /**
         * Reuses the draft package's listener type, so this model shares its success payload, a
         * ModelBean, with that contract.
         */
        void uploadCarPhotoToServer( Map<String, String> headers,CarPhotoContact.IModel.UploadCarPhotoToServerListener listener);

        void uploadImage( Map<String, String> headers, String Photo_category_name, int imageType, String voucher_id , ArrayList<File> files, UploadImageListener listener);
        /**
         * Takes OkGo's FileCallback directly rather than a RequestCallback, so the model can pass
         * raw upload progress through.
         */
        void uploadVideoDatum(String path,FileCallback fileCallback);

        /**
         * Adds a success overload that hands back the uploaded file list alongside the reply. An
         * implementer must supply both this and the inherited one-argument form.
         */
        interface UploadImageListener extends RequestCallback<DraftImageUploadJson> {
            void onSuccessful(ArrayList<File> files, DraftImageUploadJson o);
            @Override
            void onFailure(String message, int code);
        }
    }

    interface IView extends LoadingView {

        void onUploadCarPhotoToServerSuccess( ModelBean bean);

        void onUploadCarPhotoToServerFail( String detail, int httpCode);

        void onUploadImageSuccess(ArrayList<File> files, DraftImageUploadJson o);

        void onUploadImageFail(String message, int code);

        void uploadVideoDatum_before();

        void uploadVideoDatum_upProgress(float progress);

        void uploadVideoDatum_onSuccess(String absolutePath);

        void uploadVideoDatum_onError();

        /**
         * These five callbacks mirror the FileCallback stages in order: before, progress, success
         * or error, and after.
         */
        void uploadVideoDatum_onAfter()     ;
    }

    /**
     * The generic arguments fix the types of the inherited mView and mModel to this contract's
     * view and model.
     */
    abstract class IPresenter extends BasePresenter<CarPicContact.IView, CarPicContact.IModel> {
        public abstract void uploadCarPhotoToServer(Map<String, String> headers);
        public abstract void uploadImage( Map<String, String> headers, String Photo_category_name, int imageType, String voucher_id , ArrayList<File> files);
        public abstract void uploadVideoDatum(String path);
    }
}
