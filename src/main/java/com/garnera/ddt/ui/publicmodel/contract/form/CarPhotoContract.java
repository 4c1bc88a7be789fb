/*
 * Contract for two vehicle photo calls: uploadImage sends a list of image files with the order
 * number, picture type, user id and signing strings and returns a DraftImageUploadJson, while
 * saveCarPhoto records an attachments JSONArray against a numeric order id and returns a
 * ModelBean.
 */
package com.garnera.ddt.ui.publicmodel.contract.form;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 车辆照片提交Contract类
 */

public interface CarPhotoContract
{
    interface CarPhotoModel extends BaseModel
    {
        void saveCarPhoto(long orderId, JSONArray attachments,RequestCallback<ModelBean> requestCallback);
        /**
         * random, timestamp and sign are supplied by the caller as ready-made strings; nothing in
         * this contract builds or checks them.
         */
        void uploadImage(String orderNo, String picType, String userId, String random, String timestamp,
                         String sign, ArrayList<File> files, CarPhotoUploadCallback callback);

        /**
         * This callback declares its own success and failure methods, and the failure method
         * carries the list of files back, so the files that failed stay attached to the error; the
         * view mirrors this with onUploadFailed.
         */
        interface CarPhotoUploadCallback extends RequestCallback<DraftImageUploadJson>
        {
            void onSuccessful(DraftImageUploadJson result);
            void onFailure(ArrayList<File> files,String error, int errorCode);
        }
    }

    interface CarPhotoView extends LoadingView
    {
        void onPhotoSaved(ModelBean modelBean);
        void onImageUploaded(DraftImageUploadJson jsonResult);
        void showError(String error, int errorCode);
        void onUploadFailed(ArrayList<File> files, String error, int errorCode);
    }

    abstract class CarPhotoPresenter extends BasePresenter<CarPhotoView,
            CarPhotoModel>
    {
        public abstract void saveCarPhoto(long resId, JSONArray jsonArray);
        public abstract void uploadImage(String orderNo, String picType, String userId, String random, String timestamp,
                                         String sign, ArrayList<File> files);
    }
}
