/*
 * Presenter that uploads draft vehicle photos by passing every argument straight to the model and
 * relaying the outcome to the view.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;

import java.io.File;
import java.util.ArrayList;

/**
 * 描述：e车贷草稿箱提交保存照片MVP接口P层实现类
 */

public class EdraftCarPhotoPresenterImpl extends EdraftCarPhotoContact.IPresenter {

    @Override
    public void uploadCarPhoto(String tag, String draft_id, String picType, String carAmountId,
                               String vin, String numPlateNumber, ArrayList<File> files) {
        // Shown before the request starts; it is cleared only in onCompleted, which runs after
        // either outcome.
        mView.showLoading();
        mModel.uploadCarPhoto(tag, draft_id, picType, carAmountId, vin, numPlateNumber, files,
                new EdraftCarPhotoContact.IModel.UploadCarPhotoToServerListener() {
                    @Override
                    public void onSuccessful(DraftImageUploadJson response) {
                        mView.onUploadCarPhotoSuccess(response);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mView.onUploadCarPhotoFail(message, code);
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is ended through stopRefreshing; success and failure only
                        // deliver their result.
                        mView.stopRefreshing();
                    }
                });
    }

}
