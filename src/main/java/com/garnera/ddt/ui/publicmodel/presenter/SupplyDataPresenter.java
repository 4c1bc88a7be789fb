/*
 * Drives the additional-info screen for a loan: it first fetches a condition message, then, once
 * that request completes, loads the additional-info record, and it also submits edited info back
 * through the model. Every request shows loading first and treats status 1 as the success marker;
 * stopRefreshing is called only from the second and third requests' completion callbacks, so the
 * chained pair ends the refresh through queryAdditionalInfo.
 */
package com.garnera.ddt.ui.publicmodel.presenter;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.publicmodel.contract.AdditionalInfoContract;
import com.garnera.ddt.ui.publicmodel.bean.AdditionalInfoBean;

public class SupplyDataPresenter extends AdditionalInfoContract.AdditionalInfoPresenter {

    @Override
    public void queryFkConditionMsg(final String loanId) {
        mView.showLoading();
        mModel.queryFkConditionMsg(loanId, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean modelBean) {
                // A status other than 1, or null data, shows nothing here; the data must be a
                // String when present, or the cast throws ClassCastException.
                if(modelBean.getStatus() == 1){
                    if(modelBean.getData() != null){
                        mView.showMessage((String) modelBean.getData());
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showToast(msg);
            }

            @Override
            public void onCompleted() {
                // Chained on completion rather than on success, so the message lookup's result
                // does not gate loading the additional info.
                queryAdditionalInfo(loanId);
            }
        });
    }

    @Override
    public void queryAdditionalInfo(String loanId) {
        mView.showLoading();
        mModel.queryAdditionalInfo(loanId, new RequestCallback<AdditionalInfoBean>() {
            @Override
            public void onSuccessful(AdditionalInfoBean additionalInfoBean) {
                if(additionalInfoBean.getStatus() == 1){
                    mView.onAdditionalInfoLoaded(additionalInfoBean);
                }else {
                    mView.showToast(additionalInfoBean.getMessage());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showToast(msg);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void addAdditionInfo(AdditionalInfoBean.DataBean addInfoBean) {
        mView.showLoading();
        mModel.addAdditionInfo(addInfoBean, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean data) {
                if(data.getStatus() == 1){
                    mView.onModelLoaded(data);
                }else {
                    mView.showToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showToast(msg);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
