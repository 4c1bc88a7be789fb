/*
 * Presenter for the personal-info step. It hands each request to the inherited mModel and passes
 * what comes back to the inherited mView. Card recognition, page-info upload and the virtual
 * channel manager lookup each create their own anonymous listener, so the calls share no state and
 * several requests can be in flight at once. Every listener ends the view's refreshing state from
 * onCompleted, separately from the success or failure result it reports.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.ui.cheyidai.bean.UploadPersonalInfoToSerBean;
import com.garnera.ddt.ui.echedai.examine.mode.EPersonalInfoManager;

public class EPersonalInfoPresenterCompl extends EPersonalInfoContact.IPresenter {

    @Override
    public void recognizeCard(final String imgUrl, final String dataType, String side) {
        // The image URL and data type go to the model and come back in the callback. This lets the
        // view tell which uploaded card a result belongs to when several cards are being
        // recognized.
        mModel.recognizeCard(imgUrl, dataType, side, new EPersonalInfoContact.IModel.RecognizeCardListener() {

            @Override
            public void onSuccessful(String imgUrl, String dataType, CardRecognitionBean bean) {
                mView.onRecognizedCardSuccess(imgUrl, dataType, bean);
            }

            @Override
            public void onFailure(String imgUrl, String dataType, String cardTip, int errorCode) {
                mView.onRecognizedCardFail(imgUrl, dataType, cardTip, errorCode);

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();

            }

            @Override
            public void onSuccessful(BaseBean bean) {

            }

            @Override
            public void onFailure(String message, int errorCode) {

            }
        });
    }

    @Override
    public void updatePageInfo(ECheDaiCacheBean bean) {
        mModel.updatePageInfo(bean, new EPersonalInfoContact.IModel.UpdatePageInfoListener() {

            @Override
            public void onSuccessful(UploadPersonalInfoToSerBean object) {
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

    @Override
    public void queryVirtualChannelManager() {
        mModel.queryVirtualChannelManager(new RequestCallback<VirtualManagerBean>() {
            @Override
            public void onSuccessful(VirtualManagerBean object) {
                mView.onQueryVirtualChannelManagerSuccess(object);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // Unlike the other two failure paths in this presenter, this one passes only the
                // message to the view and drops the error code.
                mView.onQueryVirtualChannelManagerFailed(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }

}
