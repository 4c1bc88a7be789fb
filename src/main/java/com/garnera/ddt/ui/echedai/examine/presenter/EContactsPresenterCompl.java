/*
 * Passes the cache bean to the model and relays the listener's result: a PersonalBean goes to
 * onUpdatePageInfoSuccess, and a message and code go to onUpdatePageInfoFail.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;
import com.garnera.ddt.ui.echedai.bean.PersonalBean;

public class EContactsPresenterCompl extends EContactsContact.IPresenter  {
    @Override
    public void updatePageInfo(ECheDaiCacheBean cacheBean) {
        mModel.updatePageInfo(cacheBean, new EContactsContact.IModel.UpdatePageInfoListener() {
            @Override
            public void onSuccessful(PersonalBean result) {
                mView.onUpdatePageInfoSuccess(result);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onUpdatePageInfoFail(msg, code);
            }

            // stopRefreshing is called only here, so neither the success path nor the failure path
            // calls it by itself.
            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
