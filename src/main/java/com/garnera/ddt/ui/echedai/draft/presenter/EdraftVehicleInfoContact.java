/*
 * Declares the view, presenter and model roles of a draft's vehicle-information screen: loading a
 * BaseVehicleBean from the database or the server, uploading edits and recognising a card image.
 * The view gets recognition results keyed by the image path and type it asked about, and upload
 * success carries no data.
 */
package com.garnera.ddt.ui.echedai.draft.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.callback2.CardRecognitionView;
import com.garnera.ddt.ui.echedai.bean.VehicleBean;

/**
 * 车辆信息的Contact类，管理MVP模式下所有的交互
 */

public interface EdraftVehicleInfoContact {

    interface IView extends LoadingView {
        void initVehicleView(BaseVehicleBean entity);

        void onUploadEvechicleInfoToServerSuccess();

        void onRequestFailed(String message);
        void recognizedCardSuccess(String imagePath, String imageType, CardRecognitionBean cardRecognitionBean);
        void recognizedCardFail(String imagePath, String imageType, int stateCode);
    }

    abstract class IPresenter extends BasePresenter<IView, IModel> {

        public abstract void initVehicleInfo(String draftId);

        public abstract void initVehicleInfoFromServer(String draftId);

        public abstract BaseVehicleBean getCacheVehicleBean();

        public abstract void uploadVechicleInfo(BaseVehicleBean.PathMapEntity param);
        public abstract void recognizeCard(String imagePath, String imageType);
    }

    interface IModel extends BaseModel {

        /**
         * A null result sends the presenter to queryDataFromServer instead.
         */
        BaseVehicleBean queryDataFromDatabase(String draftId);

        void uploadVechicleInfo(RequestCallback callBack, BaseVehicleBean.PathMapEntity param);

        void queryDataFromServer(String draftId, RequestCallback<VehicleBean> callBack);

        BaseVehicleBean getCacheVehicleBean();

        /**
         * Reports through CardRecognitionView, whose path-and-type callbacks are the ones the
         * presenter forwards to the view.
         */
        void recognizeCard(String imagePath, String imageType, CardRecognitionView cardRecognitionView);
    }
}
