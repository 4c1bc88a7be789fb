/*
 * Presenter for the profile-completion form. perfectInfo sends the given params through the model,
 * tells the view on success without passing the response body, and shows the error message as a
 * toast on failure.
 */
package com.garnera.ddt.ui.borrower.presenter;

import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.ui.borrower.bean.PerfectInfoParams;
import com.garnera.ddt.ui.borrower.contract.PerfectInfoContract;

/**
 * @功能描述 完善信息
 */
public class BImproveAPresenterImpl extends PerfectInfoContract.PerfectInfoPresenter {
    @Override
    public void perfectInfo(PerfectInfoParams params) {
        mModel.perfectInfo(params, new RequestCallback2<BaseBean>(this) {
            @Override
            protected void _onSuccess(BaseBean dataBean) {
                mView.onPerfectInfoSuccess();
            }

            @Override
            protected void _onFailure(String msg, int status) {
                mView.showToast(msg);
            }
        });
    }
}
