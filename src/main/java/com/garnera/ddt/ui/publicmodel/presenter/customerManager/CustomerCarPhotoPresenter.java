/*
 * Uploads car photo files and saves the photo list for a business flow, passing each model outcome
 * to the view. Upload failures carry the image list back with the error; the plain failure method
 * of the upload callback is empty. The save shows a loading indicator first. Both requests stop
 * refreshing on completion.
 */
package com.garnera.ddt.ui.publicmodel.presenter.customerManager;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.publicmodel.contract.form.CarPhotoContract;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

public class CustomerCarPhotoPresenter extends CarPhotoContract.CarPhotoPresenter {


    @Override
    public void uploadImage(String tag, String folderSource, String folderDestination,
                            String columnName, String cusType, String filePrefix, ArrayList<File> imageList) {
        // All seven arguments, including the file list, go to the model unchanged. No loading
        // indicator is shown before uploads, unlike saveCarPhoto.
        mModel.uploadImage(tag, folderSource, folderDestination, columnName, cusType, filePrefix, imageList,
                new CarPhotoContract.CarPhotoModel.CarPhotoUploadCallback() {
                    @Override
                    public void onSuccessful(DraftImageUploadJson data) {
                        mView.onImageUploaded(data);
                    }

                    // This overload gives the view the files that failed together with the message
                    // and code.
                    @Override
                    public void onFailure(ArrayList<File> imageList, String msg, int code) {
                        mView.onUploadFailed(imageList, msg, code);
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }

                    @Override
                    public void onCompleted() {
                        mView.stopRefreshing();
                    }
                });
    }

    @Override
    public void saveCarPhoto(long businessFlowId, JSONArray jsonArray) {
        // Loading is shown before the request and cleared by stopRefreshing in onCompleted.
        mView.showLoading();
        mModel.saveCarPhoto(businessFlowId, jsonArray, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                mView.onPhotoSaved(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
