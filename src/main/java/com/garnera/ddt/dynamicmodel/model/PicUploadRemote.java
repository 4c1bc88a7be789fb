/*
 * Uploads a batch of picture files to ApiUrls.productUploadPic through httpService.uploadFiles.
 * The parsed UploadPicBean, or the failure message and code, goes to the caller's callback, and
 * onCompleted is forwarded too. Each file is sent with a name taken from its file name. Fixed form
 * values for app version and platform go alongside, with the product id, the dict id and the
 * session token from AppUtils.
 */
package com.garnera.ddt.dynamicmodel.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.network.HttpCallback;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.dynamicmodel.bean.UploadPicBean;
import com.garnera.ddt.dynamicmodel.contract.ModelUploadContract;
import com.garnera.ddt.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class PicUploadRemote implements ModelUploadContract.ModelUploadModel {
    String tag;
    @Override
    public void setTag(String tag) {
        this.tag=tag;
    }

    @Override
    public void fetchModel(String productId, String orderId, RequestCallback<ModelBean> callback) {

    }

    @Override
    public void uploadPics(String productId, String dictId, ArrayList<File> pics, final RequestCallback<UploadPicBean> callback) {
        File[] files= new File[pics.size()];
        String[] imgNames= new String[pics.size()];
        for (int i=0;i<pics.size();i++){
            files[i]= pics.get(i);
            imgNames[i]= files[i].getName().replace(".jpg","");
        }

        httpService.uploadFiles(ApiUrls.productUploadPic, tag, files, imgNames,
                new HttpCallback<UploadPicBean>() {
                    @Override
                    public void onSuccessful(UploadPicBean uploadPicBean) {
                        handleUpload(uploadPicBean);
                    }

                    @Override
                    public void onCompleted() {
                        callback.onCompleted();
                    }

                    public void handleUpload(UploadPicBean uploadPicBean){
                        callback.onSuccessful(uploadPicBean);
                    }

                    @Override
                    public void onFailure(String msg, int error) {
                        callback.onFailure(msg,error);
                    }
                },
                UploadPicBean.class,
                new KeyValuePair("appVersion", "RELEASE"),
                new KeyValuePair("dictId",dictId),
                new KeyValuePair("productId",productId),
                new KeyValuePair("platform","android"),
                new KeyValuePair("sessionToken", AppUtils.getInstance().getToken())
                );
    }
}
