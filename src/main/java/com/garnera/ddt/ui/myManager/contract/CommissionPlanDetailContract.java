/*
 * Declares the roles for a commission plan detail screen. The plan can be loaded with no key or by
 * uid, and a plan DataBean is passed to the model to obtain a ModelBean. Each model load has a
 * matching presenter fetch, and the view has separate plain and detail show methods for both the
 * plan and the model.
 */
package com.garnera.ddt.ui.myManager.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.myManager.bean.SetCommissionPlanV2;

public interface CommissionPlanDetailContract {

    interface CommissionPlanDetailView extends LoadingView {

        void showCommissionPlan(SetCommissionPlanV2.DataBean bean);

        void showCommissionPlanDetail(SetCommissionPlanV2.DataBean bean);

        void showModel(ModelBean response);

        void showModelDetail(ModelBean response);
    }

    interface CommissionPlanDetailModel extends BaseModel {

        void loadCommissionPlan(RequestCallback<SetCommissionPlanV2> netCallBack);

        /**
         * Same result type as loadCommissionPlan, but selected by the given uid string.
         */
        void loadCommissionPlanByUid(String uid, RequestCallback<SetCommissionPlanV2> netCallBack);

        /**
         * Both model loads take the plan DataBean as input, so a caller needs a plan in hand
         * before calling either one.
         */
        void loadModel(SetCommissionPlanV2.DataBean setData, RequestCallback<ModelBean> netCallBack);

        void loadModelDetail(SetCommissionPlanV2.DataBean setData, RequestCallback<ModelBean> netCallBack);
    }

    abstract class CommissionPlanDetailPresenter extends BasePresenter<CommissionPlanDetailView, CommissionPlanDetailModel> {

        public abstract void fetchCommissionPlan();

        public abstract void fetchCommissionPlanByUid(String uid);

        public abstract void fetchModel(SetCommissionPlanV2.DataBean setData);

        public abstract void fetchModelDetail(SetCommissionPlanV2.DataBean setData);
    }
}
