/*
 * Contract for the vehicle-info step, covering three requests: checking a plate number for a city,
 * recognizing a card image, and updating page info from an ECheDaiCacheBean. Each request has a
 * pair of view methods, one for success and one for failure. The model declares the matching
 * asynchronous calls. The presenter, bound to IView and EVehicleInfoManager, exposes the same
 * three calls without callbacks.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PersonalInfoContact;
import com.garnera.ddt.ui.echedai.bean.PersonalBean;
import com.garnera.ddt.ui.echedai.examine.mode.EVehicleInfoManager;

public interface EVehicleInfoContact {

    interface IView extends LoadingView{

        void onCheckPlateNoSuccess(CarInfoBean object);

        void onCheckPlateNoFail(String message, int errorCode);

        void onRecognizedCardSuccess(String imgUrl, String dataType, CardRecognitionBean bean);

        void onRecognizedCardFail(String imgUrl, String dataType, String cardTip, int errorCode);

        void onUpdatePageInfoSuccess(PersonalBean object);

        void onUpdatePageInfoFail(String message, int errorCode);

    }

    interface IModel extends BaseModel{

        /**
         * Takes a plain RequestCallback<CarInfoBean>, so this signature does not require the
         * CheckPlateNoListener declared below.
         */
        void checkPlateNo(String plateNo, String city, RequestCallback<CarInfoBean> listener);

        void cardRecognition(String url, String dataType, String side, String cardNo, RecognizeCardListener listener);

        void updatePageInfo(ECheDaiCacheBean bean, UpdatePageInfoListener listener);

        interface CheckPlateNoListener extends RequestCallback<CarInfoBean>{
        }

        /**
         * Reuses the recognition listener declared by the cheyidai personal-info contract instead
         * of defining its own callbacks.
         */
        interface RecognizeCardListener extends PersonalInfoContact.IModel.RecognizeCardListener{
        }

        interface UpdatePageInfoListener extends RequestCallback<PersonalBean>{
        }

    }

    abstract class IPresenter extends BasePresenter<IView, EVehicleInfoManager>{

        public abstract void checkPlateNo(String plateNo, String city);

        public abstract void cardRecognition(String url, String dataType, String side, String cardNo);

        public abstract void updatePageInfo(ECheDaiCacheBean bean);

    }

}
