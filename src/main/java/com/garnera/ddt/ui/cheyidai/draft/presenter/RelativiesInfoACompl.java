/*
 * Presenter for the relatives step: each request shows loading, passes the caller's arguments to
 * the model with an anonymous callback, and maps the callback's outcome onto one view method.
 * mView and mModel come from the base presenter and must be set before either method runs.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;

import java.util.Map;

public class RelativiesInfoACompl extends RelativiesInfoAContact.IPresenter{
	//查询接口的亲属信息
	@Override
	public void queryRelativiesInfo(Map<String, String> map, String onlineKey, int index, String jsonParams) {
		mView.showLoading();
		// Arguments go by position, so index and jsonParams here fill the model's onlineIndex and
		// infoValue slots.
		mModel.queryRelativiesInfo(map, onlineKey, index, jsonParams, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean root) {
                mView.onQueryRelativiesInfoSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int statusCode) {
                 // Query and upload failures both land in gotDataFail, so the view cannot tell
                 // from this call which request failed.
                 mView.gotDataFail(errorMsg,statusCode);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
	}

	//上传亲属信息到服务器
	@Override
	public void uploadRaletivesToServer(Map<String, String> map) {
		mView.showLoading();
		mModel.uploadRaletivesToServer(map, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean root) {
                mView.onUploadRaletivesToServerSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int statusCode) {
                mView.gotDataFail(errorMsg,statusCode);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
	}
}
