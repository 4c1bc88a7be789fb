package com.garnera.ddt.ui.myManager.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.myManager.bean.SetCommissionPlanV2;

public interface CommissionPlanDetailContract {

    /**
     * This view declares no failure callbacks, unlike the other contracts. Any error reporting has
     * to use what LoadingView provides.
     */
    interface CommissionPlanDetailView extends LoadingView {

        void showCommissionPlan(SetCommissionPlanV2.DataBean editData);

        void showChannelCommissionPlan(SetCommissionPlanV2.DataBean editData);

        void onCommissionPlanSaved(ModelBean response);

        void onCommissionPlanUpdated(ModelBean response);

    }

    interface CommissionPlanDetailModel extends BaseModel {

        void loadCommissionPlan(RequestCallback<SetCommissionPlanV2> netCallBack);

        void loadChannelCommissionPlan(String channelSalesUid, RequestCallback<SetCommissionPlanV2> netCallBack);

        /**
         * Save and update take the same DataBean. The contract does not tell them apart, so the
         * caller picks which one to call.
         */
        void saveCommissionPlan(SetCommissionPlanV2.DataBean setData, RequestCallback<ModelBean> netCallBack);

        void updateCommissionPlan(SetCommissionPlanV2.DataBean setData, RequestCallback<ModelBean> netCallBack);
    }

    abstract class CommissionPlanDetailPresenter extends BasePresenter<CommissionPlanDetailView, CommissionPlanDetailModel> {

        public abstract void loadCommissionPlan();

        public abstract void loadChannelCommissionPlan(String channelSalesUid);

        public abstract void saveCommissionPlan(SetCommissionPlanV2.DataBean setData);

        public abstract void updateCommissionPlan(SetCommissionPlanV2.DataBean setData);
    }
}
