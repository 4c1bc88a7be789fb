package com.garnera.ddt.dynamicmodel.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.dynamicmodel.bean.UploadPicBean;
import com.garnera.ddt.dynamicmodel.contract.UploadPicContract;
import com.garnera.ddt.dynamicmodel.helper.DynamicModelUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Passes the stored tag through to DynamicModelUtil.uploadImages. If setTag was not called first,
 * that tag is null.
 */
public class PicUploader implements UploadPicContract.UploadPicModel {
    String tag;

    @Override
    public void setTag(String tag) {
        this.tag=tag;
    }

    @Override
    public void uploadPics(String productId, String dictId, ArrayList<File> pics, RequestCallback<UploadPicBean> callback) {
        DynamicModelUtil.uploadImages(tag,productId, dictId, pics,callback);
    }
}
