/*
 * Sends the enterprise bean to the model's basic save and reacts to the callback: hideLoading on
 * success, showError on failure and stopRefreshing on completion. No loading state is shown before
 * the call.
 */
package com.garnera.ddt.ui.cheyidainew.model;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.BaseEnterpriseBean;

public class EnterpriseInfoPresenterImpl extends EnterpriseInfoContract.EnterpriseInfoPresenter {
    @Override
    public void saveEnterpriseInfo(BaseEnterpriseBean enterpriseInfo) {
        // onEnterpriseSaved is not called here; success only hides loading.
        mModel.saveEnterpriseInfo(enterpriseInfo, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                mView.hideLoading();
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
    public void saveEnterpriseDetail(BaseEnterpriseBean enterpriseInfo, String flowNo, int fileType, String channelId) {

    }
}
