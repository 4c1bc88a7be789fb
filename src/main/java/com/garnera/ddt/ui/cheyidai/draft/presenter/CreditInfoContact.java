/*
 * Declares the credit info contract. The presenter queries or uploads credit data through the
 * model and asks it for a QR image. The view gets a success call per request, one shared failure
 * method, and the QR bitmap.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import android.graphics.Bitmap;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;

import java.util.Map;

public interface CreditInfoContact {

    /**
     * 业务逻辑层
     */
    interface IModel extends BaseModel {

        void queryCreditInfo(Map<String, String> map, String userName, int userId, String companyName, RequestCallback listener);

        /**
         * Adds a Bitmap success overload to the raw RequestCallback, so the QR result arrives as
         * an image rather than as a bean.
         */
        interface GetQRUrlListener extends RequestCallback {
            void onSuccessful(Bitmap bitmap);
        }

        void getQRUrl(String leService, String leAccessToken, GetQRUrlListener listener );

        void uploadCreditInfoToServer(Map<String, String> map, RequestCallback listener );
    }

    interface IView extends LoadingView {

        void onQueryCreditInfoSuccess();

        void onUploadCreditInfoToServerSuccess();

        void gotDataFail(String msg, int code);

        /**
         * The only view method here that receives data; every other success method takes no
         * arguments.
         */
        void gotQRUrl(Bitmap bitmap);
    }

    /**
     * 页面交互逻辑
     */
    abstract class IPresenter extends BasePresenter<CreditInfoContact.IView, CreditInfoContact.IModel> {

        public abstract void queryCreditInfo(Map<String, String> map, String userName, int userId, String companyName);

        public abstract void getQRUrl(String leService, String leAccessToken );

        public abstract void uploadCreditInfoToServer(Map<String, String> map );
    }
}
