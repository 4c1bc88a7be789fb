/*
 * Contract for keyword search over customer records and for opening one result's details.
 * searchCustomer returns the same AllCustomer type as the full list in AllCustomerContract, and
 * getCustomerDetails mirrors that contract's detail lookup with its own callback sub-interface.
 */
package com.garnera.ddt.ui.publicmodel.contract.form;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.publicmodel.bean.AllCustomer;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;

/**
 * 查找业务信息Contract类
 */

public interface CustomerSearchContract
{
    interface CustomerSearchModel2 extends BaseModel
    {
        void searchCustomer(String keyword, SearchCustomerCallback callback);
        interface SearchCustomerCallback extends RequestCallback<AllCustomer>
        {

        }
        /**
         * Declared with no callback and no return value, and the view has no matching method, so
         * the contract gives no signal when a cancel takes effect.
         */
        void cancelSearch();

        void getCustomerDetails(String id, CustomerDetailsCallback callback);
        interface CustomerDetailsCallback extends RequestCallback<CommonOrderInfoBean>
        {

        }
    }

    interface CustomerSearchView extends LoadingView
    {
        void showSearchError(String error, int errorCode);
        void showError(String error, int errorCode);

        void showOrderInfo(CommonOrderInfoBean result);
        void showSearchResult(AllCustomer allCustomers);
    }

    abstract class CustomerSearchPresenter2 extends BasePresenter<CustomerSearchView,
            CustomerSearchModel2>
    {
        public abstract void searchCustomer(String keyword);
        public abstract void cancelSearch();
        public abstract void getCustomerDetails(String id);
    }
}
