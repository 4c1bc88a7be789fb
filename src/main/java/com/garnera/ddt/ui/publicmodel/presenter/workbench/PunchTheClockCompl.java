/*
 * Presenter for the punch-clock screen. Each of its two actions shows loading on the view and
 * hands the request to the model. It then relays the model's callbacks: success reaches the
 * matching view method, failure reaches gotDataFail and completion calls stopRefreshing. Both
 * methods dereference mView and mModel from BasePresenter, so those must be set before either
 * runs.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.baidu.location.BDLocation;
import com.garnera.ddt.bean.SignDetailBean;
import com.garnera.ddt.bean.SignInfoBean;

public class PunchTheClockCompl extends PunchTheClockContact.IPresenter {

    @Override
    public void getSignDetailInfo() {
        mView.showLoading();
        mModel.getSignDetailInfo(new PunchTheClockContact.IModel.GetSignDetailInfoListener() {
            @Override
            public void onSuccessful(SignDetailBean bean) {
                // Only the bean's data entity reaches the view, whereas sign passes the whole
                // SignInfoBean.
                mView.gotSignDetailInfo(bean.getData());
            }

            @Override
            public void onFailure(String msg, int status) {
                mView.gotDataFail(msg, status);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void sign(BDLocation location) {
        mView.showLoading();
        mModel.sign(location, new PunchTheClockContact.IModel.SignListener() {
            @Override
            public void onSuccessful(SignInfoBean signInfoBean) {
                mView.signSuccess(signInfoBean);
            }

            @Override
            public void onFailure(String msg, int status) {
                mView.gotDataFail(msg, status);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }
}
