/*
 * Contract for listing every customer record and opening one record's details. Each of the model's
 * two calls takes its own named sub-interface of RequestCallback, one typed to AllCustomer and one
 * to CommonOrderInfoBean, and neither sub-interface adds methods.
 */
package com.garnera.ddt.ui.publicmodel.contract.form;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.ui.publicmodel.bean.AllCustomer;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;

/**
 * 查询所有资料Contract类
 */

public interface AllCustomerContract
{
    interface AllCustomerModel extends BaseModel
    {
        void getAllCustomer(AllCustomerCallback callback);
        interface AllCustomerCallback extends RequestCallback<AllCustomer>
        {

        }

        void getCustomerDetails(String id, CustomerDetailsCallback callback);
        interface CustomerDetailsCallback extends RequestCallback<CommonOrderInfoBean>
        {

        }
    }

    interface AllCustomerView extends LoadingView
    {
        /**
         * Error method paired by name with the detail lookup, kept apart from showError so a
         * failed detail load and a failed list load can be reported differently.
         */
        void showDetailsError(String error, int errorCode);
        void showOrderInfo(CommonOrderInfoBean result);

        void showError(String error, int errorCode);
        void showAllCustomers(AllCustomer allCustomers);

    }

    abstract class AllCustomerPresenter extends BasePresenter<AllCustomerView,
            AllCustomerModel>
    {
        public abstract void getAllCustomer();
        public abstract void getCustomerDetails(String id);
    }
}
