/*
 * Implements the professional-info presenter by passing the cached bean to mModel.updatePageInfo.
 * It maps the listener's success, failure and completion callbacks one-to-one onto the view's
 * success, failure and stopRefreshing methods.
 */
package com.garnera.ddt.ui.echedai.examine.presenter;

import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.capabilities.db.ECheDaiCacheBean;

public class EProfessionalPresenterCompl extends EProfessionalContact.IPresenter {

    @Override
    public void updatePageInfo(ECheDaiCacheBean bean) {
        mModel.updatePageInfo(bean, new EProfessionalContact.IModel.UpdatePageInfoListener() {

            @Override
            public void onSuccessful(ModelBean object) {
                mView.onUpdatePageInfoSuccess(object);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                mView.onUpdatePageInfoFail(message, errorCode);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
