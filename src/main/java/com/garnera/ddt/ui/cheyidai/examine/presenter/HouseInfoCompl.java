/*
 * Uploads the house section's text fields: shows loading, hands the map to the model, and routes
 * success to the success callback and a failure's message and code to gotDataFail, stopping the
 * refresh state from onCompleted.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;

import java.util.Map;

public class HouseInfoCompl extends HouseInfoContact.IPresenter {
    @Override
    public void uploadHouseInfoToServer(Map<String, String> textArr) {
        mView.showLoading();
        mModel.uploadHouseInfoToServer(textArr, new RequestCallback() {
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
}
