/*
 * Defines the roles for the customer main page. The presenter asks the model for main page data
 * and for a loan application, and the model answers through RequestCallback2. The view receives
 * the loan parameters, a list of strings and the integer result of an application. The
 * BasePresenter generics bind the presenter to these view and model types.
 */
package com.garnera.ddt.ui.borrower.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.ui.borrower.bean.CustomerMainPageBean;

import java.util.List;

public interface CustomerMainContract {


    interface CustomerMainView extends LoadingView {

        void onApplyLoanResult(int cnt);

        void onLoanParamsLoaded(CustomerMainPageBean.DataBean.LoanParamsBean loanParamsBean);

        void onListLoaded(List<String> list);
    }

    abstract class CustomerMainPresenter extends BasePresenter<CustomerMainView, CustomerMainModel> {

        public abstract void customerMainPage();

        public abstract void applyLoan(String source,String borrowerUuid);
    }

    interface CustomerMainModel extends BaseModel {
        void customerMainPage(RequestCallback2<CustomerMainPageBean.DataBean> callback2);

        /**
         * The Integer delivered here matches the int that CustomerMainView.onApplyLoanResult
         * receives.
         */
        void applyLoan(String source,String borrowerUuid,RequestCallback2<Integer> callback2);
    }

}
