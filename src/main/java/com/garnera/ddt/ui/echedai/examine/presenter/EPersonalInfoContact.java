/*
 * Contract for the personal information page, with three requests. Updating page info from the
 * cache bean is answered with an UploadPersonalInfoToSerBean. Querying a virtual channel manager
 * is answered with a VirtualManagerBean. Recognizing a card takes an order, a b64 string and a
 * side, and its listener carries the order and b64 back, so the view can match each result to its
 * request.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CardRecognitionBean;
import com.garnera.ddt.bean.VirtualManagerBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.ui.cheyidai.bean.UploadPersonalInfoToSerBean;
import com.garnera.ddt.ui.cheyidai.examine.presenter.PersonalInfoContact;
import com.garnera.ddt.ui.echedai.examine.mode.EPersonalInfoManager;

public interface EPersonalInfoContact {
    abstract class IPresenter extends BasePresenter<IView, EPersonalInfoManager> {
        public abstract void updatePageInfo(ECheDaiCacheBean cacheBean);

        public abstract void queryVirtualChannelManager();
        public abstract void recognizeCard(String order, String b64, String side);
    }

    interface IView extends LoadingView {
        void onUpdatePageInfoSuccess(UploadPersonalInfoToSerBean result);

        void onUpdatePageInfoFail(String msg, int code);
        void onQueryVirtualChannelManagerSuccess(VirtualManagerBean result);
        void onQueryVirtualChannelManagerFailed(String errorMsg);
        void onRecognizedCardSuccess(String order, String b64, CardRecognitionBean result);
        /**
         * On failure the side comes back too, with a code but no message; on success the view does
         * not receive the side.
         */
        void onRecognizedCardFail(String order, String b64, String side, int code);
    }

    interface IModel extends BaseModel {
        void updatePageInfo(ECheDaiCacheBean cacheBean, UpdatePageInfoListener listener);

        void queryVirtualChannelManager(RequestCallback<VirtualManagerBean> responseCallback);

        void recognizeCard(String order, String b64, String side, RecognizeCardListener responseCallback);

        interface UpdatePageInfoListener extends RequestCallback<UploadPersonalInfoToSerBean> {
        }

        interface RecognizeCardListener extends PersonalInfoContact.IModel.RecognizeCardListener{
            @Override
            void onFailure(String order, String b64, String side, int code);

            @Override
            void onSuccessful(String order, String b64, CardRecognitionBean result);
        }

    }
}
