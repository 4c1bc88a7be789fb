/*
 * Contract for a customer record: fetching option lists, then adding, editing, deleting, querying
 * and loading details of a customer. Add and edit send a JSONObject of fields with a list of file
 * strings and return a ModelBean; delete and query return a CustomerInfoEditJson, and details
 * return a CommonOrderInfoBean. Every model call except the option query has its own empty
 * callback sub-interface; the option query uses RequestCallback directly.
 */
package com.garnera.ddt.ui.publicmodel.contract.form;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CustomerInfoEditJson;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.bean.OptionBean;
import com.garnera.ddt.ui.publicmodel.bean.CommonOrderInfoBean;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 借款人信息Contract类
 */

public interface CustomerContract
{
    interface CustomerModel extends BaseModel
    {
        //从服务器获取选项列表
        void queryOptionsFromServer(String type, String parentId, RequestCallback<OptionBean> requestCallback);
        /**
         * fileList holds strings rather than File objects, unlike the photo upload contract, which
         * takes an ArrayList of File.
         */
        void addCustomerRequest(JSONObject jsonObject, ArrayList<String> fileList,AddCustomerCallback callback);
        interface AddCustomerCallback extends RequestCallback<ModelBean>
        {
        }
        void editCustomerRequest(JSONObject jsonObject, ArrayList<String> fileList,EditCustomerCallback callback);
        interface EditCustomerCallback extends RequestCallback<ModelBean>
        {
        }

        void deleteCustomerRequest(String id, DeleteCustomerCallback callback);
        /**
         * Delete reports through a callback typed to CustomerInfoEditJson, the same type as
         * queryCustomerRequest, rather than the ModelBean used by add and edit.
         */
        interface DeleteCustomerCallback extends RequestCallback<CustomerInfoEditJson>
        {

        }

        void getCustomerDetails(String id, CustomerDetailsCallback callback);
        interface CustomerDetailsCallback extends RequestCallback<CommonOrderInfoBean>
        {

        }
        void queryCustomerRequest(String customerId, QueryCustomerCallback callback);
        interface QueryCustomerCallback extends RequestCallback<CustomerInfoEditJson>
        {
        }
    }

    interface CustomerView extends LoadingView
    {
        void showAddError(String error, int errorCode);
        void showSaveSuccess(ModelBean modelBean);

        void showOptions(OptionBean optionBean);
        void showError(String error, int errorCode);

        /**
         * showEditResult and showCustomerEdit both take a CustomerInfoEditJson, the result type
         * shared by the delete and query calls, so which request each one serves is set by name
         * only.
         */
        void showEditResult(CustomerInfoEditJson customerInfo);
        void showDeleteError(String error, int errorCode);

        void showEditSuccess(ModelBean modelBean);
        void showDetailsError(String error, int errorCode);
        void showEditError(String error, int errorCode);
        void showOrderInfo(CommonOrderInfoBean result);
        void showQueryError(String error, int errorCode);

        void showCustomerEdit(CustomerInfoEditJson editJson);

    }

    abstract class CustomerPresenter extends BasePresenter<CustomerView,
            CustomerModel>
    {
        public abstract void queryOptionsFromServer(String type, String parentId);
        public abstract void addCustomerRequest(JSONObject customerInfo, ArrayList<String> fileList);
        public abstract void editCustomerRequest(JSONObject customerInfo, ArrayList<String> fileList);
        public abstract void deleteCustomerRequest(String id);
        public abstract void getCustomerDetails(String id);
        public abstract void queryCustomerRequest(String customerId);
    }
}
