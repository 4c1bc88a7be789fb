/*
 * Groups the model, view and presenter interfaces for uploading picture files under a flow id and
 * a session id. The presenter's uploadPics mirrors the model's without the callback. The model
 * reports an UploadPicBean, which the view's showUploadResult accepts.
 */
package com.garnera.ddt.dynamicmodel.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.dynamicmodel.bean.UploadPicBean;

import java.io.File;
import java.util.ArrayList;

public interface UploadPicContract {

    interface UploadPicModel extends BaseModel {
        void uploadPics(String flowId, String sessionId, ArrayList<File> files, RequestCallback<UploadPicBean> callback);
    }

    interface UploadPicView extends LoadingView {
        void showUploadResult(UploadPicBean result);
    }

    abstract class UploadPicPresenter extends BasePresenter<UploadPicView, UploadPicModel> {
        public abstract void uploadPics(String flowId, String sessionId, ArrayList<File> files);
    }
}
