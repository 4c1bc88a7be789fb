/*
 * Contract for the vehicle information screen: checking a plate number, recognising a card image
 * identified by a type and URL, and uploading the collected fields as a string map. Each request
 * has its own model listener and a success and a fail method on the view. The presenter is a
 * BasePresenter over this IView and the concrete CarInfoManager.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.examine.model.CarInfoManager;

import java.util.Map;

public interface CarInfoContact {

    interface IView extends LoadingView {
        void onCheckPlateNoSuccess(CarInfoBean carInfoBean);

        void onCheckPlateNoFail(String message, int status_code);

        /**
         * Type and url echo the request so the view can tell which card's recognition finished.
         */
        void onCardRecognitionSuccess(String Type, String url, CardRecognitionBean cardRecognitionBean);

        void onCardRecognitionFail(String Type, String url, String message, int status_code);

        void onUploadVehicleInfoToServerSuccess(ModelBean modelBean);

        void onUploadVehicleInfoToServerFail(String message, int status_code);
    }

    interface IModel extends BaseModel {
        /**
         * The presenter's plate_number is passed here as plate_no.
         */
        void checkPlateNo(String plate_no, CheckPlateNoListener listener);

        void cardRecognition(String Type, String url, CardRecognitionListener listener);

        /**
         * Keys and values go to the model as given; this contract sets no required keys.
         */
        void uploadVehicleInfoToServer(Map<String, String> map, UploadVehicleInfoToServerListener listener);

        interface CheckPlateNoListener extends RequestCallback<CarInfoBean> {
        }

        /**
         * Adds overloads carrying Type and url next to the inherited RequestCallback ones, so
         * results of several recognitions can be matched to their requests.
         */
        interface CardRecognitionListener extends RequestCallback<CardRecognitionBean> {
            void onSuccessful(String Type, String url, CardRecognitionBean cardRecognitionBean);

            void onFailure(String Type, String url, String message, int status_code);
        }

        interface UploadVehicleInfoToServerListener extends RequestCallback<ModelBean> {
        }
    }

    abstract class IPresenter extends BasePresenter<IView, CarInfoManager> {
        public abstract void checkPlateNo(String plate_number);

        public abstract void cardRecognition(String Type, String url);

        public abstract void uploadVehicleInfoToServer(Map<String, String> map);
    }
}
