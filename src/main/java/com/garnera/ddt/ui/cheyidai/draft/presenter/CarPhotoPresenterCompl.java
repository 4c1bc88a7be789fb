/*
 * Implements the car photo presenter by passing each call's arguments to the inherited model with
 * an anonymous callback. That callback maps the model's outcome onto the matching view method.
 * Every callback ends the view's refresh state in onCompleted. No method here calls showLoading
 * before starting its request, so any loading indicator has to be raised by the caller.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class CarPhotoPresenterCompl extends CarPhotoContact.IPresenter {

    @Override
    public void queryCarInfo(Map<String, String> map, String userName, int userId, String companyName) {
        // The callback is typed to BaseBean, but the bean is dropped and the view only learns that
        // the query succeeded.
        mModel.queryCarInfo(map, userName, userId, companyName, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onQueryCarInfoSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                mView.onQueryCarInfoFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                // Refresh ends in onCompleted rather than in the success or failure branch, so
                // both paths share one place that closes the loading state.
                mView.stopRefreshing();
            }
        });
    }


    @Override
    public void uploadCarPhotoToServer(Map<String, String> map) {
        mModel.uploadCarPhotoToServer(map, new CarPhotoContact.IModel.UploadCarPhotoToServerListener() {
            @Override
            public void onSuccessful(ModelBean bean) {
                mView.onUploadCarPhotoToServerSuccess(bean);
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                mView.onUploadCarPhotoToServerFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadImage(Map<String, String> param, String client, int userId, String account, ArrayList<File> files) {
        mModel.uploadImage(param, client, userId, account, files, new CarPhotoContact.IModel.UploadImageListener() {
            @Override
            public void onSuccessful(ArrayList<File> imgs, DraftImageUploadJson result) {
                // Both the file list and the parsed response are handed to the view exactly as the
                // model supplied them.
                mView.onUploadImageSuccess(imgs, result);
            }

            // Single-argument overload required by RequestCallback. It is empty, so a result
            // delivered only through it never reaches the view.
            @Override
            public void onSuccessful(DraftImageUploadJson result) {

            }

            @Override
            public void onFailure(String errorMsg, int code) {
                mView.onUploadImageFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
