/*
 * Maps FormalOrderModelApi results onto FormalOrderView without showing a loading indicator first,
 * and ends each request with stopRefreshing. Load, upload and save failures go to showLoadError,
 * showUploadError and showError respectively, so the view can tell which step failed.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class FormalOrderPresenterImpl extends FormalOrderContract.FormalOrderPresenter {

    @Override
    public void loadForm(Map<String, String> pathMap) {
        mModel.loadForm(pathMap, new FormalOrderContract.FormalOrderModelApi.FormalModelCallback() {
            @Override
            public void onSuccessful(ModelBean model) {
                mView.showModel(model);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showLoadError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadImages(String uploadUrl, String orderNo, int imgPosition, String type, ArrayList<File> items) {
        mModel.uploadImages(uploadUrl, orderNo, imgPosition, type, items, new FormalOrderContract.FormalOrderModelApi.DraftImageCallback() {

            // The view learns of a finished upload only through onImagesUploaded below, which also
            // carries the file list.
            @Override
            public void onSuccessful(DraftImageUploadJson result) {
            }

            @Override
            public void onImagesUploaded(ArrayList<File> items, DraftImageUploadJson result) {
                // The files and the result are passed on together, exactly as the model supplied
                // them.
                mView.showUploadedImages(items, result);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showUploadError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void saveForm(Map<String, String> params, String viewInfo, int infoState, String type) {
        // Save failures use the generic showError, unlike load and upload failures.
        mModel.saveForm(params, viewInfo, infoState, type, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean model) {
                mView.showSaveSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
