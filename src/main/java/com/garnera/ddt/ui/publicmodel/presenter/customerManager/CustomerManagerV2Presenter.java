/*
 * Loads the full customer list and one customer's order details through the model and hands each
 * result to the view. The list request stops refreshing on completion. The details request leaves
 * onCompleted empty and reports failures through showDetailsError rather than showError.
 */
package com.garnera.ddt.ui.publicmodel.presenter.customerManager;

import com.garnera.ddt.ui.publicmodel.contract.form.AllCustomerContract;
import com.garnera.ddt.ui.publicmodel.bean.AllCustomer;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;

public class CustomerManagerV2Presenter extends AllCustomerContract.AllCustomerPresenter {


    @Override
    public void getCustomerDetails(String customerNo) {
        // No loading is shown and completion does nothing, so this request leaves any refresh
        // state untouched.
        mModel.getCustomerDetails(customerNo, new AllCustomerContract.AllCustomerModel.CustomerDetailsCallback() {
            @Override
            public void onSuccessful(CommonOrderInfoBean data) {
                mView.showOrderInfo(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showDetailsError(msg, code);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void getAllCustomer() {
        // The whole AllCustomer result is passed to showAllCustomers, with no filtering or paging
        // here.
        mModel.getAllCustomer(new AllCustomerContract.AllCustomerModel.AllCustomerCallback() {
            @Override
            public void onSuccessful(AllCustomer data) {
                mView.showAllCustomers(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showError(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

}
