/*
 * Declares the contract for uploading several image files with their step and customer
 * identifiers, then saving the media record for a taurusCode and stepCode. A failed upload reports
 * the files it concerned, so the view receives them along with the message and code. The presenter
 * is typed to the concrete MultiImageUploadManager rather than IModel.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.MultiImageUploadJson;
import com.garnera.ddt.ui.cheyidai.draft.model.MultiImageUploadManager;

import java.io.File;
import java.util.ArrayList;

public interface MultiImageUploadContact {

    interface IView extends LoadingView {

        //请求条目结果
        void onUploadImageSuccess(MultiImageUploadJson bean);

        //请求条目错误
        void onUploadImageFail(ArrayList<File> files, String message, int code);

        void onSaveMediaSuccess(ModelBean bean);

        void onSaveMediaFail(String message,int code);
    }

    interface IModel extends BaseModel {

        //上传文件至服务器
        void uploadImage(String type, String orgId, String node, String taurusCode, String customerNo, String stepCode, String fileNames, ArrayList<File> files, UploadImageListener listener);

        void saveMediaData(String taurusCode, String stepCode, RequestCallback<ModelBean> listener);

        /**
         * Adds a failure overload that carries the files, next to the inherited message-and-code
         * one. The presenter forwards only this overload to the view.
         */
        public interface UploadImageListener extends RequestCallback<MultiImageUploadJson> {
            void onSuccessful(MultiImageUploadJson b);

            void onFailure(ArrayList<File> files, String message, int code);
        }
    }


    abstract class IPresenter extends BasePresenter<IView, MultiImageUploadManager> {
        //“上传文件”
        public abstract void uploadImage(String type, String orgId, String node, String taurusCode, String customerNo, String stepCode, String fileNames, ArrayList<File> files);

        public abstract void saveMediaData(String taurusCode, String stepCode);
    }
}
