/*
 * Contract for the credit page, with two requests. Updating page info from the cache bean is
 * answered with a ModelBean. Fetching a QR code for a phone number and ID card reuses the listener
 * type from CreditInfoFContract. Unlike page info, the QR request has no failure method on this
 * view.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import android.graphics.Bitmap;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.QRcodeBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CreditInfoFContract;
import com.garnera.ddt.ui.echedai.examine.mode.ECreditManager;

public interface ECreditContact {
    abstract class IPresenter extends BasePresenter<IView, ECreditManager> {
        public abstract void updatePageInfo(ECheDaiCacheBean cacheBean);

        public abstract void getQRUrl(String tel, String idCard);
    }

    interface IView extends LoadingView {
        void onUpdatePageInfoSuccess(ModelBean result);

        void onUpdatePageInfoFail(String msg, int code);

        void gotQRUrl(Bitmap bitmapQR);
    }

    interface IModel extends BaseModel {
        void updatePageInfo(ECheDaiCacheBean cacheBean, UpdatePageInfoListener listener);

        /**
         * The listener receives the QR code as a Bitmap, which the view's gotQRUrl expects.
         */
        void getQRUrl(String tel, String idCard, CreditInfoFContract.IModel.GetQRUrlListener requestCallback);

        /**
         * The result type is ModelBean, the same type that onUpdatePageInfoSuccess accepts.
         */
        interface UpdatePageInfoListener extends RequestCallback<ModelBean> {
        }
    }
}
