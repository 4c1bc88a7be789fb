/*
 * Declares the contract for a withdrawal request and an account history request. The withdrawal
 * takes six string fields and reports through WithdrawListener. The history request takes a bare
 * RequestCallback<AccountHistoryBean>. The view has a success and a failure callback for each
 * request.
 */
package com.garnera.ddt.ui.publicmodel.presenter.minepage;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.AccountHistoryBean;
import com.garnera.ddt.bean.WithdrawBean;
import com.garnera.ddt.ui.publicmodel.model.minepage.WithdrawManager;

public interface WithdrawContact {

    interface IView extends LoadingView {

        void onWithdrawSuccess(WithdrawBean bean);

        void onWithdrawFail(String msg, int code);

        void onRequestHistorySuccesss(AccountHistoryBean bean);

        void onRequestHistoryFailed(String msg, int code);

    }

    interface IModel extends BaseModel {

        /**
         * All six values, including cash, are Strings, and this contract does no parsing or
         * checking of them.
         */
        void withdrawRequest(String cash, String account, String bankName, String bankCode, String userName, String userMobile, WithdrawListener listener);

        /**
         * Unlike withdrawRequest, this has no named listener interface, so callers pass a
         * RequestCallback implementation directly.
         */
        void requestAccountHistory(RequestCallback<AccountHistoryBean>requestCallback);

        interface WithdrawListener extends RequestCallback<WithdrawBean> {

        }

    }

    abstract class IPresenter extends BasePresenter<IView, WithdrawManager> {

        public abstract void withdrawRequest(String cash, String account, String bankName, String bankCode, String userName, String userMobile);

        /**
         * Takes no arguments, so the model needs no input from the caller to decide whose history
         * to load.
         */
        public abstract void requestAccountHistoryPresenter();

    }

}
