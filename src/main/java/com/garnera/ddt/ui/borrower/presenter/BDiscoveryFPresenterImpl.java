/*
 * Presenter for the discovery page. getDiscovery asks the model for the discovery data, shows the
 * data on the view when it loads, and shows the error message as a toast on failure.
 */
package com.garnera.ddt.ui.borrower.presenter;

import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.ui.borrower.bean.DiscoveryBean;
import com.garnera.ddt.ui.borrower.contract.DiscoveryContract;

/**
 * @功能描述 发现页面
 */
public class BDiscoveryFPresenterImpl extends DiscoveryContract.DiscoveryPresenter {
    @Override
    public void getDiscovery() {
        mModel.getDiscovery(new RequestCallback2<DiscoveryBean.DataBean>(this) {
            @Override
            protected void _onSuccess(DiscoveryBean.DataBean dataBean) {
                mView.onDiscoveryLoaded(dataBean);
            }

            @Override
            protected void _onFailure(String msg, int status) {
                // The status code is ignored here, so every failure ends in a toast.
                mView.showToast(msg);
            }
        });
    }
}
