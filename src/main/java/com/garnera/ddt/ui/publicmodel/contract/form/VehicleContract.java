/*
 * Contract for saving vehicle information and for card recognition, shaped like PersonalContract:
 * the save takes a BaseVehicleBean and an attachments JSONArray and yields a ModelBean, while
 * recognizeCard passes a CardRecognitionView as its callback.
 */
package com.garnera.ddt.ui.publicmodel.contract.form;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseVehicleBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.callback2.CardRecognitionView;

import org.json.JSONArray;

/**
 * 公共添加车辆信息页面Contract类
 */

public interface VehicleContract
{
    interface VehicleModel extends BaseModel
    {
        void saveVehicleInfo(BaseVehicleBean baseVehicleBean, JSONArray attachments,
                             RequestCallback<ModelBean> requestCallback);
        /**
         * type and files are both plain strings, and the view's two recognition methods take the
         * same pair back, with a CardRecognitionBean on success and only an integer code on
         * failure.
         */
        void recognizeCard(String type, String files, CardRecognitionView callback);
    }

    interface VehicleView extends LoadingView
    {
        void onSaveSuccess(ModelBean modelBean);
        void showError(String error, int errorCode);

        void showRecognizeResult(String type, String files, CardRecognitionBean result);
        void showRecognizeError(String type, String files, int errorCode);
    }

    abstract class VehiclePresenter extends BasePresenter<VehicleView,
            VehicleModel>
    {
        public abstract void saveVehicleInfo(BaseVehicleBean baseVehicleBean, JSONArray attachments);
        public abstract void recognizeCard(String type, String files);
    }
}
