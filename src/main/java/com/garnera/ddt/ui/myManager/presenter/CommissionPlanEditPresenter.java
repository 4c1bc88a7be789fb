/*
 * Drives the commission plan edit screen by asking the inherited model for data and pushing each
 * result to the inherited view. All four requests follow one pattern: show loading, call the model
 * with an anonymous callback, cast the returned bean and hand it to a view method, toast any error
 * text, and stop refreshing in onCompleted. Two requests load plan data, either one plan by uid or
 * the whole plan. The other two load a ModelBean for a chosen plan entry, shown either as a model
 * or as its detail.
 */
package com.garnera.ddt.ui.myManager.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.myManager.bean.SetCommissionPlanV2;
import com.garnera.ddt.ui.myManager.contract.CommissionPlanDetailContract;

public class CommissionPlanEditPresenter extends CommissionPlanDetailContract.CommissionPlanDetailPresenter {

    @Override
    public void fetchCommissionPlanByUid(String uuid) {
        // Loading starts before the request is sent; the matching stopRefreshing call sits in this
        // callback's onCompleted.
        mView.showLoading();
        mModel.loadCommissionPlanByUid(uuid, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                // The cast assumes the model answers with a SetCommissionPlanV2; any other
                // BaseBean subtype throws ClassCastException here.
                showCommissionPlanById((SetCommissionPlanV2) bean);
            }

            public void showCommissionPlanById(SetCommissionPlanV2 historyLoans) {
                // Only the data part of the response reaches the view, as plan detail rather than
                // through the showCommissionPlan call used by fetchCommissionPlan.
                mView.showCommissionPlanDetail(historyLoans.getData());
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                // Errors reach the user as a toast and the code is ignored, unlike the screens
                // that pass it to showStatus.
                mView.showToast(errorInfo);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void fetchModel(SetCommissionPlanV2.DataBean buttonX) {
        mView.showLoading();
        mModel.loadModel(buttonX, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                showModel((ModelBean) bean);
            }

            public void showModel(ModelBean commissionPlanDetail) {
                // Same request shape as fetchModelDetail; only the view target differs, showModel
                // here versus showModelDetail there.
                mView.showModel(commissionPlanDetail);
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                mView.showToast(errorInfo);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void fetchCommissionPlan() {
        mView.showLoading();
        mModel.loadCommissionPlan(new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                showCommissionPlanById((SetCommissionPlanV2) bean);
            }

            public void showCommissionPlanById(SetCommissionPlanV2 setCommissionPlanV2) {
                mView.showCommissionPlan(setCommissionPlanV2.getData());
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                mView.showToast(errorInfo);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void fetchModelDetail(SetCommissionPlanV2.DataBean buttonX) {
        mView.showLoading();
        mModel.loadModelDetail(buttonX, new RequestCallback() {
            @Override
            public void onSuccessful(BaseBean bean) {
                showModel((ModelBean) bean);
            }

            public void showModel(ModelBean commissionPlanDetail) {
                mView.showModelDetail(commissionPlanDetail);
            }

            @Override
            public void onFailure(String errorInfo, int code) {
                mView.showToast(errorInfo);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
