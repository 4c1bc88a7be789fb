/*
 * Handles the house step: each method shows loading, calls the model and routes its callback to
 * the view, ending with stopRefreshing. Saves report through onHouseInfoSaved or
 * onHouseDetailSaved, while image loading delivers its result through the callback's
 * onImageLoaded.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import android.graphics.Bitmap;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseHouseBean;

public class HouseInfoPresenterImpl extends HouseInfoContract.HouseInfoPresenter {
    @Override
    public void loadHouseImage(String flowNo, String fileType) {
        mView.showLoading();
        // The Bitmap reaches the view only through onImageLoaded; the generic onSuccessful leaves
        // the view untouched.
        mModel.loadHouseImage(flowNo, fileType, new HouseInfoContract.HouseInfoModel.HouseImageCallback() {
            @Override
            public void onImageLoaded(Bitmap bitmap) {
                mView.showHouseImage(bitmap);
            }

            @Override
            public void onSuccessful(BaseBean bean) {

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
    public void saveHouseDetail(BaseHouseBean houseInfo, String flowNo, int fileType,String channelId) {
        mView.showLoading();
        // fileType is an int here, while loadHouseImage takes it as a String; the arguments go to
        // the model in the order received.
        mModel.saveHouseDetail(houseInfo, flowNo, fileType,channelId, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onHouseDetailSaved();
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
    public void saveHouseInfo(BaseHouseBean houseInfo) {
        mView.showLoading();
        // The basic save sends only the bean, with no flow number, file type or channel id.
        mModel.saveHouseInfo(houseInfo, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onHouseInfoSaved();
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
