/*
 * Drives the withdrawal-record screen. Each of its two methods shows loading, calls the matching
 * model method with an anonymous RequestCallback, and maps success, failure and completion onto
 * the view. Completion calls stopRefreshing in one place, so neither outcome branch has to clear
 * the indicator. Both methods dereference mView and mModel directly, so these must be set before
 * any call.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.WalletPayDetailBean;

import java.util.List;

/**
 * 描    述：提现记录 Presenter
 */
public class PayDetailPresenter extends PayDetailContact.IPresenter {


    @Override
    public void requestFundRecordPresenter(String userId) {

        mView.showLoading();

        // The user id goes to the model unchanged; the presenter keeps no state between requests.
        mModel.requestFundRecordModel(userId, new RequestCallback<WalletPayDetailBean>() {

            @Override
            public void onSuccessful(WalletPayDetailBean payDetailBean) {
                mView.onFundRecordRequestSuccess(payDetailBean);
            }

            @Override
            public void onFailure(String msg, int code) {
                // Swaps the arguments because the view's failure method takes the code first.
                mView.onFundRecordRequestFailed(code, msg);
            }

            @Override
            public void onCompleted() {
                // Request finished
                mView.stopRefreshing();

            }
        });
    }

    @Override
    public void applyMoneyPresenter(String userId, List<String> list) {
        mView.showLoading();
        // The list is passed to the model as given, with no null or empty check at this layer.
        mModel.applyMoneyModel( userId,list, new RequestCallback<ModelBean>() {
            @Override
            public void onSuccessful(ModelBean bean) {
                mView.onApplyMoneySuccess(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                // Here the order already matches the view's signature: message, then code.
                mView.onApplyMoneyFailed(msg, code);
            }

            @Override
            public void onCompleted() {
                // Request finished
                mView.stopRefreshing();

            }
        });

    }
}
