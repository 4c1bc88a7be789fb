/*
 * Declares the view, model and presenter roles for a commission plan screen. The model loads a
 * SetCommissionPlanV2 through a RequestCallback, and the view receives either its DataBean or a
 * message with a code. The presenter exposes a single fetch entry point.
 */
package com.garnera.ddt.ui.myManager.contract;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.myManager.bean.SetCommissionPlanV2;

public interface CommissionPlanContract {
    interface CommissionPlanView extends LoadingView {

        void showCommissionPlan(SetCommissionPlanV2.DataBean bean);

        void showStatus(String msg, int code);
    }

    interface CommissionPlanModel extends BaseModel {

        void loadCommissionPlan(RequestCallback<SetCommissionPlanV2> netCallBack);
    }

    abstract class CommissionPlanPresenter extends BasePresenter<CommissionPlanView, CommissionPlanModel> {

        public abstract void fetchCommissionPlan();
    }
}
