/*
 * Connects HouseView to HouseModelApi: image load, save and submit each show loading first and
 * clear it in onCompleted, and every failure goes to showError.
 */
package com.garnera.ddt.ui.recordmodule.presenter;

import android.graphics.Bitmap;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseHouseBean;

public class HousePresenterImpl extends HouseContract.HousePresenter {
    @Override
    public void loadHouseImage(String fileName, String tel) {
        mView.showLoading();
        // The bitmap is shown from onImageLoaded; the bean-typed success result is not passed to
        // the view.
        mModel.loadHouseImage(fileName, tel, new HouseContract.HouseModelApi.HouseImageCallback() {
            @Override
            public void onSuccessful(BaseBean model) {

            }

            @Override
            public void onImageLoaded(Bitmap bitmap) {
                mView.showImage(bitmap);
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
    public void saveHouse(BaseHouseBean data, String tel, int status, String type) {
        // Save and submit report through different success methods; both depend on stopRefreshing
        // in onCompleted to clear the loading shown before the request.
        mView.showLoading();
        mModel.saveHouse(data, tel, status, type, new RequestCallback() {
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
    public void submitHouse(BaseHouseBean baseHouseBean) {
        mView.showLoading();
        // Same flow as saveHouse but without tel, status or type; success goes to
        // showSubmitSuccess.
        mModel.submitHouse(baseHouseBean, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean model) {

                mView.showSubmitSuccess();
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
