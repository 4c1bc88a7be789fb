/*
 * Presenter for the vehicle-info step. It forwards plate checks, card recognition and page-info
 * updates to the inherited mModel and routes each result to the matching mView method. Each call
 * builds its own anonymous listener, and all three call mView.stopRefreshing() from onCompleted.
 * Only the plate check shows a loading message before it starts.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.CarInfoBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.ui.echedai.bean.PersonalBean;
import com.garnera.ddt.ui.echedai.examine.mode.EVehicleInfoManager;

public class EVehicleInfoPresenterCompl extends EVehicleInfoContact.IPresenter{

    @Override
    public void checkPlateNo(String plateNo, String city) {
        // Called before the model call, with an empty string as its text, so the view is already
        // in its loading state before any callback can arrive.
        mView.showLoadingMessage("");
        mModel.checkPlateNo(plateNo, city, new RequestCallback<CarInfoBean>() {
            @Override
            public void onSuccessful(CarInfoBean object) {
                mView.onCheckPlateNoSuccess(object);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                mView.onCheckPlateNoFail(message, errorCode);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }

    @Override
    public void cardRecognition(final String url, final String dataType, String side, String cardNo) {
        // Side and card number are passed through unchanged. The url and dataType come back in the
        // success callback so the view can match the result to its image.
        mModel.cardRecognition(url, dataType, side, cardNo, new EVehicleInfoContact.IModel.RecognizeCardListener() {

            @Override
            public void onSuccessful(String url, String dataType, CardRecognitionBean bean) {
                mView.onRecognizedCardSuccess(url, dataType, bean);
            }

            @Override
            public void onFailure(String url, String message, String cardTip, int errorCode) {
                mView.onRecognizedCardFail(dataType, message, cardTip, errorCode);
            }

            @Override
            public void onSuccessful(BaseBean bean) {

            }

            @Override
            public void onFailure(String message, int errorCode) {

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }

    @Override
    public void updatePageInfo(ECheDaiCacheBean bean) {
        // On success the listener delivers a PersonalBean, the result type fixed by the contract's
        // UpdatePageInfoListener.
        mModel.updatePageInfo(bean, new EVehicleInfoContact.IModel.UpdatePageInfoListener() {
            @Override
            public void onSuccessful(PersonalBean object) {
                mView.onUpdatePageInfoSuccess(object);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                mView.onUpdatePageInfoFail(message, errorCode);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }
}
