/*
 * Presenter that forwards each customer request to the model with an anonymous listener. Success
 * goes to the view's matching Success method, failure to the matching Fail method, and completion
 * to stopRefreshing. None of these methods shows a loading state first, and the presenter declares
 * no state of its own beyond the inherited mView and mModel.
 */
package com.garnera.ddt.ui.publicmodel.presenter.workbench;

import com.garnera.ddt.bean.CustomerInfoEditJson;
import com.garnera.ddt.bean.CustomerLabelJson;
import com.garnera.ddt.bean.ModelBean;
import com.garnera.ddt.ui.cheyidai.bean.UpLoadImageBean;

import java.util.ArrayList;

import org.json.JSONObject;

public class CustomerAddPresenterCompl extends CustomerAddContact.IPresenter {

    @Override
    public void queryCustomerRequest(String id) {
        // The id and the response pass through untouched, and the view receives the whole
        // CustomerInfoEditJson rather than an extracted data part.
        mModel.queryCustomerRequest(id, new CustomerAddContact.IModel.QueryCustomerRequestListener() {
            @Override
            public void onSuccessful(CustomerInfoEditJson t) {
                mView.onQueryCustomerRequestSuccess(t);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onQueryCustomerRequestFail(msg, code);
            }

            @Override
            public void onCompleted() {
                // stopRefreshing takes no argument, so the view is not told which of the six
                // requests completed.
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void getLabelCountRequest() {
        // Takes no arguments, and the label count response is passed to the view whole.
        mModel.getLabelCountRequest(new CustomerAddContact.IModel.GetLabelCountRequestListener() {
            @Override
            public void onSuccessful(CustomerLabelJson t) {
                mView.onGetLabelCountRequestSuccess(t);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onGetLabelCountRequestFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void addCustomerRequest(JSONObject customerInfo, ArrayList<String> labels) {
        // The JSONObject and the label list are handed to the model as they are, so building the
        // request body is left to the model.
        mModel.addCustomerRequest(customerInfo, labels, new CustomerAddContact.IModel.AddCustomerRequestListener() {
            @Override
            public void onSuccessful(ModelBean t) {
                mView.onAddCustomerRequestSuccess(t);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onAddCustomerRequestFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void editCustomerRequest(JSONObject customerInfo, ArrayList<String> labels) {
        // Edit mirrors add, except that its results go to the Edit view callbacks.
        mModel.editCustomerRequest(customerInfo, labels, new CustomerAddContact.IModel.EditCustomerRequestListener() {
            @Override
            public void onSuccessful(ModelBean t) {
                mView.onEditCustomerRequestSuccess(t);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onEditCustomerRequestFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void deleteCustomerRequest(String id) {
        // A successful delete delivers a CustomerInfoEditJson, so the view's delete handler gets
        // the same type as a query.
        mModel.deleteCustomerRequest(id, new CustomerAddContact.IModel.DeleteCustomerRequestListener() {
            @Override
            public void onSuccessful(CustomerInfoEditJson t) {
                mView.onDeleteCustomerRequestSuccess(t);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onDeleteCustomerRequestFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }

    @Override
    public void uploadCustomerImage(String id, String filePath) {
        // Both the customer id and the file path go to the model, and the upload result arrives as
        // an UpLoadImageBean.
        mModel.uploadCustomerImage(id, filePath, new CustomerAddContact.IModel.UploadCustomerImageListener() {
            @Override
            public void onSuccessful(UpLoadImageBean t) {
                mView.onUploadCustomerImageSuccess(t);
            }

            @Override
            public void onFailure(String msg, int code) {
                mView.onUploadCustomerImageFail(msg, code);
            }

            @Override
            public void onCompleted() {
                mView.stopRefreshing();
            }
        });
    }


}
