package com.garnera.ddt.ui.echedai.examine.presenter;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;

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

            // The refreshing state is cleared only here, not in the success or failure branch.
            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void getQRUrl(String tel, String idCard) {

    }
}
