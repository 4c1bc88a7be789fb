/*
 * Backs the borrower home page with two requests that share the tag from setTag. customerMainPage
 * posts an empty JSON "data" parameter and hands the listener only the DataBean. applyLoan posts
 * the chosen amount and period and hands back just the collectId from the ApplyLoanBean response.
 * Both requests go through BaseModel.httpService with a ModelCallback that wraps the listener.
 */
package com.garnera.ddt.ui.borrower.model;

import com.google.gson.Gson;
import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.RequestCallback2;
import com.garnera.ddt.capabilities.network.KeyValuePair;
import com.garnera.ddt.capabilities.network.ModelCallback;
import com.garnera.ddt.constants.ApiUrls;
import com.garnera.ddt.ui.borrower.bean.ApplyLoanBean;
import com.garnera.ddt.ui.borrower.bean.CustomerMainPageBean;
import com.garnera.ddt.ui.borrower.contract.CustomerMainContract;

import java.util.HashMap;
import java.util.Map;

/**
 * @功能描述 首页
 */
public class BMainPageFModelImpl implements CustomerMainContract.CustomerMainModel{
    private String tag;

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void customerMainPage(final RequestCallback2<CustomerMainPageBean.DataBean> listener) {
        Map<String, Object> map = new HashMap<>();
        BaseModel.httpService.delete(ApiUrls.customerMainPage, tag, new ModelCallback<CustomerMainPageBean>(listener) {
            @Override
            protected void onSuccessful(CustomerMainPageBean model) {
                listener.onSuccessful(model.getData());
            }
        }, CustomerMainPageBean.class, new KeyValuePair("data", new Gson().toJson(map)));
    }

    @Override
    public void applyLoan(String loanMoney, String loanPeriods, final RequestCallback2<Integer> listener) {
        // Amount and period are sent as the strings the caller passes, without parsing. channel is
        // always the integer 1, so the JSON holds three keys, in no fixed order.
        Map<String, Object> map = new HashMap<>();
        map.put("loanMoney", loanMoney);
        map.put("loanPeriods", loanPeriods);
        map.put("channel", 1);
        BaseModel.httpService.delete(ApiUrls.applyLoanCustomer, tag, new ModelCallback<ApplyLoanBean>(listener) {
            @Override
            protected void onSuccessful(ApplyLoanBean model) {
                // Only the collectId reaches the listener; the presenter passes it to the view as
                // the loan result.
                listener.onSuccessful(model.getData().getCollectId());
            }
        }, ApplyLoanBean.class, new KeyValuePair("data", new Gson().toJson(map)));
    }
}
