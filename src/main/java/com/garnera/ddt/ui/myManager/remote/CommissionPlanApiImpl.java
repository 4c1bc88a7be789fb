/*
 * Loads the commission plan by handing the stored tag and the caller's callback to
 * MoneyUtils.requestCommissionPlan; setTag must run first, or a null tag is passed.
 */
package com.garnera.ddt.ui.myManager.remote;

import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.myManager.bean.SetCommissionPlanV2;
import com.garnera.ddt.ui.myManager.contract.CommissionPlanContract;
import com.garnera.ddt.util.MoneyUtils;

public class CommissionPlanApiImpl implements CommissionPlanContract.CommissionPlanModel {

    String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void loadCommissionPlan(RequestCallback<SetCommissionPlanV2> callback) {
        MoneyUtils.requestCommissionPlan(tag, callback);
    }
}
