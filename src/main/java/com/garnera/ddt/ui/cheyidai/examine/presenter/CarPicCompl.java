/*
 * Presenter for car pictures that hands three upload requests to the model and relays each outcome
 * to the view: a batch of image files, a video file and the car-photo submission. The image and
 * car-photo calls use the app's request callbacks, whose onCompleted stops the view's refresh
 * state. The video call uses an OkGo FileCallback and forwards each of its stages to a matching
 * view method. Only the car-photo submission shows loading before it starts. mModel and mView come
 * from BasePresenter and must be set before any method is called.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import android.support.annotation.Nullable;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.BaseRequest;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.cheyidai.draft.presenter.CarPhotoContact;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CarPicCompl extends CarPicContact.IPresenter{

    @Override
    public void uploadImage(Map<String, String> headers,String Photo_category_name, int imageType, String voucher_id , ArrayList<File> files) {
        // The view hears about success only through the two-argument overload, which returns the
        // uploaded file list together with the parsed reply. The one-argument form from
        // RequestCallback does nothing here.
        mModel.uploadImage( headers, Photo_category_name, imageType,  voucher_id, files, new CarPicContact.IModel.UploadImageListener() {
            @Override
            public void onSuccessful(DraftImageUploadJson o) {

            }

            @Override
            public void onSuccessful(ArrayList<File> files, DraftImageUploadJson o) {
                mView.onUploadImageSuccess( files, o);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onUploadImageFail( message, code);
            }

            @Override
            public void onCompleted() {
                // Refresh state is cleared in onCompleted rather than in the success or failure
                // branches, so both paths share one place for it.
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadVideoDatum(String path) {
        // OkGo calls onBefore before the request, upProgress while bytes go out, then onSuccess or
        // onError, and onAfter last in either case.
        mModel.uploadVideoDatum(path, new FileCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                mView.uploadVideoDatum_before();
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                mView.uploadVideoDatum_upProgress(progress);
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                // The view receives only the file's absolute path, not the File object.
                mView.uploadVideoDatum_onSuccess(file.getAbsolutePath());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mView.uploadVideoDatum_onError();
            }

            @Override
            public void onAfter(@Nullable File file, @Nullable Exception e) {
                // onAfter runs after both success and error, so the view's end-of-upload cleanup
                // belongs here.
                mView.uploadVideoDatum_onAfter();
            }
        });
    }

    @Override
    public void uploadCarPhotoToServer(Map<String, String> headers) {
        // Unlike the image and video uploads, this call shows loading before the request is sent.
        mView.showLoading();
        // The listener type is borrowed from CarPhotoContact in the draft package, and its success
        // result is a ModelBean.
        mModel.uploadCarPhotoToServer(headers, new CarPhotoContact.IModel.UploadCarPhotoToServerListener() {
            @Override
            public void onSuccessful(ModelBean bean) {
                mView.onUploadCarPhotoToServerSuccess( bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onUploadCarPhotoToServerFail( message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
