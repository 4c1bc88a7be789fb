/*
 * Contract for the paged customer list: the presenter asks for one page filtered by a label id,
 * the model answers through a CustomerListJson listener, and the view gets either success or
 * failure.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CustomerListJson;
import com.garnera.ddt.ui.publicmodel.model.workbench.CustomerManager;

/**
 * Customer Management (客户管理)
 */

public interface CustomerManagerContact {
    abstract class IPresenter extends BasePresenter<IView, CustomerManager> {

        /**
         * Both the page index and the label filter are plain ints passed straight through to the
         * model.
         */
        public abstract void getCustomerList(int pageIndex, int labelId);

    }

    interface IModel extends BaseModel {

        void getCustomerList(int pageIndex, int labelId, GetCustomerListListener listener);

        interface GetCustomerListListener extends RequestCallback<CustomerListJson> {
        }

    }

    interface IView extends LoadingView {
        void onGetCustomerListSuccess(CustomerListJson bean);

        void onGetCustomerListFail(String result, int code);
    }
}
