/*
 * Uploads a batch of photos through the model, showing a loading message first and handing a
 * successful result to the view. The refresh indicator stops on completion.
 */
package com.garnera.ddt.dynamicmodel.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.dynamicmodel.bean.UploadPicBean;
import com.garnera.ddt.dynamicmodel.contract.UploadPicContract;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片上传的Presenter
 */

public class PicUploadPresenter extends UploadPicContract.UploadPicPresenter {

    @Override
    public void uploadPics(String subTypeCode, String selectCode, ArrayList<File> files) {
        mView.showLoadingMessage("图片上传中");
        mModel.uploadPics(subTypeCode, selectCode, files, new RequestCallback<UploadPicBean>() {
            @Override
            public void onSuccessful(UploadPicBean response) {
                mView.showUploadResult(response);
            }

            @Override
            public void onFailure(String msg, int status) {
                // A failure only shows its message as a toast; the status code is not passed on.
                mView.showToast(msg);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
