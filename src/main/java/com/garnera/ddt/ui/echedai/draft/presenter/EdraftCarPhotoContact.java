/*
 * Declares the view, model and presenter contracts for uploading vehicle photos of a draft. The
 * presenter passes the draft and vehicle identifiers plus the image files to the model. The model
 * reports the server reply as a DraftImageUploadJson through its own listener type. The view
 * learns the outcome through a success or failure method.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.cheyidai.bean.DraftImageUploadJson;

import java.io.File;
import java.util.ArrayList;

/**
 * 描述：e车贷草稿箱提交保存照片MVP接口
 */

public interface EdraftCarPhotoContact {

    interface IView extends LoadingView {
        void onUploadCarPhotoSuccess(DraftImageUploadJson response);

        void onUploadCarPhotoFail(String message, int code);
    }

    interface IModel extends BaseModel {
        /**
         * The tag goes first, ahead of the draft id, photo type, amount id, VIN, plate number and
         * the files being uploaded.
         */
        void uploadCarPhoto(String tag, String draft_id, String pic_type, String
                car_amount_id, String vin, String num_plate, ArrayList<File> files, IModel
                .UploadCarPhotoToServerListener
                listener);

        /**
         * Narrows RequestCallback to the upload reply type and adds no methods.
         */
        interface UploadCarPhotoToServerListener extends RequestCallback<DraftImageUploadJson> {
        }
    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {
        public abstract void uploadCarPhoto(String tag, String draft_id, String picType, String
                carAmountId, String vin, String numPlateNumber, ArrayList<File> files);
    }

}
