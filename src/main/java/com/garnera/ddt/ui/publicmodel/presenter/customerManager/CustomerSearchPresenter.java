/*
 * Runs customer searches, loads a customer's order details and cancels a pending search through
 * the model, passing results and errors to the view. Neither request shows loading or stops
 * refreshing, since both onCompleted methods are empty.
 */
package com.garnera.ddt.ui.publicmodel.presenter.customerManager;

import com.garnera.ddt.ui.publicmodel.contract.form.CustomerSearchContract;
import com.garnera.ddt.ui.publicmodel.bean.AllCustomer;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;

public class CustomerSearchPresenter extends CustomerSearchContract.CustomerSearchPresenter2 {


    @Override
    public void searchCustomer(String searchContent) {
        // The search text is passed to the model as given; matches arrive as an AllCustomer and
        // failures go to showSearchError.
        mModel.searchCustomer(searchContent, new CustomerSearchContract.CustomerSearchModel2.SearchCustomerCallback() {
            @Override
            public void onSuccessful(AllCustomer data) {
                mView.showSearchResult(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showSearchError(msg, code);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void getCustomerDetails(String customerNo) {
        mModel.getCustomerDetails(customerNo, new CustomerSearchContract.CustomerSearchModel2.CustomerDetailsCallback() {
            @Override
            public void onSuccessful(CommonOrderInfoBean data) {
                mView.showOrderInfo(data);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.showError(msg, code);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Cancellation is handled by the model alone; no view method is called here.
     */
    @Override
    public void cancelSearch() {
        mModel.cancelSearch();
    }

}
