/*
 * Presenter for a loan card screen that loads an agent's card data, sends a card, adds a friend
 * and places a loan phone call, each through the model. The first three show loading before their
 * request, unwrap the response for the view, and end with stopRefreshing. callLoanPhone instead
 * uses a plain two-method listener with no loading or completion step.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.bean.BaseBean;
import com.garnera.ddt.bean.LoanCardInfoBean;
import com.garnera.ddt.widget.dialog.DialogItem;

public class LoanCardCompl extends LoanCardContact.IPresenter {
    @Override
    public void loadData(int agentId) {
        mView.showLoading();
        mModel.loadData(agentId, new LoanCardContact.IModel.LoadDataListener() {

            @Override
            public void onSuccessful(LoanCardInfoBean t) {
                // Only the DataEntity from getData reaches the view, not the full bean.
                mView.loadDataSuccess(t.getData());
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.gotDataFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void requestSendCard(int sourceId) {
        mView.showLoading();
        mModel.requestSendCard(sourceId, new LoanCardContact.IModel.RequestSendCardListener() {
            @Override
            public void onSuccessful(BaseBean t) {
                // On success the view gets the bean's message text rather than the bean itself.
                mView.sendCardSuccess(t.getMessage());
            }

            @Override
            public void onFailure(String msg, int code) {
                // Plain message failures share gotDataFail with loadData and addFriends; only the
                // DialogItem overload below has a handler specific to sending.
                mView.gotDataFail(msg, code);
            }

            @Override
            public void onFailure(DialogItem dialogItem) {
                // Failures that the model reports as a DialogItem reach the view whole through
                // sendCardFail.
                mView.sendCardFail(dialogItem);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void addFriends(int agentId) {
        mView.showLoading();
        mModel.addFriends(agentId, new LoanCardContact.IModel.AddFriendsListener() {
            @Override
            public void onSuccessful(BaseBean t) {
                mView.addFriendsSuccess(t.getMessage());
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.gotDataFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void callLoanPhone(String phone) {
        // No showLoading or stopRefreshing call happens here, because this listener has no
        // completion callback and the view gets only the result or the error code.
        mModel.callLoanPhone(phone, new LoanCardContact.IModel.CallLoanPhoneListener() {
            @Override
            public void onSuccessful(String result) {
                mView.callLoanPhoneCallBack(result);
            }

            @Override
            public void onFailed(String result, int errorCode) {
                mView.callLoanPhoneFail(result, errorCode);
            }
        });
    }
}
