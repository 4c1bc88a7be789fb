/*
 * Presenter for the credit info screen. Each of its three methods shows loading and calls the
 * matching model method with an anonymous callback. That callback routes success to its own view
 * method, sends every failure to gotDataFail, and ends refreshing in onCompleted. The QR request
 * is the only one that passes data to the view, namely the bitmap from the model listener.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import android.graphics.Bitmap;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;

import java.util.Map;

public class CreditInfoPresentCompl extends CreditInfoContact.IPresenter {

    @Override
    public void getQRUrl(String leService, String leAccessToken) {
        mView.showLoading();
        mModel.getQRUrl(leService, leAccessToken, new CreditInfoContact.IModel.GetQRUrlListener() {
            @Override
            public void onSuccessful(Bitmap bitmap) {
                // The bitmap is handed to the view as received; no null check is made here.
                mView.gotQRUrl(bitmap);
            }

            // The inherited bean overload is empty, so only the Bitmap overload can deliver a QR
            // result to the view.
            @Override
            public void onSuccessful(BaseBean bean) {

            }

            @Override
            public void onFailure(String errorMsg, int code) {
                mView.gotDataFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void queryCreditInfo(Map<String, String> map, String userName, int userId, String companyName) {
        mView.showLoading();
        mModel.queryCreditInfo(map, userName, userId, companyName, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onQueryCreditInfoSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                mView.gotDataFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadCreditInfoToServer(Map<String, String> map) {
        mView.showLoading();
        mModel.uploadCreditInfoToServer(map, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onUploadCreditInfoToServerSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                // Failures from all three requests share this view method, so the message and code
                // are the only clue to which request failed.
                mView.gotDataFail(errorMsg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
