/*
 * Uploads the relatives section's text fields: shows loading, passes the map to the model
 * unchanged, sends success or the failure's message and code to the matching view callback, and
 * stops the refresh state from onCompleted.
 */
package com.garnera.ddt.ui.cheyidai.examine.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;

import java.util.Map;

public class KinsfolkInfoCompl extends KinsfolkInfoContact.IPresenter {
    @Override
    public void uploadKinsfolkToServer(Map<String, String> textArr) {
        mView.showLoading();
        mModel.uploadKinsfolkToServer(textArr, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onUploadKinsfolkToServerSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                mView.onUploadKinsfolkToServerFailed(message, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
