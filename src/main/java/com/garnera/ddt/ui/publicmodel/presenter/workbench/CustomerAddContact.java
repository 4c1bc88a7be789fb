/*
 * Defines the customer add and edit contract: the presenter exposes query, label count, add, edit,
 * delete and image upload requests. Each request is mirrored by a model method that takes its own
 * listener, and the view gets a success and a failure callback for each request. The listener
 * interfaces add no methods of their own; each one only fixes the response type its request yields
 * through RequestCallback.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.base.BaseModel;
import com.garnera.ddt.base.BasePresenter;
import com.garnera.ddt.base.LoadingView;
import com.garnera.ddt.base.RequestCallback;
import com.garnera.ddt.bean.CustomerInfoEditJson;
import com.garnera.ddt.bean.CustomerLabelJson;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.UpLoadImageBean;
import com.garnera.ddt.ui.publicmodel.model.workbench.CustomerAddManager;

import java.util.ArrayList;

import org.json.JSONObject;

public interface CustomerAddContact {
    /**
     * Presenter base bound to this file's IView and the concrete CustomerAddManager model.
     */
    abstract class IPresenter extends BasePresenter<IView, CustomerAddManager> {

        public abstract void queryCustomerRequest(String id);

        public abstract void getLabelCountRequest();

        /**
         * Customer fields travel as a JSONObject and the chosen labels as a list of strings, the
         * same shape that editCustomerRequest uses.
         */
        public abstract void addCustomerRequest(JSONObject customerInfo, ArrayList<String> labels);

        public abstract void editCustomerRequest(JSONObject customerInfo, ArrayList<String> labels);

        public abstract void deleteCustomerRequest(String id);

        public abstract void uploadCustomerImage(String id, String filePath);
    }

    interface IModel extends BaseModel {

        void queryCustomerRequest(String id, QueryCustomerRequestListener listener);

        void getLabelCountRequest(GetLabelCountRequestListener listener);

        void addCustomerRequest(JSONObject customerInfo, ArrayList<String> labels, AddCustomerRequestListener listener);

        void editCustomerRequest(JSONObject customerInfo, ArrayList<String> labels, EditCustomerRequestListener listener);

        void deleteCustomerRequest(String id, DeleteCustomerRequestListener listener);

        void uploadCustomerImage(String id, String filePath, UploadCustomerImageListener listener);

        interface QueryCustomerRequestListener extends RequestCallback<CustomerInfoEditJson> {
        }

        interface GetLabelCountRequestListener extends RequestCallback<CustomerLabelJson> {
        }

        /**
         * Add and edit both resolve to ModelBean, so their success payloads share one type.
         */
        interface AddCustomerRequestListener extends RequestCallback<ModelBean> {
        }

        interface EditCustomerRequestListener extends RequestCallback<ModelBean> {
        }

        /**
         * Deletion reuses CustomerInfoEditJson, the same response type as the query.
         */
        interface DeleteCustomerRequestListener extends RequestCallback<CustomerInfoEditJson> {
        }

        interface UploadCustomerImageListener extends RequestCallback<UpLoadImageBean> {
        }

    }

    interface IView extends LoadingView {

        /**
         * Every request has one Success and Fail pair, and each failure carries a message and a
         * numeric code.
         */
        void onQueryCustomerRequestSuccess(CustomerInfoEditJson bean);

        void onQueryCustomerRequestFail(String result, int code);

        void onGetLabelCountRequestSuccess(CustomerLabelJson bean);

        void onGetLabelCountRequestFail(String result, int code);

        void onAddCustomerRequestSuccess(ModelBean bean);

        void onAddCustomerRequestFail(String result, int code);

        void onEditCustomerRequestSuccess(ModelBean bean);

        void onEditCustomerRequestFail(String result, int code);

        void onDeleteCustomerRequestSuccess(CustomerInfoEditJson bean);

        void onDeleteCustomerRequestFail(String result, int code);

        void onUploadCustomerImageSuccess(UpLoadImageBean bean);

        void onUploadCustomerImageFail(String result, int code);

    }
}
