/*
 * Drives the credit step. loadQrcode fetches a QR code and, in blocking mode only, wraps the
 * request in a loading state plus a delayed handler message. saveCredit and updateCreditStatus
 * follow the shared pattern: showLoading, then a success signal or showError, then stopRefreshing.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseCreditBean;
import com.garnera.ddt.bean.QRcodeBean;

public class CreditInfoPresenterImpl extends CreditInfoContract.CreditInfoPresenter {


    @Override
    public void loadQrcode(String reqNo, final int type) {
        if (type == CreditInfoContract.MODE_BLOCKING) {
            mView.showLoading();
            // Posted to the fragment's handler in blocking mode only and not tied to the request,
            // so message 1 is sent 1000 ms later whether or not the QR code has arrived.
            mView.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.handler.sendEmptyMessage(1);
                }
            }, 1000);
        }
        mModel.loadQrcode(reqNo, new RequestCallback<QRcodeBean>() {

            @Override
            public void onSuccessful(QRcodeBean bean) {
                onQrcodeLoaded(bean);
            }

            public void onQrcodeLoaded(QRcodeBean qrcodeBean) {
                mView.showQrcode(qrcodeBean);
            }

            @Override
            public void onFailure(String message, int type) {
                // Inside onFailure the parameter type shadows the mode, so showError gets the
                // model's error type, not the mode.
                mView.showError(message, type);
            }

            @Override
            public void onCompleted() {
                // Here type is still the mode, so hideLoading pairs with the showLoading above and
                // does not run in silent mode.
                if (type == CreditInfoContract.MODE_BLOCKING) {
                    mView.hideLoading();
                }
            }
        });

    }

    @Override
    public void saveCredit(BaseCreditBean creditInfo, String flowNo, int fileType, String channelId) {
        mView.showLoading();
        mModel.saveCredit(creditInfo, flowNo, fileType, channelId, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onCreditSaved();
            }

            @Override
            public void onFailure(String message, int type) {
                mView.showError(message, type);

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }

    @Override
    public void updateCreditStatus(BaseCreditBean creditInfo, boolean isSubmit) {
        mView.showLoading();
        mModel.updateCreditStatus(creditInfo, isSubmit, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onCreditStatusChanged();
            }

            @Override
            public void onFailure(String message, int type) {
                mView.showError(message, type);

            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });

    }


}
