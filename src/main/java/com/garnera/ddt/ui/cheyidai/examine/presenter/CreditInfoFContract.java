/*
 * Declares two operations for the credit step: uploading header data, and fetching a QR image for
 * a pair of identifiers, which arrives as a Bitmap.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import android.graphics.Bitmap;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;

import java.util.Map;

public interface CreditInfoFContract {
    interface IModel extends BaseModel{
        void uploadCreditInfoToServer(Map<String,String> headers, RequestCallback listener);
        void getQRUrl(String uid,String uuid, GetQRUrlListener listener);
        /**
         * Extends the raw RequestCallback and adds a Bitmap success overload, so an implementer
         * must supply both success forms.
         */
        interface GetQRUrlListener extends RequestCallback {
            void onSuccessful(Bitmap bitmap);
        }
    }

    interface IView extends LoadingView{
        void onUploadInfoToServerSuccess();
        void onUploadInfoToServerFailed(String message,int code);
        /**
         * Receives the decoded Bitmap rather than a URL string.
         */
        void gotQRUrl(Bitmap bitmap);
    }

    abstract class IPresenter extends BasePresenter<IView,IModel>{
        public abstract void uploadCreditInfoToServer(Map<String,String> headers);
        public abstract void getQRUrl(String uid,String uuid);
    }
}
