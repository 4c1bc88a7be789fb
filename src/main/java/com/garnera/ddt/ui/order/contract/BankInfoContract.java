/*
 * Defines the bank info screen's presenter, view and data source types. Each of the presenter's
 * three actions maps to a data source method that takes a RequestCallback, and to a success method
 * and an error method on the view: loading the bank list, loading a loan's bank details by id, and
 * submitting edited details.
 */
package com.garnera.ddt.ui.order.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.BankInfoBean;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.SelectBankListBean;

public interface BankInfoContract {
    abstract static class BankInfoPresenter extends BasePresenter<BankInfoView,BankInfoDataSource>{
        public abstract void loadBankList();
        public abstract void loadBankInfo(String loanId);
        public abstract void submitBankInfo(BankInfoBean.DataBean submitInfo);
    }
    interface BankInfoView extends LoadingView{
        void showBankList(SelectBankListBean result);
        void showBankListError(String msg,int code);

        /**
         * Ends the bank list request's progress; the presenter calls it when that request
         * completes, in place of stopRefreshing.
         */
        void dismissBankListLoading();
        void showBankInfo(BankInfoBean result);
        void showBankInfoError(String msg,int code);

        void showSubmitResult(ModelBean result);
        void showSubmitError(String msg,int code);
    }
    interface BankInfoDataSource extends BaseModel{
        void loadBankList(RequestCallback<SelectBankListBean> callback);
        void loadBankInfo(String loanId,RequestCallback<BankInfoBean> callback);
        void submitBankInfo(BankInfoBean.DataBean submitInfo, RequestCallback<ModelBean> callback);
    }
}
