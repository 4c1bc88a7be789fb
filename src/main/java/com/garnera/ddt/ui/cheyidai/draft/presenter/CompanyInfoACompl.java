/*
 * Presenter for the company info screen. Each of its two methods shows the loading state, hands
 * the map and user details to the model, and turns the outcome into a view call, with
 * stopRefreshing in onCompleted. Both failures go to the shared gotDataFail, so the view cannot
 * tell from that call alone which request failed.
 */
package com.garnera.ddt.ui.cheyidai.draft.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;

import java.util.Map;

public class CompanyInfoACompl  extends CompanyInfoAContact.IPresenter{

    @Override
    public void queryCompanyInfo(Map<String, String> map, String userName, int userId, String companyName) {
        // Loading is shown before the model call so that it is visible while the request is
        // running.
        mView.showLoading();
        mModel.queryCompanyInfo(map, userName, userId, companyName, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onQueryCompanyInfoSuccess();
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
    public void uploadCompanyInfoToServer(Map<String, String> map) {
        mView.showLoading();
        mModel.uploadCompanyInfoToServer(map, new RequestCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.onUploadCompanyInfoToServerSuccess();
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
}
