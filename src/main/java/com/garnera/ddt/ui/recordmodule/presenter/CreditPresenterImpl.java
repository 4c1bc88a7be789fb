/*
 * Runs the credit step's requests for the fragment. loadQrCode shows progress only in
 * MODE_SHOW_PROGRESS and then ends it with hideProgress, while save and confirm always show
 * loading and end with stopRefreshing; every failure goes to showError.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.QRcodeBean;

public class CreditPresenterImpl extends CreditContract.CreditPresenter {
    @Override
    public void loadQrCode(String tel, final int fetchMode) {

        // For example, loadQrCode(tel, MODE_SILENT) skips this block and the hideProgress call
        // below, so only the QR code or an error reaches the view.
        if (fetchMode == CreditContract.MODE_SHOW_PROGRESS) {
            mView.showLoading();
            // Sends an empty message with what 1 to the fragment's handler about one second later,
            // whether or not the QR request has finished by then.
            mView.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.handler.sendEmptyMessage(1);
                }
            }, 1000L);
        }
        // The request starts in both modes; fetchMode is final so the callback can test it again
        // when the request completes.
        mModel.loadQrCode(tel, new RequestCallback<QRcodeBean>() {
            @Override
            public void onSuccessful(QRcodeBean model) {
                mView.showQrCode(model);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                // Mirrors the check above, so hideProgress is called only when showLoading was.
                if (fetchMode == CreditContract.MODE_SHOW_PROGRESS) {
                    mView.hideProgress();
                }

            }
        });
    }

    @Override
    public void saveCredit(BaseCreditBean data, String tel, int status, String type) {
        mView.showLoading();
        mModel.saveCredit(data, tel, status, type, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean model) {
                mView.showSaveSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void confirmCredit(BaseCreditBean model, boolean isOperation) {
        mView.showLoading();
        mModel.confirmCredit(model, isOperation, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean model) {
                mView.showConfirmSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.showError(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
