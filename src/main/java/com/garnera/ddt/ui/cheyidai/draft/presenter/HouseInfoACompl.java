/*
 * Implements the house info presenter. Each of its three requests shows the loading view first,
 * then calls the model and maps the callbacks onto the view. Query and upload use a raw
 * RequestCallback and report success without data, while getQRUrl uses GetQRUrlListener, whose
 * Bitmap overload is the one that reaches the view. All three route failures to gotDataFail and
 * stop refreshing on completion, so the failure call alone does not tell the view which request
 * failed.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import android.graphics.Bitmap;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;

import java.util.Map;

public class HouseInfoACompl extends HouseInfoAContact.IPresenter {

    @Override
    public void queryHouseInfo(Map<String, String> stringMap, String orgId, int type, String zipType) {
        mView.showLoading();
        mModel.queryHouseInfo(stringMap, orgId, type, zipType, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onQueryHouseInfoSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.gotDataFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadHouseInfoToServer(Map<String, String> stringMap) {
        mView.showLoading();
        mModel.uploadHouseInfoToServer(stringMap, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onUploadHouseInfoToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.gotDataFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void getQRUrl(String fileNames,String code) {
        mView.showLoading();
        mModel.getQRUrl(fileNames,code, new HouseInfoAContact.IModel.GetQRUrlListener() {
            @Override
            public void onSuccessful(BaseBean bean) {

            }

            // This overload comes from GetQRUrlListener. The model decides which onSuccessful it
            // calls, and only this one updates the view.
            @Override
            public void onSuccessful(Bitmap bitmap) {
                mView.gotQRUrl(bitmap);
            }

            @Override
            public void onFailure(String message, int code) {
                mView.gotDataFail(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
