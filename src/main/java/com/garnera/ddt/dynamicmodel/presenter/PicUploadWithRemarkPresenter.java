/*
 * Uploads photos for the remark page through the model and shows the result. fetchModel is a no-op
 * here, so only uploadPics reaches the network.
 */
package com.garnera.ddt.dynamicmodel.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.dynamicmodel.bean.UploadPicBean;
import com.garnera.ddt.dynamicmodel.contract.ModelUploadContract;

import java.io.File;
import java.util.ArrayList;

/**
 * 照片上传的Presenter
 */

public class PicUploadWithRemarkPresenter extends ModelUploadContract.ModelUploadPresenter {
    /**
     * Returns at once with no request and no view callback.
     */
    @Override
    public void fetchModel(String subTypeCode, String selectCode) {
    }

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
                // Failures show only their message as a toast, and the view is not given the
                // status.
                mView.showToast(msg);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
