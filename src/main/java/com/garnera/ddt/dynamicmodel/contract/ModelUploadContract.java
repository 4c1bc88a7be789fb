/*
 * Groups the model, view and presenter interfaces for fetching a model and uploading picture files
 * for a flow. Each model method takes a flow id, a URL and a callback typed to ModelBean or
 * UploadPicBean. The view has only a method for the upload result.
 */
package com.garnera.ddt.dynamicmodel.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.dynamicmodel.bean.UploadPicBean;

import java.io.File;
import java.util.ArrayList;

public interface ModelUploadContract {

    interface ModelUploadModel extends BaseModel {
        void fetchModel(String flowId, String url, RequestCallback<ModelBean> callback);
        void uploadPics(String flowId, String url, ArrayList<File> files, RequestCallback<UploadPicBean> callback);
    }

    interface ModelUploadView extends LoadingView {
        void showUploadResult(UploadPicBean result);
    }

    abstract class ModelUploadPresenter extends BasePresenter<ModelUploadView, ModelUploadModel> {
        public abstract void fetchModel(String flowId, String url);
        /**
         * Takes a sessionId in the position where the model's uploadPics takes a url; nothing in
         * the contract converts one into the other.
         */
        public abstract void uploadPics(String flowId, String sessionId, ArrayList<File> files);
    }
}
