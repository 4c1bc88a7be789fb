/*
 * Connects the draft view to its model without showing a loading state first. Each method calls
 * the model and routes its callback to a view method, with stopRefreshing on completion. Failures
 * go to a different view method per operation: saveDraft uses showError, loadDraftInfo uses
 * showLoadError and uploadImages uses showSaveError.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class DraftImagePresenterImpl extends DraftImageContract.DraftImagePresenter {

    @Override
    public void saveDraft(Map<String, String> draft, String channelId, int fileType, String reqNo) {
        // Arguments are forwarded in the same order, and the draft map is passed as given.
        mModel.saveDraft(draft,channelId,fileType,reqNo, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onSaveSuccess();
            }

            @Override
            public void onFailure(String message, int type) {
                mView.showError(message,type);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void loadDraftInfo(Map<String, String> params) {
        // A successful load goes through onModelLoaded to showDraftInfo, with the ModelBean handed
        // on unchanged.
        mModel.loadDraftInfo(params,new DraftImageContract.DraftImageModel.ModelResultCallback() {

            @Override
            public void onSuccessful(ModelBean bean) {
                onModelLoaded(bean);
            }

            public void onModelLoaded(ModelBean modelBean) {
                mView.showDraftInfo(modelBean);

            }


            @Override
            public void onFailure(String message, int type) {
                mView.showLoadError(message, type);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }

    @Override
    public void uploadImages(String userId,String reqNo,int opType, String type, ArrayList<File> needUploadFiles) {
        // Uploaded files reach the view only through onImagesUploaded, which passes both the file
        // list and the result to showUploadedImages. The generic onSuccessful goes to
        // onUploadSucceeded, whose body leaves the view untouched.
        mModel.uploadImages(userId, reqNo,opType,type, needUploadFiles, new DraftImageContract.DraftImageModel.DraftImageUploadCallback() {

            @Override
            public void onImagesUploaded(ArrayList<File> keys, DraftImageUploadJson result) {
                mView.showUploadedImages(keys, result);
            }

            @Override
            public void onSuccessful(DraftImageUploadJson bean) {
                onUploadSucceeded(bean);
            }

            public void onUploadSucceeded(DraftImageUploadJson result) {

            }

            @Override
            public void onFailure(String message, int type) {
                mView.showSaveError(message,type);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

}
