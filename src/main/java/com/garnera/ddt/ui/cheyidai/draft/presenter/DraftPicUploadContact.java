/*
 * Declares the draft picture upload contract. The presenter passes the upload arguments and the
 * file list to DraftPicUploadManager, which reports back through UploadImageListener. The view
 * gets the parsed upload response on success, or the file list with the error on failure.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.cheyidai.draft.model.DraftPicUploadManager;

import java.io.File;
import java.util.ArrayList;

public interface DraftPicUploadContact {

    /*Model是任务执行者,View是任务指挥者,ModelImpl由于要执行任务，所以实现IModel,
      ,PresenterImpl要指挥它去执行,PresenterImpl要执行View的一些方法，所以它要调用IView接口*/

    /**
     * 业务逻辑层
     */
    interface IModel extends BaseModel {
        interface UploadImageListener extends RequestCallback<DraftImageUploadJson> {
            void onSuccessful(DraftImageUploadJson uploadJson);

            /**
             * Failure overload that carries the file list, so the files of a failed upload can be
             * passed on to the view's onUploadImageFail.
             */
            void onFailure(ArrayList<File> imgs, String msg, int code);
        }
        
        /**
         * The getType, account, key and parentId values go into the request along with the files.
         * The presenter method takes the same arguments without the listener.
         */
        void uploadImage(int getType, String account, String key, String parentId, ArrayList<File> files, UploadImageListener listener);

    }

    /**
     * 页面交互逻辑
     */
    abstract class IPresenter extends BasePresenter<IView, DraftPicUploadManager> {

        public abstract void uploadImage(int getType, String account, String key, String parentId, ArrayList<File> files);
    }


    interface IView extends LoadingView {
        
        void onUploadImageSuccess(DraftImageUploadJson uploadJson);
        
        void onUploadImageFail(ArrayList<File> imgs, String errorMsg, int code);
    }

}
