/*
 * Relays credit page requests from the view to ECreditManager and back. Page info follows the
 * usual success, failure and onCompleted pattern. The QR request shows loading first, hands the
 * Bitmap to gotQRUrl and reports a failure as a toast.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import android.graphics.Bitmap;

import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.ui.cheyidai.examine.presenter.CreditInfoFContract;

public class ECreditPresenterCompl extends ECreditContact.IPresenter {

    @Override
    public void updatePageInfo(ECheDaiCacheBean cacheBean) {
        mModel.updatePageInfo(cacheBean, new ECreditContact.IModel.UpdatePageInfoListener() {
            @Override
            public void onSuccessful(ModelBean result) {
                mView.onUpdatePageInfoSuccess(result);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onUpdatePageInfoFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void getQRUrl(String tel, String idCard) {
        // Loading is shown before the model call, so it is already visible even if the listener
        // fires before this method returns.
        mView.showLoading();
        mModel.getQRUrl(tel, idCard, new CreditInfoFContract.IModel.GetQRUrlListener() {
            @Override
            public void onSuccessful(Bitmap bitmap) {
                // The Bitmap overload is the one whose result reaches the view.
                mView.gotQRUrl(bitmap);
            }

            @Override
            public void onSuccessful(BaseBean o) {
            }

            @Override
            public void onFailure(String msg, int code) {
                // The error code is dropped here; only msg reaches the user, through showToast.
                mView.showToast(msg);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
