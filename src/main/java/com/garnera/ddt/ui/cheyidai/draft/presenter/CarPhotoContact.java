/*
 * Sets out the car photo contract. The view receives a success or failure callback for each of
 * three requests: querying car info, sending a photo form map to the server, and uploading image
 * files. The model performs those requests and reports back through listener objects. The
 * presenter methods take the same arguments as the model methods except the listener, which the
 * presenter supplies itself. IPresenter fixes the model type to CarPhotoManager rather than to
 * IModel.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;
import com.garnera.ddt.ui.cheyidai.draft.model.CarPhotoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public interface CarPhotoContact {

    interface IView extends LoadingView {

        void onQueryCarInfoSuccess();

        void onQueryCarInfoFail(String errorMsg, int code);

        void onUploadCarPhotoToServerSuccess(ModelBean bean);

        void onUploadCarPhotoToServerFail(String errorMsg, int code);

        /**
         * Receives the file list that the model passes back together with the parsed upload
         * response, not just the response.
         */
        void onUploadImageSuccess(ArrayList<File> imgs, DraftImageUploadJson bean);

        void onUploadImageFail(String errorMsg, int code);
    }

    /**
     * 业务逻辑层
     */
    interface IModel extends BaseModel {

        void uploadCarPhotoToServer(Map<String, String> map, UploadCarPhotoToServerListener listener);

        interface UploadCarPhotoToServerListener extends RequestCallback<ModelBean> {
        }

        void uploadImage(Map<String, String> param, String client, int userId, String account,
                         ArrayList<File> files, final UploadImageListener listener);

        interface UploadImageListener extends RequestCallback<DraftImageUploadJson> {
            /**
             * Two-argument success overload added to the inherited callback. The presenter
             * forwards only this overload to the view, so only results reported through it reach
             * the screen.
             */
            void onSuccessful(ArrayList<File> imgs, DraftImageUploadJson result);

            @Override
            void onFailure(String errorMsg, int code);
        }

        /**
         * Unlike the two upload methods, this takes a raw RequestCallback, so the result type is
         * not fixed by the contract.
         */
        void queryCarInfo(Map<String, String> map, String userName, int userId, String companyName, RequestCallback listener);
    }

    /**
     * 页面交互逻辑
     */
    abstract class IPresenter extends BasePresenter<CarPhotoContact.IView, CarPhotoManager> {

        public abstract void uploadCarPhotoToServer(Map<String, String> map);

        public abstract void uploadImage(Map<String, String> param, String client, int userId, String account,
                                         ArrayList<File> files);

        public abstract void queryCarInfo(Map<String, String> map, String userName, int userId, String companyName);
    }
}
