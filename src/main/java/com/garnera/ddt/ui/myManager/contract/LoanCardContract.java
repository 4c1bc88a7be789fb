package com.garnera.ddt.ui.myManager.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.LoanCardInfoBean;
import com.garnera.ddt.bean.ModelBean;

/**
 * Screen contract in MVP form. The view receives results, the model runs the requests, and the
 * presenter connects the two.
 */
public interface LoanCardContract {

    interface LoanCardView extends LoadingView {

        void showLoanCardInfo(LoanCardInfoBean.DataEntity editData);

        /**
         * Every failure callback receives a version string and an int time, not an error object.
         */
        void onLoanCardInfoFailed(String version, int systemTime);

        void onLoanCardSubmitted(ModelBean response);

        void onLoanTypeSubmitted(ModelBean response);

        void onLoanCardSubmitFailed(String version, int systemTime);

        void onLoanTypeSubmitFailed(String version, int systemTime);
    }

    interface LoanCardModel extends BaseModel {

        void submitLoanCard(String loanCardNo, RequestCallback<ModelBean> callBack);

        void loadLoanCardInfo(int loanType, RequestCallback<LoanCardInfoBean> callBack);

        void submitLoanType(int loanType, RequestCallback<ModelBean> callBack);

    }

    /**
     * A concrete presenter links LoanCardView to LoanCardModel through BasePresenter and
     * implements these three calls.
     */
    abstract class LoanCardPresenter extends BasePresenter<LoanCardView, LoanCardModel> {

        public abstract void submitLoanCard(String loanCardNo);

        public abstract void loadLoanCardInfo(int loanType);

        public abstract void submitLoanType(int loanType);

    }
}
