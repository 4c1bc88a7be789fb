/*
 * Declares the roles for a loan card screen. The model loads a card by int id, and loads a
 * ModelBean either by phone or by id. The presenter offers one fetch per load. The view has
 * separate status, failure and success callbacks, each taking a message and a code.
 */
package com.garnera.ddt.ui.myManager.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.LoanCardInfoBean;
import com.garnera.ddt.bean.ModelBean;

public interface LoanCardContract {

    interface LoanCardView extends LoadingView {

        void showLoanCard(LoanCardInfoBean.DataEntity dataEntity);

        void showStatus(String msg, int code);

        void showModel(ModelBean model);

        void showFailure(String msg, int code);

        void showModelDetail(ModelBean modelBean);

        void showSuccess(String msg, int code);
    }

    interface LoanCardModel extends BaseModel {

        /**
         * Uses the raw RequestCallback type, unlike the other loads, so the compiler does not
         * check the result type passed to it.
         */
        void loadLoanCard(int id, RequestCallback callBack);

        void loadModel(String phone, RequestCallback<ModelBean> callBack);

        void loadModelById(int id, RequestCallback<ModelBean> callBack);

    }

    abstract class LoanCardPresenter extends BasePresenter<LoanCardView, LoanCardModel> {

        public abstract void fetchLoanCard(int id);

        public abstract void fetchModel(String phone);

        public abstract void fetchModelById(int id);

    }
}
