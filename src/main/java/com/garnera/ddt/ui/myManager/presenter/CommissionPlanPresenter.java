/*
 * Loads the commission plan for its screen: loading is shown, the model fetches the plan, the
 * response's data goes to the view, and onCompleted stops refreshing.
 */
package com.garnera.ddt.ui.myManager.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.ui.myManager.bean.SetCommissionPlanV2;
import com.garnera.ddt.ui.myManager.contract.CommissionPlanContract;

public class CommissionPlanPresenter extends CommissionPlanContract.CommissionPlanPresenter {

    @Override
    public void fetchCommissionPlan() {
        mView.showLoading();
        mModel.loadCommissionPlan(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                showCommissionPlan((SetCommissionPlanV2) bean);
            }

            public void showCommissionPlan(SetCommissionPlanV2 loanCardInfoBean) {
                mView.showCommissionPlan(loanCardInfoBean.getData());
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                // Failures pass both message and code to showStatus, so the view can choose its
                // status display by code instead of showing a plain toast.
                mView.showStatus(errorInfo, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
