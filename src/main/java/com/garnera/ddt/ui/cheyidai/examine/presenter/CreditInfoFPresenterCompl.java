/*
 * Presenter for the credit step with two calls, the QR image fetch and the credit-data upload.
 * Both show loading first and stop refreshing on completion. The fetched Bitmap goes to the view,
 * while QR failures become a toast and upload failures use the view's failure callback.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import android.graphics.Bitmap;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;

import java.util.Map;

public class CreditInfoFPresenterCompl extends CreditInfoFContract.IPresenter {
    @Override
    public void getQRUrl(String uid, String uuid) {
        mView.showLoading();
        mModel.getQRUrl(uid, uuid, new CreditInfoFContract.IModel.GetQRUrlListener() {
            @Override
            public void onSuccessful(Bitmap bitmap) {
                // The image arrives only through the Bitmap overload, and the BaseBean overload
                // beside it is left empty.
                mView.gotQRUrl(bitmap);
            }

            @Override
            public void onSuccessful(BaseBean o) {
            }

            @Override
            public void onFailure(String message, int code) {
                // Only the message is shown, and the error code is dropped for this call.
                mView.showToast(message);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadCreditInfoToServer(Map<String, String> headers) {
        mView.showLoading();
        // Raw callback: the BaseBean result is ignored and the view learns only that the upload
        // succeeded.
        mModel.uploadCreditInfoToServer(headers, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean o) {
                mView.onUploadInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                // Unlike the QR fetch, an upload failure forwards both message and code to the
                // view.
                mView.onUploadInfoToServerFailed(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
