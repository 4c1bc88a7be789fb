/*
 * Sends the enterprise cache bean to the model and routes the reply: a ModelBean goes to
 * onUpdatePageInfoSuccess, a message and code go to onUpdatePageInfoFail, and onCompleted calls
 * stopRefreshing. It holds no state, so repeated calls start independent requests.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;

public class EEnterprisePresenterCompl extends EEnterpriseContact.IPresenter {

    @Override
    public void updatePageInfo(ECheDaiCacheBean cacheBean) {
        mModel.updatePageInfo(cacheBean, new EEnterpriseContact.IModel.UpdatePageInfoListener() {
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
}
