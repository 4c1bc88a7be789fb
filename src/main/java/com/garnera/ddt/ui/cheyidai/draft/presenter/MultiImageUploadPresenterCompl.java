/*
 * Implements the multi image presenter. uploadImage passes all identifiers and files to the model
 * and sends either the parsed result or the failed files back to the view. saveMediaData shows
 * loading first and forwards the saved ModelBean or the error. Both stop the view's refresh
 * indicator on completion. uploadImage does not call showLoading.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.MultiImageUploadJson;

import java.io.File;
import java.util.ArrayList;

public class MultiImageUploadPresenterCompl extends MultiImageUploadContact.IPresenter {

    @Override
    public void uploadImage(String type, String orgId, String node, String taurusCode, String customerNo, String stepCode, String fileNames, ArrayList<File> files) {
        mModel.uploadImage(type, orgId, node, taurusCode, customerNo, stepCode, fileNames, files, new MultiImageUploadContact.IModel.UploadImageListener() {
            @Override
            public void onSuccessful(MultiImageUploadJson bean) {
                mView.onUploadImageSuccess(bean);
            }

            @Override
            public void onFailure(ArrayList<File> files, String message, int code) {
                // Uses the callback's files, which shadow the method's files parameter; these are
                // the files the model reports as failed.
                mView.onUploadImageFail(files,message, code);
            }

            @Override
            public void onFailure(String message, int code) {

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void saveMediaData(String taurusCode, String stepCode) {
        mView.showLoading();
        mModel.saveMediaData(taurusCode, stepCode, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean bean) {
                mView.onSaveMediaSuccess(bean);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onSaveMediaFail(message,code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
