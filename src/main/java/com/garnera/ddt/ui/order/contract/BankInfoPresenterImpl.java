/*
 * Connects the bank info screen to its data source. Each action calls the matching model method
 * with an anonymous RequestCallback. That callback forwards success to a show method, failure to a
 * show...Error method with message and code, and completion to a method that ends the progress
 * indicator. mView and mModel are inherited from BasePresenter and must both be set before any
 * action runs.
 */
package com.garnera.ddt.ui.order.contract;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BankInfoBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.SelectBankListBean;

public class BankInfoPresenterImpl extends BankInfoContract.BankInfoPresenter {
    @Override
    public void loadBankList() {
        // Unlike the other two actions, this one does not call showLoading first, and on
        // completion it calls dismissBankListLoading rather than stopRefreshing.
        mModel.loadBankList(new RequestCallback<SelectBankListBean>() {
            @Override
            public void onSuccessful(SelectBankListBean bankList) {
                handleResult(bankList);
            }

            @Override
            public void onCompleted() {
                mView.dismissBankListLoading();
            }

            public void handleResult(SelectBankListBean bankList) {
                mView.showBankList(bankList);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showBankListError(msg, code);
            }
        });
    }

    @Override
    public void loadBankInfo(String loanId) {
        // Loading is shown before the request starts and is closed in onCompleted through
        // stopRefreshing.
        mView.showLoading();
        mModel.loadBankInfo(loanId, new RequestCallback<BankInfoBean>() {
            @Override
            public void onSuccessful(BankInfoBean result) {
                handleResult(result);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }

            public void handleResult(BankInfoBean result) {
                mView.showBankInfo(result);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showBankInfoError(msg, code);
            }
        });
    }

    @Override
    public void submitBankInfo(BankInfoBean.DataBean submitInfo) {
        mView.showLoading();
        // submitInfo is passed on unchanged; the data source decides which of its fields go into
        // the request.
        mModel.submitBankInfo(submitInfo, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean result) {
                handleResult(result);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }

            public void handleResult(ModelBean result) {
                mView.showSubmitResult(result);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showSubmitError(msg, code);
            }
        });
    }
}
